/*
 * Declares an empty calendar interface that has no methods.
 */
package com.dranotor.bookflight.calendar;

public interface CalendarActions {
}
