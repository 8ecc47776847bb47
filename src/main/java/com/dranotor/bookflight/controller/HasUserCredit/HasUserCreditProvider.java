/*
 * Holds the single listener for user-credit results and issues the credit check request. The
 * listener lives in a static field, so one set through any instance is what
 * HasUserAccountController later reads through its own new instance. A later set replaces it for
 * all instances.
 */
package com.dranotor.bookflight.controller.HasUserCredit;

import android.content.Context;

import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class HasUserCreditProvider {
    private static OnHasUserCreditListener onHasUserCreditListener;

    public OnHasUserCreditListener getOnHasUserCreditListener() {
        if (onHasUserCreditListener != null)
            return onHasUserCreditListener;
        else
            return null;
    }

    public void setOnHasUserCreditListener(OnHasUserCreditListener onHasUserCreditListener) {
        this.onHasUserCreditListener = onHasUserCreditListener;
    }

    /**
     * Passes the flight path to ApiClient.changeUrl, then issues the check for the given amount
     * through the context's RetrofitRequests instance.
     */
    public void hasUserCreditAction(final Context context, final long amount) {
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).hasUserCredit(amount);
    }

    public interface OnHasUserCreditListener {
        public void onHasUserCredit();

        public void onHasNotGotUserCredit();

        public void onHasUserCreditFailure();

        public void onHasUserCreditServerError();

        public void onHasUserCreditResponseException();
    }
}
