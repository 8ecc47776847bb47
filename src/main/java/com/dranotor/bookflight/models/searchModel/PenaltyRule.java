/*
 * Holds one penalty rule as Gson maps it from JSON: a percentage, an optional penalty amount, a
 * Persian label and two loosely typed "By" values, each with a plain getter and setter.
 */
package com.dranotor.bookflight.models.searchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PenaltyRule implements Serializable {

    private static final long serialVersionUID = -5217711841032931385L;
    /**
     * Typed Object, as is byDateTime, so Gson picks the runtime type from the JSON: a string stays
     * a String, a number becomes a Double, an object becomes a map; check the type before casting.
     */
    @SerializedName("By")
    @Expose
    private Object by;

    @SerializedName("ByDateTime")
    @Expose
    private Object byDateTime;

    @SerializedName("Percent")
    @Expose
    private int percent;
    @SerializedName("Persian_By")
    @Expose
    private String persianBy;
    @SerializedName("PenaltyAmount")
    @Expose
    private Integer penaltyAmount;

    /**
     * @return The byDateTime
     */
    public Object getByDateTime() {
        return byDateTime;
    }

    /**
     * @param byDateTime The ByDateTime
     */
    public void setByDateTime(Object byDateTime) {
        this.byDateTime = byDateTime;
    }

    public Object getBy() {
        return by;
    }

    public void setBy(Object by) {
        this.by = by;
    }

    /**
     * @return The persianBy
     */
    public String getPersianBy() {
        return persianBy;
    }

    /**
     * @param persianBy The Persian_By
     */
    public void setPersianBy(String persianBy) {
        this.persianBy = persianBy;
    }

    public int getPercent() {
        return percent;
    }

    /**
     * Takes an Integer but stores into an int, so passing null throws NullPointerException; a
     * missing Percent key leaves 0.
     */
    public void setPercent(Integer percent) {
        this.percent = percent;
    }

    public Integer getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(Integer penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }
}
