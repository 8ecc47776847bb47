/*
 * Delivers the outcome of a queue action request to whichever QueueActionListener is stored in
 * QueueActionProvider's static field. Each method builds a throwaway provider only to read that
 * shared listener, and drops the event when none is set.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionResponse;

/**
 * analyze responses and send event to the registered listener
 */
public class QueueActionController {
    /**
     * Passes the response on whatever its HasError says; unlike the read and check-unread
     * controllers, no error filter is applied here.
     */
    public static void analyzeQueueActionResponse(QueueActionResponse model){
        QueueActionProvider.QueueActionListener listener=new QueueActionProvider().getListener();
        if (listener!=null){
            listener.onQueueActionSuccess(model);
        }
    }
    public static void analyzeQueueActionFailed(String message){
        QueueActionProvider.QueueActionListener provider = new QueueActionProvider().getListener();
        if (provider!=null){
            provider.onQueueActionFailed(message);
        }
    }
    public static void analyzeQueueActionServerError(){
        QueueActionProvider.QueueActionListener provider = new QueueActionProvider().getListener();
        if (provider!=null){
            provider.onQueueActionServerError();
        }
    }
}
