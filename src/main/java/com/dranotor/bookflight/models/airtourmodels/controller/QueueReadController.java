/*
 * Routes queue read results to the listener stored in QueueReadProvider, and calls it only if one
 * is registered. Failures and server errors pass straight through to that listener, while
 * successful responses are filtered on HasError.
 */
package com.dranotor.bookflight.models.airtourmodels.controller;

import android.content.Context;

import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadResponse;

/**
 * analyze responses and send event to the registered listener
 */
public class QueueReadController {
    public static void analyzeQueueReadResponse(QueueReadResponse model,Context context){
        QueueReadProvider.QueueReadListener listener=new QueueReadProvider().getListener();
        if (listener!=null){
            // Only HasError false reaches onQueueReadSuccess; true is silently dropped. The value
            // is unboxed, so a response without HasError throws NullPointerException.
            if (!model.getHasError()) {
               listener.onQueueReadSuccess(model);
            }
        }
    }
    public static void analyzeQueueReadFailed(String message){
        QueueReadProvider.QueueReadListener provider = new QueueReadProvider().getListener();
        if (provider!=null){
            provider.onQueueReadFailed(message);
        }
    }
    public static void analyzeQueueReadServerError(){
        QueueReadProvider.QueueReadListener provider = new QueueReadProvider().getListener();
        if (provider!=null){
            provider.onQueueReadServerError();
        }
    }
}
