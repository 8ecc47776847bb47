/*
 * Forwards account charge results to the listener held by ChargeProvider: an error-free response
 * goes to onChargeSuccess with its result object, otherwise onChargeFailed gets the message text;
 * plain failures and unauthorized notices pass straight through.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.chargeBalance.ChargeResponse;

public class ChargeController {

    public static void ChargeSuccess(ChargeResponse chargeResponse) {
        // No method here checks for a null listener, so a ChargeListener must be registered before
        // results arrive.
        ChargeProvider.ChargeListener listener = new ChargeProvider().getListener();
        if (!chargeResponse.getHasError())
            listener.onChargeSuccess(chargeResponse.getResultObject());
        else {
            listener.onChargeFailed(chargeResponse.getMessageText());
        }
    }
    public static void ChargeFailed(String Message) {
        ChargeProvider.ChargeListener listener = new ChargeProvider().getListener();
        listener.onChargeFailed(Message);
    }
    public static void unauthorizedMessage(String unauthorizedMessage) {
        ChargeProvider.ChargeListener listener = new ChargeProvider().getListener();
        listener.onChargeListenerUnauthorizedUser(unauthorizedMessage);

    }
}
