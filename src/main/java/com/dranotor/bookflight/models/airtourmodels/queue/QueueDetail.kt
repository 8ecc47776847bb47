package com.dranotor.bookflight.models.airtourmodels.queue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class QueueDetail : Serializable {
    /**
     *
     * @return
     * The flightNumberNew
     */
    /**
     *
     * @param flightNumberNew
     * The FlightNumberNew
     */
    @SerializedName("FlightNumberNew")
    @Expose
    lateinit var flightNumberNew: String
    /**
     *
     * @return
     * The additionalData2
     */
    /**
     *
     * @param additionalData2
     * The AdditionalData2
     */
    @SerializedName("AdditionalData2")
    @Expose
    lateinit var additionalData2: String
    /**
     *
     * @return
     * The queueId
     */
    /**
     *
     * @param queueId
     * The QueueId
     */
    @SerializedName("QueueId")
    @Expose
    var queueId: Int? = null
    /**
     *
     * @return
     * The hasRejectionOption
     */
    /**
     *
     * @param hasRejectionOption
     * The HasRejectionOption
     */
    @SerializedName("HasRejectionOption")
    @Expose
    var hasRejectionOption: Boolean? = null
    /**
     *
     * @return
     * The flightNumberOld
     */
    /**
     *
     * @param flightNumberOld
     * The FlightNumberOld
     */
    @SerializedName("FlightNumberOld")
    @Expose
    lateinit var flightNumberOld: String
    /**
     *
     * @return
     * The passengerName
     */
    /**
     *
     * @param passengerName
     * The PassengerName
     */
    @SerializedName("PassengerName")
    @Expose
    lateinit var passengerName: String
    /**
     *
     * @return
     * The hasSeat
     */
    /**
     *
     * @param hasSeat
     * The HasSeat
     */
    @SerializedName("HasSeat")
    @Expose
    var hasSeat: Boolean? = null
    /**
     *
     * @return
     * The departureDateNew
     */
    /**
     *
     * @param departureDateNew
     * The DepartureDateNew
     */
    @SerializedName("DepartureDateNew")
    @Expose
    lateinit var departureDateNew: String
    /**
     *
     * @return
     * The ticketNumber
     */
    /**
     *
     * @param ticketNumber
     * The TicketNumber
     */
    @SerializedName("TicketNumber")
    @Expose
    lateinit var ticketNumber: String
    /**
     *
     * @return
     * The hasApprovalOption
     */
    /**
     *
     * @param hasApprovalOption
     * The HasApprovalOption
     */
    @SerializedName("HasApprovalOption")
    @Expose
    var hasApprovalOption: Boolean? = null
    /**
     *
     * @return
     * The lastModified
     */
    /**
     *
     * @param lastModified
     * The LastModified
     */
    @SerializedName("LastModified")
    @Expose
    lateinit var lastModified: String
    /**
     *
     * @return
     * The additionalData1
     */
    /**
     *
     * @param additionalData1
     * The AdditionalData1
     */
    @SerializedName("AdditionalData1")
    @Expose
    lateinit var additionalData1: String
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
    lateinit var status: String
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
    lateinit var reference: String
    /**
     *
     * @return
     * The cabin
     */
    /**
     *
     * @param cabin
     * The Cabin
     */
    @SerializedName("Cabin")
    @Expose
    lateinit var cabin: String
    /**
     *
     * @return
     * The departureTimeOld
     */
    /**
     *
     * @param departureTimeOld
     * The DepartureTimeOld
     */
    @SerializedName("DepartureTimeOld")
    @Expose
    lateinit var departureTimeOld: String
    /**
     *
     * @return
     * The issueDate
     */
    /**
     *
     * @param issueDate
     * The IssueDate
     */
    @SerializedName("IssueDate")
    @Expose
    lateinit var issueDate: String
    /**
     *
     * @return
     * The departureTimeNew
     */
    /**
     *
     * @param departureTimeNew
     * The DepartureTimeNew
     */
    @SerializedName("DepartureTimeNew")
    @Expose
    lateinit var departureTimeNew: String
    /**
     *
     * @return
     * The route
     */
    /**
     *
     * @param route
     * The Route
     */
    @SerializedName("Route")
    @Expose
    lateinit var route: String
    /**
     *
     * @return
     * The departureDateOld
     */
    /**
     *
     * @param departureDateOld
     * The DepartureDateOld
     */
    @SerializedName("DepartureDateOld")
    @Expose
    lateinit var departureDateOld: String
    /**
     *
     * @return
     * The isActionEnabled
     */
    /**
     *
     * @param isActionEnabled
     * The isActionEnabled
     */
    @SerializedName("IsActionEnabled")
    @Expose
    @get:JvmName("getIsActionEnabled")
    @set:JvmName("setIsActionEnabled")
    var isActionEnabled: Boolean? = null

    companion object {
        private const val serialVersionUID = 4873650926528040697L
    }

}
