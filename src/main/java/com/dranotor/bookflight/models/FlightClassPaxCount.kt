/*
 * Parcelable holder of adult, child and infant counts plus an integer flight class.
 */
package com.dranotor.bookflight.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlightClassPaxCount(
    var adultCount: Int,
    var childCount: Int,
    var infantCount: Int,
    var flightClass: Int
) : Parcelable
