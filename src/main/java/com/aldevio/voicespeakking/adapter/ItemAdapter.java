/*
 * Spinner adapter over ItemData entries that shows only each entry's label. The closed spinner
 * uses the layout passed to the constructor, and the open list always uses the platform dropdown
 * item layout. Both paths share one helper, which reuses a recycled view when one is given and
 * requires the row's root to be a TextView.
 */
package com.aldevio.voicespeakking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class ItemAdapter extends ArrayAdapter<ItemData> {
    private final int fixedIndex = 0;
    private final LayoutInflater inflater;
    private int layoutResource;

    public ItemAdapter(Context context) {
        // Defaults the closed-state row to the platform simple spinner item layout.
        this(context, android.R.layout.simple_spinner_item);
    }

    public ItemAdapter(Context context, int resource) {
        super(context, resource);

        this.layoutResource = resource;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateItem(this.inflater, position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inflateItem(this.inflater, position, convertView, parent, layoutResource);
    }

    private View inflateItem(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
        // Inflates a new row only when no recycled view is supplied; attachToRoot is false because
        // the adapter view adds the row itself.
        View view = convertView == null ? inflater.inflate(resource, parent, false) : convertView;
        TextView textView;
        // A row layout whose root is not a TextView makes the cast fail, and that failure is
        // rethrown as IllegalStateException.
        try {
            textView = (TextView) view;
        } catch (Exception ex) {
            /* ClassCastException */
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex);
        }
        textView.setText(getItem(position).getLabel());

        return view;
    }
}
