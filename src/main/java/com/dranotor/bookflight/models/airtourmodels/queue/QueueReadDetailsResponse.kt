package com.dranotor.bookflight.models.airtourmodels.queue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This object is response of the read detail of queue
 *
 *
 *
 */
class QueueReadDetailsResponse : Serializable {
    /**
     *
     * @return
     * The appUniqueKey
     */
    /**
     *
     * @param appUniqueKey
     * The AppUniqueKey
     */
    @SerializedName("AppUniqueKey")
    @Expose
    lateinit var appUniqueKey: Any
    /**
     *
     * @return
     * The originalMessageText
     */
    /**
     *
     * @param originalMessageText
     * The OriginalMessageText
     */
    @SerializedName("OriginalMessageText")
    @Expose
    lateinit var originalMessageText: Any
    /**
     *
     * @return
     * The messageText
     */
    /**
     *
     * @param messageText
     * The MessageText
     */
    @SerializedName("MessageText")
    @Expose
    lateinit var messageText: Any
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
    lateinit var errorCode: Any
    /**
     *
     * @return
     * The systemMessageType
     */
    /**
     *
     * @param systemMessageType
     * The SystemMessageType
     */
    @SerializedName("SystemMessageType")
    @Expose
    var systemMessageType: Int? = null
    /**
     *
     * @return
     * The resultObject
     */
    /**
     *
     * @param resultObject
     * The ResultObject
     */
    @SerializedName("ResultObject")
    @Expose
    var resultObject: QueueReadDetailsResultObject? = null
    /**
     *
     * @return
     * The hasError
     */
    /**
     *
     * @param hasError
     * The HasError
     */
    @SerializedName("HasError")
    @Expose
    var hasError: Boolean? = null
    /**
     *
     * @return
     * The requesterTypeCode
     */
    /**
     *
     * @param requesterTypeCode
     * The RequesterTypeCode
     */
    @SerializedName("RequesterTypeCode")
    @Expose
    var requesterTypeCode: Int? = null

    /**
     * The Any fields hold whatever Gson's default object adapter builds. A JSON string stays a
     * String, a number becomes a Double (an ErrorCode of 5 reads back as 5.0), and an object
     * becomes a map. They are lateinit, so a missing or null value throws on read. resultObject is
     * nullable here, so an absent ResultObject reads as null instead of throwing. hasError and
     * systemMessageType are null when absent.
     */
    companion object {
        private const val serialVersionUID = -2160689216658976874L
    }

}
