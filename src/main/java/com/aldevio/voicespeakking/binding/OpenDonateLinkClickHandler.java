/*
 * Click listener that forwards each click and its view to AboutActions.openDonateLink;
 * setPresenter returns null for a null presenter, which lets the binding clear the listener.
 */
package com.aldevio.voicespeakking.binding;

import android.view.View;

import com.aldevio.voicespeakking.presenter.AboutActions;

public class OpenDonateLinkClickHandler implements View.OnClickListener {
    private AboutActions presenter;

    public OpenDonateLinkClickHandler setPresenter(AboutActions Presenter) {
        this.presenter = Presenter;
        return Presenter == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
        this.presenter.openDonateLink(arg0);
    }
}
