/*
 * Routes a PNR response, a failure message or an unauthorized message to the static PnrListener
 * kept in PnrProvider. No method here checks for a missing listener, so one must be set before any
 * of them runs.
 */
package com.dranotor.bookflight.controller;

import android.text.TextUtils;

import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.pnr.PnrResponse;

public class PnrController {
    public static void AnalyzePNR(PnrResponse response) {
        PnrProvider.PnrListener pnrListener= new PnrProvider().getListener();
        if (!response.getHasError()){
            // A success that has no result object reaches no listener callback.
            if (response.getResultObject()!=null){
                pnrListener.onPnrSuccess(response.getResultObject());
            }
        }else {
            // A non-null code that is not all digits is looked up with Utils.getErrorText; null or
            // digit-only codes go to the message-text branch below.
            if (response.getErrorCode() != null && !TextUtils.isDigitsOnly(response.getErrorCode())) {
                String errorCode = response.getErrorCode();
                String serverErrorText = Utils.getErrorText(errorCode);
                // An empty lookup result sends the fixed unknown-error text; otherwise the
                // server's message text is sent.
                if (TextUtils.isEmpty(serverErrorText)) {
                    pnrListener.onPnrFailed("خطای نامشخص");
                } else {
                    pnrListener.onPnrFailed(response.getMessageText());
                }
            }else {
               // A null or empty message text gets a fixed fallback text instead.
               if (response.getMessageText()!= null && !TextUtils.isEmpty(response.getMessageText())){
                  pnrListener.onPnrFailed(response.getMessageText());
               }else {
                   pnrListener.onPnrFailed("خطایی رخ داده است. لطفا با پشتیبانی تماس بگیرید.");
               }
            }

        }
    }

    public static void FailedPNR(String message){
        PnrProvider.PnrListener pnrListener= new PnrProvider().getListener();
        pnrListener.onPnrFailed(message);
    }

    public static void unauthorizedMessage(String message) {
        PnrProvider.PnrListener listener= new PnrProvider().getListener();
        listener.onUnauthorizedUser(message);
    }
}
