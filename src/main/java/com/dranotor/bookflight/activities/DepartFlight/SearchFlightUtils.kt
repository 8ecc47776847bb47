/*
 * Declares an empty singleton object, with no members, in this package.
 */
package com.dranotor.bookflight.activities.DepartFlight

object SearchFlightUtils
