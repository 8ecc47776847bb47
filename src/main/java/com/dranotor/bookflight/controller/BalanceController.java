/*
 * Forwards balance results to the listener held by BalanceProvider: an error-free response goes to
 * onBalanceSuccess with its result object, an errored one to onBalanceFailed with its message
 * text, and plain failures and unauthorized notices pass straight through.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.balance.BalanceResponse;

public class BalanceController {

    public static void BalanceSuccess(BalanceResponse balanceResponse) {
        // This method and BalanceFailed call the listener without a null check, so one must be
        // registered before they run.
        BalanceProvider.BalanceListener listener = new BalanceProvider().getListener();
        if (!balanceResponse.getHasError())
                listener.onBalanceSuccess(balanceResponse.getResultObject());
            else {
                listener.onBalanceFailed(balanceResponse.getMessageText());
            }
    }
    public static void BalanceFailed(String Message) {
        BalanceProvider.BalanceListener listener = new BalanceProvider().getListener();
        listener.onBalanceFailed(Message);
    }

    public static void unauthorizedMessage(String unauthorizedMessage) {
        BalanceProvider.BalanceListener listener = new BalanceProvider().getListener();
        if(listener!=null)
            listener.onBalanceControllerUnauthorizedUser(unauthorizedMessage);
    }

}
