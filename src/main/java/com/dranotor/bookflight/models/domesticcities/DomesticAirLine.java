/*
 * Envelope of a reply whose ResultObject is a list of DomesticResultObject entries, alongside the
 * error flag, messages, error code and message type, all bound to JSON keys by Gson. AppUniqueKey,
 * AdditionalData and Pixel are typed Object and keep whatever JSON shape arrives. Every field has
 * a public getter and setter, and the list is handed out and stored by reference.
 */
package com.dranotor.bookflight.models.domesticcities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomesticAirLine {

    /**
     * Boxed Boolean, null rather than false when HasError is missing from the reply.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private String originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * The explicit null equals the default: the list stays null when ResultObject is absent, so
     * check it before iterating.
     */
    @SerializedName("ResultObject")
    @Expose
    private List<DomesticResultObject> resultObject = null;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    @SerializedName("AppUniqueKey")
    @Expose
    private Object appUniqueKey;
    /**
     * Typed Object, so Gson stores a JSON object here as a map, a number as a Double and a string
     * as a String.
     */
    @SerializedName("AdditionalData")
    @Expose
    private Object additionalData;
    @SerializedName("Pixel")
    @Expose
    private Object pixel;
    /**
     * Null when RequesterTypeCode is absent; unboxing it into int would then throw
     * NullPointerException.
     */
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
     * @param hasError
     * The HasError
     */
    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    /**
     *
     * @return
     * The messageText
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     *
     * @param messageText
     * The MessageText
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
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
     * @param originalMessageText
     * The OriginalMessageText
     */
    public void setOriginalMessageText(String originalMessageText) {
        this.originalMessageText = originalMessageText;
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
     * @param errorCode
     * The ErrorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     * The resultObject
     */
    public List<DomesticResultObject> getResultObject() {
        // Returns the list reference itself, so changes a caller makes to it are seen through this
        // object.
        return resultObject;
    }

    /**
     *
     * @param resultObject
     * The ResultObject
     */
    public void setResultObject(List<DomesticResultObject> resultObject) {
        // Stores the given reference without copying; later changes to the caller's list show here
        // too.
        this.resultObject = resultObject;
    }

    /**
     *
     * @return
     * The systemMessageType
     */
    public Integer getSystemMessageType() {
        // Null when SystemMessageType is missing.
        return systemMessageType;
    }

    /**
     *
     * @param systemMessageType
     * The SystemMessageType
     */
    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    /**
     *
     * @return
     * The appUniqueKey
     */
    public Object getAppUniqueKey() {
        // Returns the raw parsed value; check its runtime type before casting.
        return appUniqueKey;
    }

    /**
     *
     * @param appUniqueKey
     * The AppUniqueKey
     */
    public void setAppUniqueKey(Object appUniqueKey) {
        this.appUniqueKey = appUniqueKey;
    }

    /**
     *
     * @return
     * The additionalData
     */
    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     *
     * @param additionalData
     * The AdditionalData
     */
    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    /**
     *
     * @return
     * The pixel
     */
    public Object getPixel() {
        return pixel;
    }

    /**
     *
     * @param pixel
     * The Pixel
     */
    public void setPixel(Object pixel) {
        this.pixel = pixel;
    }

    /**
     *
     * @return
     * The requesterTypeCode
     */
    public Integer getRequesterTypeCode() {
        return requesterTypeCode;
    }

    /**
     *
     * @param requesterTypeCode
     * The RequesterTypeCode
     */
    public void setRequesterTypeCode(Integer requesterTypeCode) {
        this.requesterTypeCode = requesterTypeCode;
    }

}
