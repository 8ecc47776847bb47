package com.dranotor.bookflight.models.searchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Refund rules of a fare: the penalty that applies from each deadline on. Serializable, as the
 * rules screens receive it in extras and fragment arguments.
 */
public class RefundPolicy implements Serializable {

    private final static long serialVersionUID = 2231876450091843117L;

    @SerializedName("PenaltyRules")
    @Expose
    private List<PenaltyRule> penaltyRules = null;

    public List<PenaltyRule> getPenaltyRules() {
        return penaltyRules;
    }

    public void setPenaltyRules(List<PenaltyRule> penaltyRules) {
        this.penaltyRules = penaltyRules;
    }
}
