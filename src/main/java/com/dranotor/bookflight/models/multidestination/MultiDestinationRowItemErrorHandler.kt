/*
 * Derives four validation flags from one MultiDestinationRowItem so bound views can show field
 * errors. The init block runs each check once against the row's values at construction time. A
 * value of exactly one character, such as the row's single-space default, sets its flag, and any
 * other length clears it. Each check assigns its flag and then notifies that flag's binding id
 * itself, because the flag setters only store. The checks are private and run only from init, so
 * later edits to the row leave the flags unchanged.
 */
package com.dranotor.bookflight.models.multidestination

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dranotor.bookflight.models.Origin

// The numbers passed to notifyPropertyChanged are the generated data binding field ids.
class MultiDestinationRowItemErrorHandler(val multiDestinationRowItem: MultiDestinationRowItem) : BaseObservable() {

    /**
     * The flag setters do not notify; the private check functions below call notifyPropertyChanged
     * after assigning.
     */
    @get:Bindable
    var hasOriginError: Boolean = false
        set(hasOriginLocationError) {
            field = hasOriginLocationError
        }

    @get:Bindable
    var hasDestinationError: Boolean = false
        set(hasDestinationError) {
            field = hasDestinationError
        }

    @get:Bindable
    var hasDepartureDateError: Boolean = false
        set(hasDepartureDateError) {
            field = hasDepartureDateError
        }

    @get:Bindable
    var hasFlightClassAndPaxCountError: Boolean = false
        set(hasFlightClassAndPaxCountError) {
            field = hasFlightClassAndPaxCountError
        }

    /**
     * This block sits below the property declarations, so their false defaults are assigned first
     * and these checks then overwrite them.
     */
    init{
        setHasOriginError(multiDestinationRowItem.origin)
        setHasDestinationError(multiDestinationRowItem.destination)
        setHasDepartureDateError(multiDestinationRowItem.departureDate)
        setFlightClassAndPaxCountHasError(multiDestinationRowItem.flightClassAndPaxCount)
    }

    private fun setHasOriginError(origin: Origin) {
        // A locationName of one character, such as " ", sets the flag, while a two-character name
        // clears it.
        if (origin.locationName.length == 1) {

            hasOriginError = true

        } else
            hasOriginError = false

        notifyPropertyChanged(9)

    }

    private fun setHasDestinationError(destination: Origin) {
        if (destination.locationName.length == 1) {

            hasDestinationError = true

        } else {

            hasDestinationError = false
        }

        notifyPropertyChanged(7)

    }

    private fun setHasDepartureDateError(departureDate: String) {
        // Only length is checked, so any single-character date counts as an error, not just the
        // default space.
        if (departureDate.length == 1) {

            hasDepartureDateError = true

        } else {

            hasDepartureDateError = false
        }

        notifyPropertyChanged(6)

    }

    private fun setFlightClassAndPaxCountHasError(flightClassAndPaxCount: String) {
        if (flightClassAndPaxCount.length == 1) {

            hasFlightClassAndPaxCountError = true

        } else
            hasFlightClassAndPaxCountError = false

        notifyPropertyChanged(8)

    }
}
