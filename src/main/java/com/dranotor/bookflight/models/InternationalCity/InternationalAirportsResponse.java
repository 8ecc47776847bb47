/*
 * Gson model for an airport-list response, with an error flag, message texts, an error code and a
 * list of Airport objects. getInstance also serves one shared object whose list is parsed once
 * from a JSON string held by SharedPrefManager; the other accessors only get and set fields.
 */
package com.dranotor.bookflight.models.InternationalCity;

import android.content.Context;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class InternationalAirportsResponse implements Serializable {

    /**
     * Shared object served by getInstance; being static, it is left out by Java serialization and
     * by Gson's default settings.
     */
    private static InternationalAirportsResponse internationalAirportsResponse;
    private final static long serialVersionUID = 1732256048755564501L;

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
    @SerializedName("ResultObject")
    @Expose
    private List<Airport> resultObject = null;


    public static InternationalAirportsResponse getInstance(Context context){

        // The load happens only while no shared object exists, so later changes to the stored
        // string are not picked up by getInstance.
        if( internationalAirportsResponse == null){
            internationalAirportsResponse = new InternationalAirportsResponse();
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            String internationalAirportsInJason = sharedPrefManager.getInternationalAirports();
            Gson gson = new Gson();
            // Gson returns null for a null or empty string; the list is then null, and since the
            // object now exists, no later getInstance call parses again.
            List<Airport> internationalAirportList =
                    gson.fromJson(internationalAirportsInJason, new TypeToken<List<Airport>>(){}.getType());
            internationalAirportsResponse.setResultObject(internationalAirportList);

        }

        return internationalAirportsResponse;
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
    public List<Airport> getResultObject() {
        return resultObject;
    }
    public void setResultObject(List<Airport> resultObject) {
        this.resultObject = resultObject;
    }



}
