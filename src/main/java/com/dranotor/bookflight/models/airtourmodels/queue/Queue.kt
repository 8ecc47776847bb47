package com.dranotor.bookflight.models.airtourmodels.queue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Queue : Serializable {
    /**
     *
     * @return
     * The id
     */
    /**
     *
     * @param id
     * The Id
     */
    @SerializedName("Id")
    @Expose
    var id: Int? = null
    /**
     *
     * @return
     * The reference
     */
    /**
     *
     * @param reference
     * The Reference
     */
    @SerializedName("Reference")
    @Expose
    var reference: String = ""
    /**
     *
     * @return
     * The body
     */
    /**
     *
     * @param body
     * The Body
     */
    @SerializedName("Body")
    @Expose
    var body: String = ""
    /**
     *
     * @return
     * The status
     */
    /**
     *
     * @param status
     * The Status
     */
    @SerializedName("Status")
    @Expose
    var status: String = ""
    /**
     *
     * @return
     * The departureDate
     */
    /**
     *
     * @param departureDate
     * The DepartureDate
     */
    @SerializedName("DepartureDate")
    @Expose
    var departureDate: String = ""
    /**
     *
     * @return
     * The flightNumber
     */
    /**
     *
     * @param flightNumber
     * The FlightNumber
     */
    @SerializedName("FlightNumber")
    @Expose
    var flightNumber: String = ""
    /**
     *
     * @return
     * The numberOfConfirmed
     */
    /**
     *
     * @param numberOfConfirmed
     * The NumberOfConfirmed
     */
    @SerializedName("NumberOfConfirmed")
    @Expose
    var numberOfConfirmed: Int? = null
    /**
     *
     * @return
     * The type
     */
    /**
     *
     * @param type
     * The Type
     */
    @SerializedName("Type")
    @Expose
    var type: String = ""
    /**
     *
     * @return
     * The content
     */
    /**
     *
     * @param content
     * The Content
     */
    @SerializedName("Content")
    @Expose
    var content: String = ""
    /**
     *
     * @return
     * The numberOfPassengers
     */
    /**
     *
     * @param numberOfPassengers
     * The NumberOfPassengers
     */
    @SerializedName("NumberOfPassengers")
    @Expose
    var numberOfPassengers: Int? = null
    /**
     *
     * @return
     * The mobile
     */
    /**
     *
     * @param mobile
     * The Mobile
     */
    @SerializedName("Mobile")
    @Expose
    var mobile: String = ""
    /**
     *
     * @return
     * The createdDate
     */
    /**
     *
     * @param createdDate
     * The CreatedDate
     */
    @SerializedName("CreatedDate")
    @Expose
    var createdDate: String = ""
    /**
     *
     * @return
     * The actionType
     */
    /**
     *
     * @param actionType
     * The ActionType
     */
    @SerializedName("ActionType")
    @Expose
    var actionType: String = ""
    /**
     *
     * @return
     * The createdDatePersian
     */
    /**
     *
     * @param createdDatePersian
     * The CreatedDatePersian
     */
    @SerializedName("CreatedDatePersian")
    @Expose
    var createdDatePersian: String = ""

    companion object {
        private const val serialVersionUID = -1641585234117333908L
    }

}
