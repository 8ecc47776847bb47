/*
 * Stores the listener for unread-queue checks and starts that check; QueueCheckUnreadController
 * delivers results to whatever listener is stored here at that moment. The listener field is
 * static, so one registration serves all instances and a later call replaces it.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import android.content.Context;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueCheckUnreadResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class QueueCheckUnreadProvider {
    private static QueueCheckUnreadListener listener;

    public QueueCheckUnreadListener getListener() {
        return listener;
    }

    public interface QueueCheckUnreadListener {
        void onQueueCheckUnreadSuccess(QueueCheckUnreadResponse model);

        void onQueueCheckUnreadFailed(String message);

        void onQueueCheckUnreadServerError();
    }

    public void setQueueCheckUnreadListener(QueueCheckUnreadListener listener) {
        QueueCheckUnreadProvider.listener = listener;
    }

    public void QueueCheckUnreadAction(Context context) {
        // Runs ahead of getUnreadIssues, so the path change comes first.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).getUnreadIssues(context);
    }

}
