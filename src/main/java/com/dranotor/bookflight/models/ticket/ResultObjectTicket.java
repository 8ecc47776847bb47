package com.dranotor.bookflight.models.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's tickets (or temporary bookings): the entities of the requested page and
 * the total count over all pages, from which the screens work out the page count.
 */
public class ResultObjectTicket {

    @SerializedName("Entities")
    @Expose
    private List<Entity> entities = new ArrayList<>();
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    public List<Entity> getEntities() {
        return entities;
    }

    public void setEntities(List<Entity> entities) {
        this.entities = entities;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
