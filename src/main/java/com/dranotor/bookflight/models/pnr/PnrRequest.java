/*
 * Gson request body with two values: a reservation id sent under the key "Id" and a push
 * notification token sent under "PushNotifUserToken". The no-argument constructor leaves both
 * null, and the setters fill them in later.
 */
package com.dranotor.bookflight.models.pnr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PnrRequest {

    @SerializedName("Id")
    @Expose
    private String requestId;

    /**
     * The field named userId is serialized as PushNotifUserToken, so getUserId and setUserId
     * handle that token.
     */
    @SerializedName("PushNotifUserToken")
    @Expose
    private String userId;

    public PnrRequest() {
    }


    public PnrRequest(String reservationToken) {
        this.requestId = reservationToken;
    }

    public PnrRequest(String reservationToken, String userId) {
        this.requestId = reservationToken;
        this.userId = userId;
    }

    /**
     * The accessors say "reservation" but read and write requestId, which is the value sent as
     * "Id".
     */
    public String getReservationId() {
        return requestId;
    }

    public void setReservationId(String reservationId) {
        this.requestId = reservationId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
