/*
 * Adds logd(message) extension functions on Activity and Fragment, both with empty bodies.
 */
package com.dranotor.bookflight.essetials

import android.app.Activity

import androidx.fragment.app.Fragment

fun Activity.logd(message: String) {
}

fun Fragment.logd(message: String) {
}
