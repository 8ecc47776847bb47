/*
 * Reply to a DeletePreviousPaxRequest, read by Gson into private fields and exposed through
 * getters only, with no setters. Its ResultObject is a plain Boolean, and MessageText and
 * AppUniqueKey are typed Object, so they take any JSON shape.
 */
package com.dranotor.bookflight.models.deletepreviouspax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeletePreviousPaxResponse implements Serializable
{

    /**
     * Boxed, so null rather than false when HasError is missing.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    /**
     * Typed Object while OriginalMessageText is a String, so cast MessageText only after checking
     * its runtime type.
     */
    @SerializedName("MessageText")
    @Expose
    private Object messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private String originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * Null when ResultObject is absent; unboxing it directly into boolean would then throw
     * NullPointerException.
     */
    @SerializedName("ResultObject")
    @Expose
    private Boolean resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    @SerializedName("AppUniqueKey")
    @Expose
    private Object appUniqueKey;
    @SerializedName("RequesterTypeCode")
    @Expose
    private Integer requesterTypeCode;

    /**
     *
     * @return
     * The hasError
     */
    public Boolean getHasError() {
        return hasError;
    }

    /**
     *
     * @return
     * The messageText
     */
    public Object getMessageText() {
        return messageText;
    }

    /**
     *
     * @return
     * The originalMessageText
     */
    public String getOriginalMessageText() {
        return originalMessageText;
    }

    /**
     *
     * @return
     * The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @return
     * The resultObject
     */
    public Boolean getResultObject() {
        // Returns the boxed flag as parsed; compare with Boolean.TRUE.equals to treat a missing
        // value as false.
        return resultObject;
    }

    /**
     *
     * @return
     * The systemMessageType
     */
    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    /**
     *
     * @return
     * The appUniqueKey
     */
    public Object getAppUniqueKey() {
        return appUniqueKey;
    }

    /**
     *
     * @return
     * The requesterTypeCode
     */
    public Integer getRequesterTypeCode() {
        return requesterTypeCode;
    }

}
