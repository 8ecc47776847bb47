/*
 * Static handlers that take a RadioButton and a boolean state. The two-way handler only logs the
 * state, while the one-way handler logs it and also sets the button's checked state to that value.
 */
package com.dranotor.bookflight.models.airtourmodels;

import android.util.Log;
import android.widget.RadioButton;

public class BindingAdapters {
    private final static String TAG = "BindingAdapters";


    public static void onTwoWayCheckedChanged(final RadioButton radioButton, boolean state) {
        Log.d(TAG, "onTwoWayCheckedChanged " + state);
    }

    public static void onOneWayCheckedChanged(RadioButton radioButton, boolean state) {
        Log.d(TAG, "oneWayCheckChanged " + state);
        radioButton.setChecked(state);
    }
}
