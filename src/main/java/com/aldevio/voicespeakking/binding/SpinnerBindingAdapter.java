/*
 * Calls setAdapter only when the new adapter is a different instance from the old one; a null new
 * adapter clears the spinner.
 */
package com.aldevio.voicespeakking.binding;

/**
 * Binding adapter that pushes adapters into Spinner views.
 */
public final class SpinnerBindingAdapter {

    public static void bindSpinnerAdapter(android.widget.Spinner view,
                                          android.widget.SpinnerAdapter oldValue,
                                          android.widget.SpinnerAdapter newValue) {
        if (oldValue != newValue) {
            view.setAdapter(newValue);
        }
    }
}
