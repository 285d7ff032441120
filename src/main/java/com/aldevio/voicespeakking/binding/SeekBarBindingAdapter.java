/*
 * Installs a SeekBar change listener only when the new listener is a different instance from the
 * cached old one; a null new listener clears it.
 */
package com.aldevio.voicespeakking.binding;

/**
 * Binding adapter to map a SeekBar listener.
 */
public final class SeekBarBindingAdapter {

    public static void bindSeekBarListener(android.widget.SeekBar view,
                                           android.widget.SeekBar.OnSeekBarChangeListener oldValue,
                                           android.widget.SeekBar.OnSeekBarChangeListener newValue) {
        if (oldValue != newValue) {
            view.setOnSeekBarChangeListener(newValue);
        }
    }
}
