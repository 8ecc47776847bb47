package com.dranotor.bookflight.controller.updatepreviouspax;

import android.text.TextUtils;

import com.dranotor.bookflight.models.UpdatePreviousPaxResponse;

/**
 * Turns the add/edit passenger answers from RetrofitRequests into UpdatePreviousPaxProvider
 * listener calls.
 */
public class UpdatePreviousPaxController {

    /**
     * HasError true goes to the failure path with MessageText (OriginalMessageText when that is
     * empty); anything else is a success carrying the saved passenger.
     */
    public static void analyzeUpdatePreviousPaxResponse(UpdatePreviousPaxResponse response) {
        UpdatePreviousPaxProvider.OnUpdatePreviousPaxListener listener = new UpdatePreviousPaxProvider().getOnUpdatePreviousPaxListener();
        if (listener == null)
            return;
        if (response == null) {
            analyzeUpdatePreviousPaxFailed(null);
        } else if (Boolean.TRUE.equals(response.getHasError())) {
            String message = response.getMessageText();
            analyzeUpdatePreviousPaxFailed(TextUtils.isEmpty(message) ? response.getOriginalMessageText() : message);
        } else {
            listener.onUpdatePreviousPaxSuccess(response);
        }
    }

    /**
     * A null or empty message is replaced by a fixed default text.
     */
    public static void analyzeUpdatePreviousPaxFailed(String message) {
        UpdatePreviousPaxProvider.OnUpdatePreviousPaxListener listener = new UpdatePreviousPaxProvider().getOnUpdatePreviousPaxListener();
        if (listener != null) {
            if (TextUtils.isEmpty(message))
                listener.onUpdatePreviousPaxFailed("مشکلی پیش آمده است! لطفا بعدا مجددا تلاش کنید");
            else
                listener.onUpdatePreviousPaxFailed(message);
        }
    }

    public static void analyzeUpdatePreviousPaxServerError() {
        UpdatePreviousPaxProvider.OnUpdatePreviousPaxListener listener = new UpdatePreviousPaxProvider().getOnUpdatePreviousPaxListener();
        if (listener != null)
            listener.onUpdatePreviousPaxServerError();
    }
}
