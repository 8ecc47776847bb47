/*
 * Holds the one PeopleListener for passenger lists and starts the fetch through RetrofitRequests.
 * The listener field is static, so every new PeopleProvider() shares it, and a later setListener
 * replaces the earlier one for all callers.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

import java.util.List;

public class PeopleProvider {
    private static PeopleListener listener;

    public PeopleListener getListener() {
        return listener;
    }

    public void setListener(PeopleListener listener) {
        PeopleProvider.listener = listener;
    }

    public interface PeopleListener {
        void onPeopleSuccess(List<SinglePerson> people);

        void onPeopleHasError(String errorText);

        void onPeopleServerError();

        void onPeopleNotReceived();
    }

    public void getPeopleAction(Context context) {
        // The flight path is set on ApiClient before the request is issued.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).peopleGetProcedure();
    }

}
