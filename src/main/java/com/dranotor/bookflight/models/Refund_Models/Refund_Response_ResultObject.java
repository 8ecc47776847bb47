/*
 * Holds the result payload of a refund reply as Gson fills it, with refund items, amounts, status
 * codes, identifiers, error details and a ServerTimeZone each mapped to one JSON key. Nested types
 * are resolved by their declared class, so DomesticRefundItem entries and the ServerTimeZone value
 * are built through their own field mappings. Fields typed Object stay untyped and keep whatever
 * JSON value arrives.
 */
package com.dranotor.bookflight.models.Refund_Models;

import com.dranotor.bookflight.models.chargeBalance.ServerTimeZone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Refund_Response_ResultObject implements Serializable {

    /**
     * Serializing a response reaches this object through RefundResponse, so any non-null field
     * here, including DomesticRefundItem entries and the ServerTimeZone, must itself be
     * Serializable or writeObject throws NotSerializableException.
     */
    private final static long serialVersionUID = -5124096162397470708L;
    @SerializedName("DomesticRefundType")
    @Expose
    private Integer domesticRefundType;
    /**
     * Starts null, unlike the request's list, so a reply without DomesticRefundItems yields null
     * from the getter and code iterating it must check first.
     */
    @SerializedName("DomesticRefundItems")
    @Expose
    private List<DomesticRefundItem> domesticRefundItems = null;
    @SerializedName("SettlementAuthCode")
    @Expose
    private Object settlementAuthCode;
    /**
     * The JSON key is upper-case CRCN while the field and accessors use cRCN and getCRCN; only the
     * annotation string controls matching.
     */
    @SerializedName("CRCN")
    @Expose
    private Integer cRCN;
    /**
     * Amounts are Integer, so the JSON must carry whole numbers inside int range: 1500000 parses,
     * but 3000000000 exceeds 2147483647 and 12.5 has a fraction, and either makes Gson throw
     * JsonSyntaxException for the whole reply.
     */
    @SerializedName("Total")
    @Expose
    private Integer total;
    @SerializedName("RefundableAmount")
    @Expose
    private Integer refundableAmount;
    @SerializedName("StatusType")
    @Expose
    private Integer statusType;
    @SerializedName("RefundId")
    @Expose
    private String refundId;
    @SerializedName("OperatorRefundId")
    @Expose
    private String operatorRefundId;
    /**
     * Kept as a String, so a JSON string holding nested JSON text stays unparsed here, while a
     * JSON object under this key fails to read because Gson expects a string.
     */
    @SerializedName("OperatorResultJson")
    @Expose
    private String operatorResultJson;
    @SerializedName("ExpireDateTime")
    @Expose
    private Object expireDateTime;
    /**
     * Null when the key is absent, so it cannot be unboxed without a check; the getter is named
     * getIsResponseValid, and Gson ignores accessor names either way.
     */
    @SerializedName("IsResponseValid")
    @Expose
    private Boolean isResponseValid;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("EndUserErrorCode")
    @Expose
    private Object endUserErrorCode;
    @SerializedName("EndUserErrorMessage")
    @Expose
    private Object endUserErrorMessage;
    @SerializedName("WebsiteRequestId")
    @Expose
    private String websiteRequestId;
    @SerializedName("ServerTimeZone")
    @Expose
    private ServerTimeZone serverTimeZone;
    @SerializedName("SessionId")
    @Expose
    private Object sessionId;

    /**
     * Accessors for the Status field declared just below them; Java allows members in any order,
     * and Gson binds the field by its annotation regardless of position.
     */
    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    @SerializedName("Status")
    @Expose
    private Object status;

    public Integer getDomesticRefundType() {
        return domesticRefundType;
    }

    public void setDomesticRefundType(Integer domesticRefundType) {
        this.domesticRefundType = domesticRefundType;
    }

    /**
     * Returns the stored list itself, possibly null, so changes made through it alter this
     * object's state.
     */
    public List<DomesticRefundItem> getDomesticRefundItems() {
        return domesticRefundItems;
    }

    public void setDomesticRefundItems(List<DomesticRefundItem> domesticRefundItems) {
        this.domesticRefundItems = domesticRefundItems;
    }

    public Object getSettlementAuthCode() {
        return settlementAuthCode;
    }

    public void setSettlementAuthCode(Object settlementAuthCode) {
        this.settlementAuthCode = settlementAuthCode;
    }

    public Integer getCRCN() {
        return cRCN;
    }

    public void setCRCN(Integer cRCN) {
        this.cRCN = cRCN;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(Integer refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public Integer getStatusType() {
        return statusType;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public String getOperatorRefundId() {
        return operatorRefundId;
    }

    public void setOperatorRefundId(String operatorRefundId) {
        this.operatorRefundId = operatorRefundId;
    }

    public String getOperatorResultJson() {
        return operatorResultJson;
    }

    public void setOperatorResultJson(String operatorResultJson) {
        this.operatorResultJson = operatorResultJson;
    }

    public Object getExpireDateTime() {
        return expireDateTime;
    }

    public void setExpireDateTime(Object expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    public Boolean getIsResponseValid() {
        return isResponseValid;
    }

    public void setIsResponseValid(Boolean isResponseValid) {
        this.isResponseValid = isResponseValid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getEndUserErrorCode() {
        return endUserErrorCode;
    }

    public void setEndUserErrorCode(Object endUserErrorCode) {
        this.endUserErrorCode = endUserErrorCode;
    }

    public Object getEndUserErrorMessage() {
        return endUserErrorMessage;
    }

    public void setEndUserErrorMessage(Object endUserErrorMessage) {
        this.endUserErrorMessage = endUserErrorMessage;
    }

    public String getWebsiteRequestId() {
        return websiteRequestId;
    }

    public void setWebsiteRequestId(String websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    public ServerTimeZone getServerTimeZone() {
        return serverTimeZone;
    }

    public void setServerTimeZone(ServerTimeZone serverTimeZone) {
        this.serverTimeZone = serverTimeZone;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

}
