/*
 * Envelope of an airport-list reply, also used as a process-wide holder of the stored airport
 * list. getInstance creates the shared instance on its first call and fills its ResultObject by
 * parsing the JSON string that SharedPrefManager.getDomesticAirports returns; later calls return
 * that same instance without reading storage again. The envelope fields have plain getters and
 * setters, and the list is handed out and stored by reference, so changes made through one caller
 * are seen by every caller of getInstance.
 */
package com.dranotor.bookflight.models.domesticcities;

import android.content.Context;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class DomesticAirportsResponse implements Serializable {
    /**
     * Static, so Gson skips it by default and Java serialization does not write it; it lives only
     * in this process.
     */
    private static DomesticAirportsResponse domesticAirportsResponse;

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
    private List<DomesticAirport> resultObject = null;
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
     * The context is used only on the first call; later calls ignore it and return the cached
     * instance.
     */
    public static DomesticAirportsResponse getInstance(Context context){
        if (domesticAirportsResponse == null) {
            domesticAirportsResponse = new DomesticAirportsResponse();

            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            Gson gson = new Gson();
            String content = sharedPrefManager.getDomesticAirports();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DomesticAirport objects rather than maps; a null stored string yields a null list.
            List<DomesticAirport> SourceDomesticAirports = (gson.fromJson(content, new TypeToken<List<DomesticAirport>>(){}.getType()));

            // Stored even when null; as parsing runs only once, a null list stays until
            // setResultObject replaces it.
            domesticAirportsResponse.setResultObject(SourceDomesticAirports);

        }

        return domesticAirportsResponse;
    }

    /**
     * Fixed so that serialized instances still load after compatible changes to the class.
     */
    private static final long serialVersionUID = -4082594839010766556L;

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
    public List<DomesticAirport> getResultObject() {
        // Returns the shared list itself; on the getInstance object, changes made here are seen by
        // all its callers.
        return resultObject;
    }

    /**
     *
     * @param resultObject
     * The ResultObject
     */
    public void setResultObject(List<DomesticAirport> resultObject) {
        // Replaces the list for every holder of the instance when called on the getInstance
        // object.
        this.resultObject = resultObject;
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
