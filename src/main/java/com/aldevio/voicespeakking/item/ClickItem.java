/*
 * Mutable entry holding an integer id, a title and the click listener to run for it; the id
 * defaults to 0 and the other fields stay null until set.
 */
package com.aldevio.voicespeakking.item;

import android.view.View;

public final class ClickItem {

    private int itemId;
    private String title;
    private View.OnClickListener clickListener;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
