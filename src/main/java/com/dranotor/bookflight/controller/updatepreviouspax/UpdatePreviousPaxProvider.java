/*
 * Sends a passenger to the user's address book and keeps the listener in a static field.
 * UpdatePreviousPaxController reads it through a new instance of this class. So set the listener
 * before either action; setting another one replaces it for every answer still to come.
 */
package com.dranotor.bookflight.controller.updatepreviouspax;

import android.content.Context;

import com.dranotor.bookflight.models.UpdatePreviousPaxResponse;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

/**
 * Sends an edited passenger (EditPhoneBook) or a new one (AddPhoneBook) to the user's address
 * book. Both answers come back through UpdatePreviousPaxController to the one listener.
 */
public class UpdatePreviousPaxProvider {
    /**
     * Static, so every instance sees the listener set last; while it is null, the controller drops
     * the answers.
     */
    private static OnUpdatePreviousPaxListener onUpdatePreviousPaxListener;

    public void updatePreviousPaxAction(final Context context, final SinglePerson person) {
        // The path is set on each call, so the request goes to api/flight/ whatever path was set
        // before.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).updatePreviousPax(context, person);
    }

    public void addPreviousPaxAction(final Context context, final SinglePerson person) {
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).addPreviousPax(context, person);
    }

    public interface OnUpdatePreviousPaxListener {
        void onUpdatePreviousPaxSuccess(UpdatePreviousPaxResponse response);

        void onUpdatePreviousPaxFailed(String message);

        void onUpdatePreviousPaxServerError();
    }

    public void setOnUpdatePreviousPaxListener(OnUpdatePreviousPaxListener onUpdatePreviousPaxListener) {
        UpdatePreviousPaxProvider.onUpdatePreviousPaxListener = onUpdatePreviousPaxListener;
    }

    public OnUpdatePreviousPaxListener getOnUpdatePreviousPaxListener() {
        return onUpdatePreviousPaxListener;
    }
}
