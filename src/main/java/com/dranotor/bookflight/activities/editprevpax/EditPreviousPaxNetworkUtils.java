/*
 * Sends an add or update request for a saved passenger through a newly created
 * UpdatePreviousPaxProvider, registering itself as that provider's listener. It then passes the
 * provider's outcome on to one caller-set callback: success with a response, failure with a
 * message, or a server error. The held Context is handed to every provider call. Set the callback
 * before starting a request, because outcomes that arrive with no callback set are only logged.
 */
package com.dranotor.bookflight.activities.editprevpax;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.controller.updatepreviouspax.UpdatePreviousPaxProvider;
import com.dranotor.bookflight.models.UpdatePreviousPaxResponse;
import com.dranotor.bookflight.models.passengers.SinglePerson;

public class EditPreviousPaxNetworkUtils implements UpdatePreviousPaxProvider.OnUpdatePreviousPaxListener {

    private final String TAG = "EditPreviousPaxUtils";
    private Context context;
    private OnEditPreviousPaxNetworkCallback onEditPreviousPaxNetworkCallback;

    public EditPreviousPaxNetworkUtils(Context context){
        this.context = context;
    }

    public void setOnEditPreviousPaxNetworkCallback(OnEditPreviousPaxNetworkCallback onEditPreviousPaxNetworkCallback) {
        this.onEditPreviousPaxNetworkCallback = onEditPreviousPaxNetworkCallback;
    }

    /**
     * A new provider is built on every call, but each one reports back to this same listener, so
     * update and add results reach the same callback through the same three methods.
     */
    public void updatePreviousPax(SinglePerson singlePerson) {
        UpdatePreviousPaxProvider updatePreviousPaxProvider = new UpdatePreviousPaxProvider();
        updatePreviousPaxProvider.setOnUpdatePreviousPaxListener(this);
        updatePreviousPaxProvider.updatePreviousPaxAction(context, singlePerson);
    }

    /**
     * Same flow as updatePreviousPax, except that addPreviousPaxAction is called on the provider.
     */
    public void addPreviousPax(SinglePerson singlePerson) {
        UpdatePreviousPaxProvider updatePreviousPaxProvider = new UpdatePreviousPaxProvider();
        updatePreviousPaxProvider.setOnUpdatePreviousPaxListener(this);
        updatePreviousPaxProvider.addPreviousPaxAction(context, singlePerson);
    }

    @Override
    public void onUpdatePreviousPaxSuccess(UpdatePreviousPaxResponse model) {
        Log.d(TAG, "onUpdatePreviousPaxSuccess ");
        // The null check lets a result that arrives before a callback is set, or after it is
        // cleared, be logged and then dropped without throwing.
        if(onEditPreviousPaxNetworkCallback != null)
            onEditPreviousPaxNetworkCallback.onSuccess(model);
    }

    @Override
    public void onUpdatePreviousPaxFailed(String ErrorMessage) {
        Log.d(TAG, "onUpdatePreviousPaxFailed ");
        if(onEditPreviousPaxNetworkCallback != null)
            onEditPreviousPaxNetworkCallback.onFailure(ErrorMessage);
    }

    @Override
    public void onUpdatePreviousPaxServerError() {
        Log.d(TAG, "onUpdatePreviousPaxServerError ");
        if(onEditPreviousPaxNetworkCallback != null)
            onEditPreviousPaxNetworkCallback.onServerError();
    }

    /**
     * Implemented by the caller that starts the request. Each method mirrors one listener method
     * above and receives that method's argument unchanged.
     */
    public interface OnEditPreviousPaxNetworkCallback{
        void onSuccess(UpdatePreviousPaxResponse updatePreviousPaxResponse);
        void onServerError();
        void onFailure(String errorMessage);
    }
}
