/*
 * Click listener that forwards each click and its view to AboutActions.openDonate; setPresenter
 * returns null for a null presenter, which lets the binding clear the listener.
 */
package com.aldevio.voicespeakking.binding;

import android.view.View;

import com.aldevio.voicespeakking.presenter.AboutActions;

public class OpenDonateClickHandler implements View.OnClickListener {
    private AboutActions presenter;

    public OpenDonateClickHandler setPresenter(AboutActions Presenter) {
        this.presenter = Presenter;
        return Presenter == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
        this.presenter.openDonate(arg0);
    }
}
