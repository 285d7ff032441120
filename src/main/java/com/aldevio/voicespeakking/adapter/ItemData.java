/*
 * Mutable pair of a stored value and the label shown for it; both stay null until set.
 */
package com.aldevio.voicespeakking.adapter;

public final class ItemData {

    private String value;

    private String label;

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
