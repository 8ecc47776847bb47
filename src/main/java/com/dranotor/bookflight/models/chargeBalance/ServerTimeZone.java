package com.dranotor.bookflight.models.chargeBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's time zone, sent beside times in some replies (refund, changed price, ticket rules)
 * so they can be read in the server's clock.
 */
public class ServerTimeZone implements Serializable {

    private final static long serialVersionUID = -8497001524356219117L;

    /**
     * Zone id, for example "Asia/Tehran".
     */
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Offset from UTC as "hh:mm:ss", for example "03:30:00".
     */
    @SerializedName("BaseUtcOffset")
    @Expose
    private String baseUtcOffset;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseUtcOffset() {
        return baseUtcOffset;
    }

    public void setBaseUtcOffset(String baseUtcOffset) {
        this.baseUtcOffset = baseUtcOffset;
    }
}
