/*
 * Hands queue read-details outcomes to the listener held statically in QueueReadDetailsProvider.
 * Each method reads the listener through a new provider instance, which sees the same shared
 * field, and skips the call when it is null.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadDetailsResponse;

/**
 * analyze responses and send event to the registered listener
 */
public class QueueReadDetailsController {
    public static void analyzeQueueReadDetailsResponse(QueueReadDetailsResponse model){
        QueueReadDetailsProvider.QueueReadDetailsListener listener=new QueueReadDetailsProvider().getListener();
        // Success is forwarded without checking HasError, so the listener must handle error
        // responses itself.
        if (listener!=null){
            listener.onQueueReadDetailsSuccess(model);
        }
    }
    public static void analyzeQueueReadDetailsFailed(String message){
        QueueReadDetailsProvider.QueueReadDetailsListener provider = new QueueReadDetailsProvider().getListener();
        if (provider!=null){
            provider.onQueueReadDetailsFailed(message);
        }
    }
    public static void analyzeQueueReadDetailsServerError(){
        QueueReadDetailsProvider.QueueReadDetailsListener provider = new QueueReadDetailsProvider().getListener();
        if (provider!=null){
            provider.onQueueReadDetailsServerError();
        }
    }
}
