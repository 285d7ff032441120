package com.aldevio.voicespeakking.binding;

import android.view.View;

/**
 * Passes a view to a handler whenever a new handler is bound.
 */
public final class ViewBindingAdapter {

    /**
     * Calls the new handler with the view at bind time, not on click. A null handler is skipped.
     */
    public static void bindViewBinder(View view, ViewBinder oldHandler, ViewBinder newHandler) {
        if (newHandler != null) {
            newHandler.onViewBound(view);
        }
    }
}
