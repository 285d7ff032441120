/*
 * Answers a swipe-to-refresh by posting a DelayedRunnable 6000 ms later. The Handler is created on
 * the calling thread, which must have a Looper.
 */
package com.aldevio.voicespeakking.presenter;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshDelayListener implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshListenerHolder owner;

    RefreshDelayListener(RefreshListenerHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new DelayedRunnable(this), 6000L);
    }
}
