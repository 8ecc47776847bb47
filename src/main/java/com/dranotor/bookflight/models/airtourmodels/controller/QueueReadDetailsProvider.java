/*
 * Registers the listener for queue read-details results and requests the details for one id;
 * QueueReadDetailsController reads the same static listener to report the outcome. Set the
 * listener before calling QueueReadDetailsAction, since events that arrive with none stored are
 * discarded.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import android.content.Context;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadDetailsResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class QueueReadDetailsProvider {
    private static QueueReadDetailsListener listener;

    public QueueReadDetailsListener getListener() {
        return listener;
    }

    public interface QueueReadDetailsListener {
        void onQueueReadDetailsSuccess(QueueReadDetailsResponse model);

        void onQueueReadDetailsFailed(String message);

        void onQueueReadDetailsServerError();
    }

    public void setQueueReadDetailsListener(QueueReadDetailsListener listener) {
        QueueReadDetailsProvider.listener = listener;
    }

    public void QueueReadDetailsAction(Context context, Integer id) {
        // The context only obtains the RetrofitRequests instance; the id is the sole request
        // argument.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).getQueueReadDetails(id);
    }
}
