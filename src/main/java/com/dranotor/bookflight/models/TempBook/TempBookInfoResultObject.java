/*
 * Payload of a temporary-booking details reply: the stored request record plus the list of Pnr
 * entries.
 */
package com.dranotor.bookflight.models.TempBook;

import com.dranotor.bookflight.models.BookResponse.Pnr;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TempBookInfoResultObject implements Serializable {

    @SerializedName("Request")
    @Expose
    private TempInfoRequestObject request;
    /**
     * Stays null when the Pnrs key is absent, so callers must check it before iterating.
     */
    @SerializedName("Pnrs")
    @Expose
    private List<Pnr> pnrs = null;

    public TempInfoRequestObject getRequest() {
        return request;
    }

    public void setRequest(TempInfoRequestObject request) {
        this.request = request;
    }

    public List<Pnr> getPnrs() {
        return pnrs;
    }

    public void setPnrs(List<Pnr> pnrs) {
        this.pnrs = pnrs;
    }

}
