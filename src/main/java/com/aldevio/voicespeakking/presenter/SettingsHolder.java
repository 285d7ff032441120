/*
 * Keeps the ActivityModel passed in, with no methods that read it.
 */
package com.aldevio.voicespeakking.presenter;

import com.aldevio.voicespeakking.model.ActivityModel;

public final class SettingsHolder {
    private ActivityModel settings;

    public SettingsHolder(ActivityModel settings) {
        this.settings = settings;
    }
}
