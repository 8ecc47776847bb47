/*
 * Holds the one listener shared by every QueueActionProvider instance and starts a queue action
 * request; QueueActionController reads the same static field to report results. Register a
 * listener with setQueueActionListener before calling QueueActionAction, or the controller
 * discards the outcome.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import android.content.Context;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionRequest;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class QueueActionProvider {
    /**
     * Static, so setting it through one instance replaces it for all instances; null means events
     * are dropped.
     */
    private static QueueActionListener listener;

    public QueueActionListener getListener() {
        return listener;
    }

    public interface QueueActionListener {
        void onQueueActionSuccess(QueueActionResponse model);

        void onQueueActionFailed(String message);

        void onQueueActionServerError();
    }

    public void setQueueActionListener(QueueActionListener listener) {
        QueueActionProvider.listener = listener;
    }

    public void QueueActionAction(Context context, QueueActionRequest model) {
        // Called before the send, so the path change comes first.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).sendQueueActionRequest(model);
    }
}
