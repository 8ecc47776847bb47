/*
 * Starts an account charge request with the given ChargeRequest and keeps the static listener that
 * ChargeController notifies.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.chargeBalance.ChargeRequest;
import com.dranotor.bookflight.models.chargeBalance.ChargeResultObject;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class ChargeProvider {

    /**
     * Static, so the instance ChargeController creates reads the same listener that setListener
     * stored through another instance.
     */
    private static ChargeProvider.ChargeListener listener;

    public ChargeProvider.ChargeListener getListener() {
        return listener;
    }

    public void setListener(ChargeProvider.ChargeListener listener) {
        this.listener = listener;
    }

    public void ChargeAction(final Context context, ChargeRequest chargeRequest) {
        // Shares the account path with BalanceProvider; it is set on every call because other
        // providers switch ApiClient to api/flight/.
        ApiClient.changeUrl("api/Account/");
        RetrofitRequests.getInstance(context).ChargeProcedure(chargeRequest);
    }


    public interface ChargeListener {
        void onChargeSuccess(ChargeResultObject chargeObject);
        void onChargeFailed(String error);
        void onChargeListenerUnauthorizedUser(String unauthorizedMessage);
    }
}
