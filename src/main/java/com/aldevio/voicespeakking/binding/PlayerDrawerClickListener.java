package com.aldevio.voicespeakking.binding;

/**
 * Forwards drawer-button clicks to the presenter's toggleDrawer, using the presenter from the most
 * recent setPresenter call.
 */
public class PlayerDrawerClickListener implements android.view.View.OnClickListener {
    private com.aldevio.voicespeakking.presenter.DrawerController mPresenter;
    public PlayerDrawerClickListener setPresenter(com.aldevio.voicespeakking.presenter.DrawerController presenter) {
        this.mPresenter = presenter;
        // Returns null for a null presenter, so the button gets no listener rather than one that
        // would throw.
        return (presenter == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.mPresenter.toggleDrawer(arg0);
    }
}
