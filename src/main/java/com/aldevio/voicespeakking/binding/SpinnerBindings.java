/*
 * Sets an adapter view's item-selected listener only when the new one differs by reference from
 * the old, so rebinding the same listener does nothing.
 */
package com.aldevio.voicespeakking.binding;

import android.widget.Adapter;
import android.widget.AdapterView;

public final class SpinnerBindings {

    public static <T extends Adapter> void setSelectedListener(AdapterView<T> adapterView, AdapterView.OnItemSelectedListener oldListener, AdapterView.OnItemSelectedListener newListener) {
        if (oldListener != newListener) {
            adapterView.setOnItemSelectedListener(newListener);
        }
    }
}
