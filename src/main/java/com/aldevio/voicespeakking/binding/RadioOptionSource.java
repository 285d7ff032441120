/*
 * Supplies the items and checked id that bindRadioOptions turns into radio buttons.
 */
package com.aldevio.voicespeakking.binding;

import com.aldevio.voicespeakking.item.ClickItem;

import java.util.List;

public interface RadioOptionSource {
    List<ClickItem> getOptions();
    int getSelectedId();
}
