/*
 * Holds the JSON reply of a registration call as mapped by Gson. Each field takes the value of the
 * JSON key named in its @SerializedName, and ResultObject is parsed into a nested
 * RegisterResultObject. Every field is a wrapper type or Object, so a key missing from the reply
 * leaves the field null instead of false or 0. The getters and setters only read and write the
 * fields, with no checks.
 */
package com.dranotor.bookflight.models.registerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @SerializedName("EmailConfirmRequired")
    @Expose
    private Boolean emailConfirmRequired;
    @SerializedName("PhoneNumberConfirmedRequired")
    @Expose
    private Boolean phoneNumberConfirmedRequired;
    /**
     * Kept as the raw integer from the reply; nothing here attaches a meaning to its values.
     */
    @SerializedName("RegistrationUsernameType")
    @Expose
    private Integer registrationUsernameType;
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    /**
     * Typed as Object, so Gson fills it with whatever JSON it finds, such as a String, a map for
     * an object, a list for an array, or a Double for a number.
     */
    @SerializedName("OriginalMessageText")
    @Expose
    private Object originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * Parsed into a RegisterResultObject; stays null when the reply has no ResultObject key or
     * holds a JSON null there.
     */
    @SerializedName("ResultObject")
    @Expose
    private RegisterResultObject resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    @SerializedName("AppUniqueKey")
    @Expose
    private String appUniqueKey;
    @SerializedName("AdditionalData")
    @Expose
    private Object additionalData;
    @SerializedName("RequesterTypeCode")
    @Expose
    private Integer requesterTypeCode;
    private static final long serialVersionUID = -6935528426740106207L;

    /**
     * @return The emailConfirmRequired
     */
    public Boolean getEmailConfirmRequired() {
        // May be null when the reply omits the key, so unboxing it into a boolean without a check
        // throws a NullPointerException.
        return emailConfirmRequired;
    }

    /**
     * @param emailConfirmRequired The EmailConfirmRequired
     */
    public void setEmailConfirmRequired(Boolean emailConfirmRequired) {
        this.emailConfirmRequired = emailConfirmRequired;
    }

    /**
     * @return The phoneNumberConfirmedRequired
     */
    public Boolean getPhoneNumberConfirmedRequired() {
        return phoneNumberConfirmedRequired;
    }

    /**
     * @param phoneNumberConfirmedRequired The PhoneNumberConfirmedRequired
     */
    public void setPhoneNumberConfirmedRequired(Boolean phoneNumberConfirmedRequired) {
        this.phoneNumberConfirmedRequired = phoneNumberConfirmedRequired;
    }

    /**
     * @return The registrationUsernameType
     */
    public Integer getRegistrationUsernameType() {
        return registrationUsernameType;
    }

    /**
     * @param registrationUsernameType The RegistrationUsernameType
     */
    public void setRegistrationUsernameType(Integer registrationUsernameType) {
        this.registrationUsernameType = registrationUsernameType;
    }

    /**
     * @return The hasError
     */
    public Boolean getHasError() {
        // Null when HasError is absent, so a caller testing for an error must handle null
        // separately from false before unboxing.
        return hasError;
    }

    /**
     * @param hasError The HasError
     */
    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    /**
     * @return The messageText
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     * @param messageText The MessageText
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * @return The originalMessageText
     */
    public Object getOriginalMessageText() {
        return originalMessageText;
    }

    /**
     * @param originalMessageText The OriginalMessageText
     */
    public void setOriginalMessageText(Object originalMessageText) {
        this.originalMessageText = originalMessageText;
    }

    /**
     * @return The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode The ErrorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return The resultObject
     */
    public RegisterResultObject getResultObject() {
        // Returns the nested object by reference, so changes made through it show up in this
        // response too.
        return resultObject;
    }

    /**
     * @param resultObject The ResultObject
     */
    public void setResultObject(RegisterResultObject resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * @return The systemMessageType
     */
    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    /**
     * @param systemMessageType The SystemMessageType
     */
    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    /**
     * @return The appUniqueKey
     */
    public String getAppUniqueKey() {
        return appUniqueKey;
    }

    /**
     * @param appUniqueKey The AppUniqueKey
     */
    public void setAppUniqueKey(String appUniqueKey) {
        this.appUniqueKey = appUniqueKey;
    }

    /**
     * @return The additionalData
     */
    public Object getAdditionalData() {
        return additionalData;
    }

    /**
     * @param additionalData The AdditionalData
     */
    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    /**
     * @return The requesterTypeCode
     */
    public Integer getRequesterTypeCode() {
        return requesterTypeCode;
    }

    /**
     * @param requesterTypeCode The RequesterTypeCode
     */
    public void setRequesterTypeCode(Integer requesterTypeCode) {
        this.requesterTypeCode = requesterTypeCode;
    }


}
