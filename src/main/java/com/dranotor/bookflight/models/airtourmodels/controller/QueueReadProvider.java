/*
 * Keeps the one listener for queue read results and fires the read request; QueueReadController
 * looks up that listener to report the outcome. Because the field is static, setQueueReadListener
 * on any instance changes it for all, and passing null unregisters it.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import android.content.Context;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class QueueReadProvider {
    private static QueueReadListener listener;

    public QueueReadListener getListener() {
        return listener;
    }

    public interface QueueReadListener {
        void onQueueReadSuccess(QueueReadResponse model);

        void onQueueReadFailed(String message);

        void onQueueReadServerError();
    }

    public void setQueueReadListener(QueueReadListener listener) {
        QueueReadProvider.listener = listener;
    }

    public void QueueReadAction(Context context) {
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).getQueueReadData(context);
    }
}
