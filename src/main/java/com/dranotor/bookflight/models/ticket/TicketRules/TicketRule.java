/*
 * Gson fills each instance from one JSON object with Category and Text keys, and either field
 * stays null when its key is absent; being Serializable lets a list of rules travel in extras or
 * arguments.
 */
package com.dranotor.bookflight.models.ticket.TicketRules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One fare rule of a ticket: its category title and the rule text.
 */
public class TicketRule implements Serializable {

    /**
     * A fixed id keeps serialized rules readable after the class is rebuilt.
     */
    private final static long serialVersionUID = -2707216733016330594L;

    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("Text")
    @Expose
    private String text;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
