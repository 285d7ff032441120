package com.aldevio.voicespeakking.binding;

import android.view.View;

/**
 * Callback that ViewBindingAdapter hands the bound view whenever a non-null binder is bound.
 */
public interface ViewBinder {
    void onViewBound(View view);
}
