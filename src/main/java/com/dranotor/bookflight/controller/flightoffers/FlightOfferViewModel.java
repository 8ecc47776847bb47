/*
 * Keeps depart and return flight offers and publishes one of the two lists through a LiveData,
 * chosen by whether the depart date is selected. getFlightOffers(request) registers this object as
 * the static FlightOffersProvider listener, empties both lists, publishes the empty depart list
 * and starts the request. FlightOffersController later calls onFlightOffersSuccess, which files
 * the result as depart or return by comparing route codes taken from UserData. The same list
 * objects are published every time, so observers hold the live lists, not snapshots.
 */
package com.dranotor.bookflight.controller.flightoffers;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.calendar.FlightOffer;
import com.dranotor.bookflight.models.calendar.FlightOffersRequest;
import com.dranotor.bookflight.models.calendar.FlightOffersResultObject;

import java.util.ArrayList;
import java.util.List;

public class FlightOfferViewModel extends AndroidViewModel implements FlightOffersProvider.FlightOffersListener {

    private final String TAG = "FlightOfferViewModel";
    private Context context;
    /**
     * setValue is only allowed on the main thread, so getFlightOffers and the success callback
     * that publishes here must run there.
     */
    private MutableLiveData<List<FlightOffer>> flightOffersData;
    private FlightOffersProvider flightOffersProvider;
    private List<FlightOffer> departFlightOffers = new ArrayList<>();
    private List<FlightOffer> returnFlightOffers = new ArrayList<>();
    /**
     * Route keys from the last success: the reverse route first, then the requested one. Example:
     * origin AAA and destination BBB give BBBAAA, AAABBB.
     */
    private List<String> flightOffersList = new ArrayList<>();
    /**
     * Defaults to true, so the depart list is published until this is set to false.
     */
    private boolean isDepartDateSelected = true;

    public FlightOfferViewModel(Application application) {
        super(application);
        context = application;
        flightOffersData = new MutableLiveData<>();
    }

    public boolean isDepartDateSelected() {
        return isDepartDateSelected;
    }

    public void setDepartDateSelected(boolean departDateSelected) {
        isDepartDateSelected = departDateSelected;
    }

    /**
     * The provider is created once. Its listener field is static, so this registration replaces
     * any listener set elsewhere, including another instance of this view model.
     */
    private void refreshFlightOfferProvider() {
        if(flightOffersProvider == null) {
            flightOffersProvider = new FlightOffersProvider();
            flightOffersProvider.setFlightOffersListener(this);
        }
    }

    /**
     * synchronized only serializes calls on this instance. Publishing the cleared depart list lets
     * observers see an empty state before the new result arrives.
     */
    public synchronized void getFlightOffers(FlightOffersRequest flightOffersRequest) {
        refreshFlightOfferProvider();
        departFlightOffers.clear();
        returnFlightOffers.clear();
        flightOffersData.setValue(departFlightOffers);
        flightOffersProvider.FlightOffersAction(context, flightOffersRequest);
    }


    @Override
    public void onFlightOffersSuccess(FlightOffersResultObject flightOffersResultObject) {
        Log.d(TAG, "onFlightOffersSuccess: ");
        UserData userData = UserData.getInstance();
        String requestedFlightOfferString = userData.getOrigin().getCode() + userData.getDestination().getCode();
        String reverseRequestedFlightOfferString = userData.getDestination().getCode() + userData.getOrigin().getCode();
        flightOffersList.clear();
        flightOffersList.add(reverseRequestedFlightOfferString);
        flightOffersList.add(requestedFlightOfferString);
        // Example: user route AAA to BBB. A result from AAA to BBB builds AAABBB, which matches,
        // so it goes to depart. A result from BBB to AAA, or any other route, goes to return.
        String requestReturnString = flightOffersResultObject.getOrigin() + flightOffersResultObject.getDestination();
        if(requestedFlightOfferString.equals(requestReturnString)) {
            departFlightOffers.clear();
            departFlightOffers.addAll(flightOffersResultObject.getFlightOffers());

        } else {
            returnFlightOffers.clear();
            returnFlightOffers.addAll(flightOffersResultObject.getFlightOffers());
        }
        // Publishing depends on the current selection, so return offers that arrive while depart
        // is selected are stored but not shown until postReturnFlightOffers is called.
        postFlightOffers();
    }

    private void postFlightOffers() {
        if(isDepartDateSelected()) {
            postDepartFlightOffers();
        } else {
            postReturnFlightOffers();
        }
    }

    public void postDepartFlightOffers() {
        flightOffersData.setValue(departFlightOffers);
    }

    public void postReturnFlightOffers() {
        flightOffersData.setValue(returnFlightOffers);
    }

    /**
     * Failures and server errors are only logged, so the LiveData keeps the empty list published
     * by getFlightOffers.
     */
    @Override
    public void onFlightOffersFailed(String message) {
        Log.d(TAG, "onFlightOffersFailed: ");
    }

    @Override
    public void onFlightOffersServerError() {
        Log.d(TAG, "onFlightOffersServerError: ");
    }

    public MutableLiveData<List<FlightOffer>> getFlightOffersData() {
        return flightOffersData;
    }

    /**
     * Despite the shared name, this returns the route keys from the last success, not the offers.
     */
    public List<String> getFlightOffers() {
        return flightOffersList;
    }

    /**
     * Returns true when the current route string equals either stored key. Because both directions
     * are stored, after a success for AAA to BBB a request for BBB to AAA also matches. Before any
     * success the list is empty and the result is false.
     */
    public boolean isRequestedFlightOfferAlreadyExisting() {
        boolean alreadyExist = false;
        UserData userData = UserData.getInstance();
        String requestedFlightOfferString = userData.getOrigin().getCode() + userData.getDestination().getCode();
        List<String> offers = getFlightOffers();
        for (String offer : offers) {
            if (offer.equals(requestedFlightOfferString)) {
                alreadyExist = true;
                break;
            }
        }
        return alreadyExist;
    }
    /**
     * The contents are exchanged through a copy, and the list objects stay the same. The LiveData
     * is not re-set here, so a post method must be called for observers to be notified.
     */
    public void swapDepartAndReturnFlightOffers() {
        List<FlightOffer> temp = new ArrayList<>();
        temp.addAll(departFlightOffers);
        departFlightOffers.clear();
        departFlightOffers.addAll(returnFlightOffers);
        returnFlightOffers.clear();
        returnFlightOffers.addAll(temp);
    }
}
