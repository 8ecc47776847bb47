package com.dranotor.bookflight.models.airtourmodels.queue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the QueueAction call: which support queue entry to act on and the action taken, with
 * the same names the queue items carry (QueueDetail.QueueId, Queue.ActionType).
 */
public class QueueActionRequest {

    @SerializedName("QueueId")
    @Expose
    private Integer queueId;
    @SerializedName("ActionType")
    @Expose
    private String actionType;

    public Integer getQueueId() {
        return queueId;
    }

    public void setQueueId(Integer queueId) {
        this.queueId = queueId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }
}
