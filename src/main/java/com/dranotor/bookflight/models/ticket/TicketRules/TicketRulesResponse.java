/*
 * Holds the parsed reply of a ticket-rules call: a top-level error flag, message and code, plus a
 * list of per-passenger-type rule results. Gson fills the fields from the JSON keys named in
 * @SerializedName, and the class has no logic beyond plain getters and setters.
 */
package com.dranotor.bookflight.models.ticket.TicketRules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TicketRulesResponse implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private final static long serialVersionUID = 6597626136289345208L;

    @Expose
    @SerializedName("HasError")
    private Boolean hasError;

    @Expose
    @SerializedName("MessageText")
    private String messageText;

    @Expose
    @SerializedName("OriginalMessageText")
    private String originalMessageText;

    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;

    /**
     * Stays null when the reply has no ResultObject key, so iterate only after a null check.
     */
    @Expose
    @SerializedName("ResultObject")
    private List<TicketRulesResultObject> resultObject = null;

    @Expose
    @SerializedName("SystemMessageType")
    private Integer systemMessageType;

    /**
     * Boxed, so it is null when HasError is missing; unboxing it directly in a condition would
     * throw a NullPointerException.
     */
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

    public String getOriginalMessageText() {
        return originalMessageText;
    }

    public void setOriginalMessageText(String originalMessageText) {
        this.originalMessageText = originalMessageText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<TicketRulesResultObject> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<TicketRulesResultObject> resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
