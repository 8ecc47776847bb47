/*
 * Issues the request to delete a stored passenger entry and keeps the listener that
 * DeletePreviousPaxController reports to. The listener sits in a static field, so whichever
 * instance set it last decides who receives the results.
 */
package com.dranotor.bookflight.controller.deletepreviouspax;

import android.content.Context;

import com.dranotor.bookflight.models.deletepreviouspax.DeletePreviousPaxRequest;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class DeletePreviousPaxProvider {
    private static OnDeletePreviousPaxListener onDeletePreviousPaxListener;

    /**
     * Sets the flight path on ApiClient first, then wraps the phone-book id in a request object
     * and issues the delete.
     */
    public void getDeletePreviousPaxAction(final Context context, final String phoneBookId) {
        ApiClient.changeUrl("api/flight/");
        DeletePreviousPaxRequest deletePreviousPaxRequest = new DeletePreviousPaxRequest();
        deletePreviousPaxRequest.phoneBookId = phoneBookId;
        RetrofitRequests.getInstance(context).deletePreviousPax(deletePreviousPaxRequest);
    }

    public interface OnDeletePreviousPaxListener {
        public void onDeletePreviousPaxSuccess(boolean result);

        public void onDeletePreviousPaxFailed(String message);

        public void onDeletePreviousPaxServerError();
    }

    public void setOnDeletePreviousPaxListener(OnDeletePreviousPaxListener onDeletePreviousPaxListener) {
        this.onDeletePreviousPaxListener = onDeletePreviousPaxListener;
    }

    public OnDeletePreviousPaxListener getOnDeletePreviousPaxListener() {
        return onDeletePreviousPaxListener;
    }



}
