/*
 * Supplies a data-binding adapter for an airlineName attribute on TextViews: a value that
 * Utils.isStringValid accepts is shown as is, and anything else becomes the "---" placeholder.
 */
package com.dranotor.bookflight.activities.test;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.dranotor.bookflight.essetials.Utils;

public class FlightDetailBindingAdapters {
    @BindingAdapter("airlineName")
    public static void setAirlineName(TextView textView, String airlineNameValue) {
        if (Utils.isStringValid(airlineNameValue))
            textView.setText(airlineNameValue);
        else {
            textView.setText("---");
        }
    }
}
