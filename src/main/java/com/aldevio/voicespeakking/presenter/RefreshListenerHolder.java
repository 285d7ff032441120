/*
 * Exposes a refresh listener to bind to a SwipeRefreshLayout; each holder gets its own.
 */
package com.aldevio.voicespeakking.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

public final class RefreshListenerHolder {
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshDelayListener(this);
}
