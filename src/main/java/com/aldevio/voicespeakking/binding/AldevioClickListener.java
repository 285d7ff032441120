/*
 * Relays a click to SpinnerController.onSpeakClick on whichever presenter the last setPresenter
 * call stored.
 */
package com.aldevio.voicespeakking.binding;

public class AldevioClickListener implements android.view.View.OnClickListener {
    private com.aldevio.voicespeakking.presenter.SpinnerController mPresenter;
    public AldevioClickListener setPresenter(com.aldevio.voicespeakking.presenter.SpinnerController presenter) {
        this.mPresenter = presenter;
        // A null presenter yields null, so the button ends up with no listener at all.
        return (presenter == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.mPresenter.onSpeakClick(arg0);
    }
}
