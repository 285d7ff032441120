package com.aldevio.voicespeakking.g;

import android.databinding.BaseObservable;

/**
 * Holds no fields and fires no notifications of its own.
 */
public final class PlaceholderModel extends BaseObservable {
}
