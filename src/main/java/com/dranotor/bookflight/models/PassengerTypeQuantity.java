package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How many passengers of one type a search is for. Code is the passenger type: 1 adult, 2 child,
 * 3 infant.
 */
public class PassengerTypeQuantity implements Serializable {

    private static final long serialVersionUID = -1938264526208417319L;

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Quantity")
    @Expose
    private Integer quantity;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }
}
