/*
 * Turns the outcome of deleting a saved passenger into calls on the listener held statically by
 * DeletePreviousPaxProvider. Each method fetches that listener through a new provider and does
 * nothing when none is set. Error responses are routed through analyzeDeletePreviousPaxFailed, so
 * both kinds of failure share its message fallback.
 */
package com.dranotor.bookflight.controller.deletepreviouspax;

import android.text.TextUtils;

import com.dranotor.bookflight.models.deletepreviouspax.DeletePreviousPaxResponse;

public class DeletePreviousPaxController {

    public static void analyzeDeletePreviousPaxResponse(DeletePreviousPaxResponse deletePreviousPaxResponse) {
        DeletePreviousPaxProvider deletePreviousPaxProvider = new DeletePreviousPaxProvider();
        DeletePreviousPaxProvider.OnDeletePreviousPaxListener listener = deletePreviousPaxProvider.getOnDeletePreviousPaxListener();
        if (listener != null) {
            if (!deletePreviousPaxResponse.getHasError()) {
                // Success is reported only when ResultObject is true, and always with the value
                // true.
                if (deletePreviousPaxResponse.getResultObject()) {
                    listener.onDeletePreviousPaxSuccess(true);
                }
            } else {
                // OriginalMessageText, not MessageText, is the text passed on for an error
                // response.
                analyzeDeletePreviousPaxFailed(deletePreviousPaxResponse.getOriginalMessageText());
            }
        }
    }

    public static void analyzeDeletePreviousPaxFailed(String message) {
        DeletePreviousPaxProvider deletePreviousPaxProvider = new DeletePreviousPaxProvider();
        DeletePreviousPaxProvider.OnDeletePreviousPaxListener listener = deletePreviousPaxProvider.getOnDeletePreviousPaxListener();
        if (listener != null) {
            // A null or empty message, for example when OriginalMessageText is missing, is
            // replaced by a fixed Persian-language message, so the listener always receives some
            // text.
            if (message == null || TextUtils.isEmpty(message)) {
                listener.onDeletePreviousPaxFailed("مشکلی پیش آمده است! لطفا بعدا مجددا تلاش کنید");
            } else {
                listener.onDeletePreviousPaxFailed(message);
            }
        }
    }

    public static void analyzeDeletePreviousPaxServerError() {
        DeletePreviousPaxProvider deletePreviousPaxProvider = new DeletePreviousPaxProvider();
        DeletePreviousPaxProvider.OnDeletePreviousPaxListener listener = deletePreviousPaxProvider.getOnDeletePreviousPaxListener();
        if (listener != null) {
            listener.onDeletePreviousPaxServerError();
        }
    }


}
