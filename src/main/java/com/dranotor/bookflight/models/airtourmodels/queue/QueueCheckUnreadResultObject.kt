package com.dranotor.bookflight.models.airtourmodels.queue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Result of the unread check. unread and successful are null, not 0 or false, when their keys are
 * missing. errorCode and errorMessage are lateinit, so reading them throws if the JSON left them
 * out or sent null.
 */
class QueueCheckUnreadResultObject : Serializable {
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
    /**
     *
     * @return
     * The unread
     */
    /**
     *
     * @param unread
     * The Unread
     */
    @SerializedName("Unread")
    @Expose
    var unread: Int? = null

    companion object {
        private const val serialVersionUID = -256801719402076269L
    }

}
