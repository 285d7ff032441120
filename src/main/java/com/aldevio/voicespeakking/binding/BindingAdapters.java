/*
 * Static helpers that apply RadioGroup values, each comparing the old and new value by reference
 * before touching the widget. bindRadioOptions rebuilds the group's buttons from a
 * RadioOptionSource.
 */
package com.aldevio.voicespeakking.binding;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.aldevio.voicespeakking.item.ClickItem;

import java.util.List;

/**
 * Holds reusable bindings for framework widgets.
 */
public final class BindingAdapters {

    public static void bindCheckedListener(RadioGroup view,
                                           RadioGroup.OnCheckedChangeListener oldValue,
                                           RadioGroup.OnCheckedChangeListener newValue) {
        // Reference comparison: passing the same listener instance again skips
        // setOnCheckedChangeListener.
        if (oldValue != newValue) {
            view.setOnCheckedChangeListener(newValue);
        }
    }

    public static void bindRadioOptions(RadioGroup group, RadioOptionSource oldSource, RadioOptionSource newSource) {
        // An unchanged source reference keeps the existing buttons even if its list contents
        // changed since the last bind.
        if (oldSource == newSource) {
            return;
        }
        // Old buttons are removed first, so a null source or null option list leaves the group
        // empty.
        group.removeAllViews();
        if (newSource == null || newSource.getOptions() == null) {
            return;
        }
        final List<ClickItem> items = newSource.getOptions();
        final int count = items.size();
        for (int i = 0; i < count; i++) {
            final ClickItem option = items.get(i);
            RadioButton button = new RadioButton(group.getContext());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A button starts checked when its item id equals the source's selected id; selected
            // id 3 checks the item whose id is 3.
            if (newSource.getSelectedId() == option.getItemId()) {
                button.setChecked(true);
            }
            button.setId(option.getItemId());
            button.setText(option.getTitle());
            button.setOnClickListener(option.getClickListener());
            group.addView(button, params);
        }
    }
}
