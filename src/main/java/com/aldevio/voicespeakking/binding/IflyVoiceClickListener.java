package com.aldevio.voicespeakking.binding;

/**
 * Forwards voice-button clicks to the presenter passed in the most recent setPresenter call.
 */
public class IflyVoiceClickListener implements android.view.View.OnClickListener {
    private com.aldevio.voicespeakking.presenter.TtsEngineDialogs mPresenter;
    public IflyVoiceClickListener setPresenter(com.aldevio.voicespeakking.presenter.TtsEngineDialogs presenter) {
        this.mPresenter = presenter;
        // Returns null for a null presenter, so the view gets no listener rather than one that
        // would throw.
        return (presenter == null) ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
        this.mPresenter.onVoiceClick(arg0);
    }
}
