/*
 * Passes every click straight to the static LocalPresenter.onLocalClick; no presenter instance is
 * held.
 */
package com.aldevio.voicespeakking.binding;

public class LocalClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View arg0) {
        com.aldevio.voicespeakking.presenter.LocalPresenter.onLocalClick(arg0);
    }
}
