/*
 * Task that RefreshDelayListener posts to run after its refresh delay; it keeps a reference to
 * that listener.
 */
package com.aldevio.voicespeakking.presenter;

class DelayedRunnable implements Runnable {
    final RefreshDelayListener owner;

    DelayedRunnable(RefreshDelayListener owner) {
        this.owner = owner;
    }

    public void run() {
    }
}
