/*
 * Request body for charging a balance, with the price sent as a string and a requester type that
 * defaults to 5.
 */
package com.dranotor.bookflight.models.chargeBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeRequest {

    @SerializedName("Price")
    @Expose
    private String price;
    /**
     * The initializer means a caller that sets only the price still sends a requester type of 5.
     */
    @SerializedName("RequesterType")
    @Expose
    private Integer requesterType = 5;

    /**
     *
     * @return
     * The price
     */
    public String getPrice() {
        return price;
    }

    /**
     *
     * @param price
     * The Price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     *
     * @return
     * The requesterType
     */
    public Integer getRequesterType() {
        return requesterType;
    }

    /**
     *
     * @param requesterType
     * The RequesterType
     */
    public void setRequesterType(Integer requesterType) {
        this.requesterType = requesterType;
    }

}
