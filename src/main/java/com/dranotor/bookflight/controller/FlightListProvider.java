/*
 * Builds flight search requests from the shared UserData singleton and the saved reservation type,
 * then sends them through RetrofitRequests, and keeps the one static listener that
 * FlightListController reports results to. FlightListAction builds one leg when the reservation
 * type is 1, with itemPosition picking the outbound or return direction, and one or two legs when
 * the type is 2. multiDestinationFlightRequestAction instead takes the legs already stored in
 * UserData. Both call ApiClient.CancelAll and set the flight path before sending, and both fill
 * the passenger counts the same way.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.calendar.Roozh;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.FlightRequest;
import com.dranotor.bookflight.models.Origin;
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.PassengerTypeQuantity;
import com.dranotor.bookflight.models.TravelerInfoSummary;
import com.dranotor.bookflight.models.searchModel.Searches;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

import java.util.ArrayList;
import java.util.List;

public class FlightListProvider {

    /**
     * Static, so every FlightListProvider instance, including the throwaway ones
     * FlightListController creates, shares one listener; a new setListener call replaces the old
     * one.
     */
    private static FlightListListener listener;

    public void setListener(FlightListListener listener) {
        FlightListProvider.listener = listener;
    }

    public FlightListListener getListener() {
        return listener;
    }

    /**
     * Fills flightRequestModel in place; itemPosition matters only when the reservation type is 1.
     */
    public void FlightListAction(final Context context, FlightRequest flightRequestModel, int itemPosition) {

        // The path is set on every call because other providers switch ApiClient to other paths
        // such as api/Account/.
        ApiClient.CancelAll();
        ApiClient.changeUrl("api/flight/");

        UserData userData=UserData.getInstance();
        // Read once and compared with int literals below, which unboxes it, so a null from
        // SharedPrefManager would throw NullPointerException.
        Integer resrvType=new SharedPrefManager(context).getReservationType();
        //set passenger Info
        List<PassengerTypeQuantity> passengerTypeQuantityList=new ArrayList<PassengerTypeQuantity>();

        // Codes 1, 2 and 3 carry the adult, child and infant counts; all three entries are always
        // added, even when a count is zero.
        PassengerTypeQuantity typeQuantityAdult=new PassengerTypeQuantity();
        typeQuantityAdult.setCode(1);
        typeQuantityAdult.setQuantity(userData.getAdult());
        passengerTypeQuantityList.add(typeQuantityAdult);

        PassengerTypeQuantity typeQuantityChild=new PassengerTypeQuantity();
        typeQuantityChild.setCode(2);
        typeQuantityChild.setQuantity(userData.getChild());
        passengerTypeQuantityList.add(typeQuantityChild);

        PassengerTypeQuantity typeQuantityInfant=new PassengerTypeQuantity();
        typeQuantityInfant.setCode(3);
        typeQuantityInfant.setQuantity(userData.getInfant());
        passengerTypeQuantityList.add(typeQuantityInfant);

        // If no branch below runs, for example reservation type 1 with itemPosition 3, then roozh,
        // origin and destination keep their constructor defaults and are still sent.
        Roozh roozh=new Roozh();
        Origin origin=new Origin();
        Origin destination=new Origin();



        // Outbound leg: converts the departure date and searches from origin to destination.
        if (itemPosition==1 &&resrvType==1) {
            roozh.PersianToGregorian(userData.getDepartureDate().getPersianYear(),
                    userData.getDepartureDate().getPersianMonth() + 1,
                    userData.getDepartureDate().getPersianDay());
            origin.setLocationCode(userData.getOrigin().getCode());
            origin.setIsMultiEndPoint(userData.getOrigin().isMultiEndPoint());
            destination.setLocationCode(userData.getDestination().getCode());
            destination.setIsMultiEndPoint(userData.getDestination().isMultiEndPoint());
        }

        else if (itemPosition==2 &&resrvType==1) {
            // Return leg: converts the return date and swaps the endpoints, so the search runs
            // from the user's destination back to the origin.
            roozh.PersianToGregorian(userData.getReturnDate().getPersianYear(),
                    userData.getReturnDate().getPersianMonth() + 1,
                    userData.getReturnDate().getPersianDay());
            origin.setLocationCode(userData.getDestination().getCode());
            origin.setIsMultiEndPoint(userData.getDestination().isMultiEndPoint());
            destination.setLocationCode(userData.getOrigin().getCode());
            destination.setIsMultiEndPoint(userData.getOrigin().isMultiEndPoint());
        }

        // Type 2 always starts with the outbound leg, whatever itemPosition is; a second leg may
        // be added below.
        if (resrvType==2){
            roozh.PersianToGregorian(userData.getDepartureDate().getPersianYear(),
                    userData.getDepartureDate().getPersianMonth() + 1,
                    userData.getDepartureDate().getPersianDay());
            origin.setLocationCode(userData.getOrigin().getCode());
            origin.setIsMultiEndPoint(userData.getOrigin().isMultiEndPoint());
            destination.setLocationCode(userData.getDestination().getCode());
            destination.setIsMultiEndPoint(userData.getDestination().isMultiEndPoint());
        }

        OriginDestinationInformation originDestinationInformation=new OriginDestinationInformation();
        originDestinationInformation.setDestination(destination);
        originDestinationInformation.setOrigin(origin);
        // Built by plain concatenation, so if the getters return 2020, 3 and 5 the value is
        // "2020-3-5T00:00:00", with no zero padding.
        originDestinationInformation.setDepartureDateTime(roozh.getYear()+"-"+roozh.getMonth()+"-"+roozh.getDay()+"T00:00:00");



        List<OriginDestinationInformation> originDestinationInformationList=new ArrayList<OriginDestinationInformation>();
        originDestinationInformationList.add(originDestinationInformation);
        TravelerInfoSummary travelerInfoSummary=new TravelerInfoSummary();
        travelerInfoSummary.setPassengerTypeQuantities(passengerTypeQuantityList);

        // Round trip under type 2: a second leg with the same two Origin objects in swapped roles,
        // so both legs reference the same endpoint instances.
        if (resrvType==2 && userData.isRounded() ){

            OriginDestinationInformation originDestinationInformation1=new OriginDestinationInformation();
            originDestinationInformation1.setDestination(origin);
            originDestinationInformation1.setOrigin(destination);
            // Reusing roozh here is harmless only because the first leg's date string was already
            // built above; moving this conversion earlier would give both legs the return date.
            roozh.PersianToGregorian(userData.getReturnDate().getPersianYear(),
                    userData.getReturnDate().getPersianMonth() + 1,
                    userData.getReturnDate().getPersianDay());
            originDestinationInformation1.setDepartureDateTime(roozh.getYear()+"-"+roozh.getMonth()+"-"+roozh.getDay()+"T00:00:00");
            originDestinationInformationList.add(originDestinationInformation1);
        }

        // The adult count is set on the request as well as inside the passenger list.
        flightRequestModel.setAdultCount(userData.getAdult());
        flightRequestModel.setOriginDestinationInformations(originDestinationInformationList);
        flightRequestModel.setTravelerInfoSummary(travelerInfoSummary);
        // Reads the reservation type from SharedPrefManager again rather than reusing resrvType.
        flightRequestModel.setReservationType(new SharedPrefManager(context).getReservationType());

        RetrofitRequests.getInstance(context).FlightListProcedure(flightRequestModel);
    }


    /**
     * Sends a multi-destination search with trip type 3 and reservation type 2 fixed; the legs,
     * dates included, must already be stored in UserData, since nothing here builds or converts
     * them.
     */
    public void multiDestinationFlightRequestAction(Context context, FlightRequest flightRequest) {
        ApiClient.CancelAll();
        ApiClient.changeUrl("api/flight/");

        UserData userData = UserData.getInstance();

        flightRequest.setTripType(3);

        //set passenger Info
        List<PassengerTypeQuantity> passengerTypeQuantityList = new ArrayList<PassengerTypeQuantity>();

        // Same passenger list as in FlightListAction: codes 1, 2 and 3 for adults, children and
        // infants, with every entry added.
        PassengerTypeQuantity typeQuantityAdult = new PassengerTypeQuantity();
        typeQuantityAdult.setCode(1);
        typeQuantityAdult.setQuantity(userData.getAdult());
        passengerTypeQuantityList.add(typeQuantityAdult);

        PassengerTypeQuantity typeQuantityChild = new PassengerTypeQuantity();
        typeQuantityChild.setCode(2);
        typeQuantityChild.setQuantity(userData.getChild());
        passengerTypeQuantityList.add(typeQuantityChild);

        PassengerTypeQuantity typeQuantityInfant = new PassengerTypeQuantity();
        typeQuantityInfant.setCode(3);
        typeQuantityInfant.setQuantity(userData.getInfant());
        passengerTypeQuantityList.add(typeQuantityInfant);

        TravelerInfoSummary travelerInfoSummary = new TravelerInfoSummary();
        travelerInfoSummary.setPassengerTypeQuantities(passengerTypeQuantityList);

        flightRequest.setAdultCount(userData.getAdult());
        // The stored leg list is handed over unchanged; there is no date conversion or endpoint
        // check here.
        flightRequest.setOriginDestinationInformations(userData.getOriginDestinationInformationList());
        flightRequest.setTravelerInfoSummary(travelerInfoSummary);
        // Fixed at 2 here, unlike FlightListAction, which reads the value from SharedPrefManager.
        flightRequest.setReservationType(2);

        RetrofitRequests.getInstance(context).FlightListProcedure(flightRequest);

    }

    /**
     * Delegates to RetrofitRequests.cancelFlight and does not touch the listener.
     */
    public void cancelGetFlights(Context context) {
        RetrofitRequests.getInstance(context).cancelFlight();
    }

    /**
     * Callbacks that FlightListController fires: a received list, a 500 server error, a
     * message-bearing error and a search that returned nothing.
     */
    public interface FlightListListener {
        void onListSuccess(Searches flightListModel);

        void onFlightServerError();

        void onListHasError(String errorMessage);

        void onFlightsNotReceived();
    }
}
