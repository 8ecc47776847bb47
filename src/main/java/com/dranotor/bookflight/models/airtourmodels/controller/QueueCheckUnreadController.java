/*
 * Forwards check-unread results, failures and server errors to the listener held statically by
 * QueueCheckUnreadProvider, and does nothing when no listener is registered. Success is reported
 * only for responses whose HasError is false.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import android.content.Context;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueCheckUnreadResponse;

/**
 * analyze responses and send event to the registered listener
 */
public class QueueCheckUnreadController {
    public static void analyzeQueueCheckUnreadResponse(QueueCheckUnreadResponse model,Context context){
        QueueCheckUnreadProvider.QueueCheckUnreadListener listener=new QueueCheckUnreadProvider().getListener();
        if (listener!=null){
            // A response with HasError true produces no callback at all, neither success nor
            // failure. HasError must be present, because the Boolean is unboxed: a null value or a
            // null model throws NullPointerException.
            if (!model.getHasError()) {
                listener.onQueueCheckUnreadSuccess(model);
            }
        }
    }
    public static void analyzeQueueCheckUnreadFailed(String message){
        QueueCheckUnreadProvider.QueueCheckUnreadListener provider = new QueueCheckUnreadProvider().getListener();
        if (provider!=null){
            provider.onQueueCheckUnreadFailed(message);
        }
    }
    public static void analyzeQueueCheckUnreadServerError(){
        QueueCheckUnreadProvider.QueueCheckUnreadListener provider = new QueueCheckUnreadProvider().getListener();
        if (provider!=null){
            provider.onQueueCheckUnreadServerError();
        }
    }
}
