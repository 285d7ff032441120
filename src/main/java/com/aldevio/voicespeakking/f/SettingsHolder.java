package com.aldevio.voicespeakking.f;

import com.aldevio.voicespeakking.g.ActivityModel;

/**
 * Holds the ActivityModel passed in at construction.
 */
public final class SettingsHolder {
    private ActivityModel settings;

    public SettingsHolder(ActivityModel settings) {
        this.settings = settings;
    }
}
