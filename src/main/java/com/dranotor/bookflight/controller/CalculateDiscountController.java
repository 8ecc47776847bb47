/*
 * Passes discount calculation results to the listener held by CalculateDiscountProvider: an
 * error-free response goes whole to onSuccessCalculateDiscount, an errored one or a plain failure
 * goes to onFailureCalculateDiscount with its text, and unauthorized notices go to
 * onUnauthorizedUser.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.CalculateResponse.CalculateDiscountResponse;

public class CalculateDiscountController {

    public static void succeededCalculateResponse(CalculateDiscountResponse calculateDiscountResponse) {

        CalculateDiscountProvider.CalculateDiscountListener listener = new CalculateDiscountProvider().getListener();
        if (listener != null) {
            if (!calculateDiscountResponse.getHasError()) {


                // The full response is passed, not just a result object as the balance and charge
                // controllers pass.
                listener.onSuccessCalculateDiscount(calculateDiscountResponse);
            } else {
                listener.onFailureCalculateDiscount(calculateDiscountResponse.getMessageText());
            }
        }
    }

    public static void failedCalculateResponse(String calculateError) {

        CalculateDiscountProvider.CalculateDiscountListener listener = new CalculateDiscountProvider().getListener();

        if (listener != null)
            listener.onFailureCalculateDiscount(calculateError);
    }
    public static void unauthorizedMessage(String unauthorizedMessage){
        CalculateDiscountProvider.CalculateDiscountListener listener = new CalculateDiscountProvider().getListener();
        // Unlike the other two methods, this one reads the listener without a null check, so one
        // must be set before it runs.
        listener.onUnauthorizedUser(unauthorizedMessage);
    }
}
