/*
 * Gson model for a city-list response whose list holds InternationalCity records. A single static
 * object, built when the class loads, is handed out by getInstance, which fills its list from
 * every InternationalCity row that Sugar ORM has stored if the list is still null.
 */
package com.dranotor.bookflight.models.InternationalCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

public class InternationalCityResponse implements Serializable {

    private static final long serialVersionUID = 1732256048755564501L;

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
     * Null until Gson fills it or getInstance loads it from the database.
     */
    @SerializedName("ResultObject")
    @Expose
    private List<InternationalCity> resultObject = null;

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static InternationalCityResponse cityResponce = new InternationalCityResponse();

    public static InternationalCityResponse getInstance() {
        // Only null triggers the query: an empty list from an empty table is kept and not
        // reloaded, while setResultObject(null) makes the next call query again.
        if (cityResponce.getResultObject() == null) {
            cityResponce.setResultObject(SugarRecord.listAll(InternationalCity.class));
        }
        return cityResponce;
    }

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

    public List<InternationalCity> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<InternationalCity> resultObject) {
        this.resultObject = resultObject;
    }
}
