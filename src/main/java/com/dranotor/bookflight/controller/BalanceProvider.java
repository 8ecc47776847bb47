/*
 * Starts the account balance request and keeps the one static listener that BalanceController
 * reads to report the outcome.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.balance.BalanceResultObject;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class BalanceProvider {

    /**
     * Static, so the fresh BalanceProvider instances that BalanceController creates see the
     * listener set through any instance; setting another replaces it.
     */
    private static BalanceProvider.BalanceListener listener;

    public BalanceProvider.BalanceListener getListener() {
        return listener;
    }

    public void setListener(BalanceProvider.BalanceListener listener) {
        this.listener = listener;
    }

    public void BalanceAction(final Context context) {
        // The account path is set on every call because other providers switch ApiClient to
        // api/flight/.
        ApiClient.changeUrl("api/Account/");
        RetrofitRequests.getInstance(context).BalanceProcedure();
    }


    public interface BalanceListener {
        void onBalanceSuccess(BalanceResultObject balance);
        void onBalanceFailed(String error);
        void onBalanceControllerUnauthorizedUser(String unauthorizedMessage);
    }
}
