/*
 * Observable with no state or methods beyond those of BaseObservable.
 */
package com.aldevio.voicespeakking.model;

import android.databinding.BaseObservable;

public final class PlaceholderModel extends BaseObservable {
}
