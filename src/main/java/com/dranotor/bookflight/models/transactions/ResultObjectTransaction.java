package com.dranotor.bookflight.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's account transactions, shaped like ResultObjectTicket: the page's entities
 * and the total count over all pages.
 */
public class ResultObjectTransaction {

    @SerializedName("Entities")
    @Expose
    private List<EntityTransaction> entities = new ArrayList<>();
    @SerializedName("TotalCount")
    @Expose
    private int totalCount;

    public List<EntityTransaction> getEntities() {
        return entities;
    }

    public void setEntities(List<EntityTransaction> entities) {
        this.entities = entities;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
