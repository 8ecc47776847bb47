/*
 * Gson model for the reply envelope of a login-status call: an error flag, message text, error
 * code, a nested result object and an integer message type. Each field is read from a capitalized
 * JSON key through @SerializedName. All fields are boxed types, so a key absent from the JSON
 * leaves its getter returning null rather than false or zero.
 */
package com.dranotor.bookflight.models.UserLoginStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoginStatusResponse implements Serializable {
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * Holds the payload; it is Serializable as well, so Java serialization of the whole response
     * can include it.
     */
    @SerializedName("ResultObject")
    @Expose
    private UserLoginStatusResultObject resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    /**
     * A fixed id keeps previously serialized instances readable as long as the field layout stays
     * compatible, instead of depending on a compiler-computed id.
     */
    private final static long serialVersionUID = -4721153338267146995L;

    public Boolean getHasError() {
        return hasError;
    }

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public UserLoginStatusResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(UserLoginStatusResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
