/*
 * Declares an empty class with no members or behavior.
 */
package com.dranotor.bookflight.activities.test.viewmodels;

public class FlightInfoBindingAdapter {
}
