package com.dranotor.bookflight.models.airtourmodels.queue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds the detail rows. queueDetails is lateinit, so an absent or null QueueDetails throws on
 * read rather than giving an empty list, while an empty JSON array yields an empty list.
 * successful is null, not false, when missing.
 */
class QueueReadDetailsResultObject : Serializable {
    /**
     *
     * @return
     * The queueDetails
     */
    /**
     *
     * @param queueDetails
     * The QueueDetails
     */
    @SerializedName("QueueDetails")
    @Expose
    lateinit var queueDetails: List<QueueDetail>
    /**
     *
     * @return
     * The successful
     */
    /**
     *
     * @param successful
     * The Successful
     */
    @SerializedName("Successful")
    @Expose
    var successful: Boolean? = null
    /**
     *
     * @return
     * The errorCode
     */
    /**
     *
     * @param errorCode
     * The ErrorCode
     */
    @SerializedName("ErrorCode")
    @Expose
    lateinit var errorCode: String
    /**
     *
     * @return
     * The errorMessage
     */
    /**
     *
     * @param errorMessage
     * The ErrorMessage
     */
    @SerializedName("ErrorMessage")
    @Expose
    lateinit var errorMessage: String

    companion object {
        private const val serialVersionUID = 4030515829465591706L
    }

}
