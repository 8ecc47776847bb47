/*
 * Holds one row's origin, destination, departure date, class and passenger data as an observable
 * model for data binding. Each bindable setter stores the value and then calls
 * notifyPropertyChanged with its id. String fields start as a single space, which
 * MultiDestinationRowItemErrorHandler treats as a one-character value and flags as an error.
 */
package com.dranotor.bookflight.models.multidestination

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dranotor.bookflight.models.Origin
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

import java.io.Serializable

// The numbers passed to notifyPropertyChanged are the generated data binding field ids.
open class MultiDestinationRowItem : BaseObservable(), Serializable {

    @get:Bindable
    var origin: Origin = Origin()
        set(originPassed) {
            field = originPassed
            // Assign first, then notify: listeners read the getter in response, so swapping these
            // would hand them the old value.
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var destination: Origin = Origin()
        set(destination) {
            field = destination
            notifyPropertyChanged(2)
        }

    @get:Bindable
    var departureDate: String = " "
        set(departureDate) {
            field = departureDate
            notifyPropertyChanged(1)
        }

    @get:Bindable
    var flightClass: String = " "
        set(flightClassPassed) {
            field = flightClassPassed
            notifyPropertyChanged(3)
        }

    @get:Bindable
    var paxCount: String = " "
        set(paxCountPassed) {
            field = paxCountPassed
            notifyPropertyChanged(13)
        }

    @get:Bindable
    var flightClassAndPaxCount: String = " "
        set(flightClassAndPaxCount) {
            field = flightClassAndPaxCount
            notifyPropertyChanged(4)
        }

    /**
     * This has no default, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var departPersianCalendar: PersianCalendar

    @get:Bindable
    var itemRowIndex: String = " "
        set(itemRowIndex) {
            field = itemRowIndex
            notifyPropertyChanged(11)
        }

    @get:Bindable
    var itemRowCheckForValidation: Boolean = false
        set(itemRowCheckForValidation) {
            field = itemRowCheckForValidation
            notifyPropertyChanged(10)
        }
    var departPersianCalendarInString: String = ""
}
