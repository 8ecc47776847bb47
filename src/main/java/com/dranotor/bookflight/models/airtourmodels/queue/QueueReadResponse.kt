package com.dranotor.bookflight.models.airtourmodels.queue

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This is response model of read actions from queue
 *
 *
 *
 */
class QueueReadResponse : Serializable {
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
    lateinit var resultObject: QueueReadResultObject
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
     * Unlike the read-details response, resultObject here is lateinit. A missing or null
     * ResultObject therefore throws UninitializedPropertyAccessException on read instead of
     * returning null. The Any fields hold what Gson's default object adapter makes: strings as
     * String, numbers as Double (an ErrorCode of 5 becomes 5.0), and objects as maps. hasError is
     * null, not false, when absent.
     */
    companion object {
        private const val serialVersionUID = -2160689216658976874L
    }

}
