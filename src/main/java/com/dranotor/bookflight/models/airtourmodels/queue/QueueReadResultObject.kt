package com.dranotor.bookflight.models.airtourmodels.queue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds the list of queue entries. queues is lateinit, so a missing or null Queues throws on read,
 * whereas an empty JSON array gives an empty list. successful is null when the key is absent.
 */
class QueueReadResultObject : Serializable {
    /**
     *
     * @return
     * The queues
     */
    /**
     *
     * @param queues
     * The Queues
     */
    @SerializedName("Queues")
    @Expose
    lateinit var queues: List<Queue>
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
        private const val serialVersionUID = -8823900047267647058L
    }

}
