/*
 * Turns the outcome of a passenger-list request into a call on the one PeopleListener held by
 * PeopleProvider. Each entry point reads the current listener anew and does nothing when none is
 * set. A parsed response becomes either the person list or an error text.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.passengers.PeopleResponse;

public class PeopleController {
    public static void analyzePeople(PeopleResponse peopleResponse) {
        PeopleProvider.PeopleListener peopleListener = new PeopleProvider().getListener();
        if (peopleListener != null) {
            // A false getHasError means success, and the person list is passed on as returned,
            // with no null check.
            if (!peopleResponse.getHasError()) {
                peopleListener.onPeopleSuccess(peopleResponse.getPersons());
            } else {
                if (peopleResponse.getMessageText() != null) {
                    peopleListener.onPeopleHasError(peopleResponse.getMessageText());
                } else {
                    // Fixed fallback text, used only when an error response carries no message
                    // text.
                    peopleListener.onPeopleHasError("مشکلی پیش آمده است! لطفا مجددا تلاش کنید");
                }
            }
        }
    }

    public static void peopleFailed(int errorCode) {
        PeopleProvider.PeopleListener peopleListener = new PeopleProvider().getListener();

        // Only 500 and 600 are handled; any other code, 404 for example, reaches no listener
        // callback.
        switch (errorCode) {
            case 500:
                if (peopleListener != null) {
                    peopleListener.onPeopleServerError();
                }
                break;
            case 600:
                if (peopleListener != null) {
                    peopleListener.onPeopleHasError("با عرض پوزش، مشکلی پیش آمده است.");
                }
                break;
        }
    }

    public static void peopleNotReceived(){
        PeopleProvider.PeopleListener peopleListener = new PeopleProvider().getListener();
        if (peopleListener != null){
            peopleListener.onPeopleNotReceived();
        }
    }
}
