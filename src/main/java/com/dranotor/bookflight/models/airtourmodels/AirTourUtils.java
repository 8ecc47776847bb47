/*
 * Singleton helper for the flight-search and booking screens, working mostly through the shared
 * UserData singleton. It turns the location and trip-type choice into a search-mode constant and
 * also records the round-trip flag. Its validators return the first error message, or null when
 * input is complete. It reorders search results so that full flights come last. For a picked
 * return flight, it stores the pricing and total in UserData, passes the proposal to
 * FlightController and reposts the sticky PickedFlight event with an updated BookRequest. It also
 * builds calendar offer requests from the selected origin and destination codes, swapped for the
 * return direction.
 */
package com.dranotor.bookflight.models.airtourmodels;

import android.content.Context;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.PickedFlight;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.FlightRequest;
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.bookModel.TransporterInfo;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.calendar.FlightOffersRequest;
import com.dranotor.bookflight.models.searchModel.FlightDetail;
import com.dranotor.bookflight.models.searchModel.FlightGroup;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.models.searchModel.Pricing;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AirTourUtils {
    private static AirTourUtils airTourUtilsInstance;

    private AirTourUtils() {

    }

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static AirTourUtils getInstance() {
        if (airTourUtilsInstance == null)
            airTourUtilsInstance = new AirTourUtils();

        return airTourUtilsInstance;

    }

    /**
     * Has the side effect of setting UserData's rounded flag. Only the three explicit pairs are
     * matched; every other pair falls into the last branch. For example, (1, 2) gives
     * TWO_WAY_DOMESTIC (200) with rounded true, while (2, 2) or (3, 1) both give TWO_WAY_FOREIGN
     * (400) with rounded true.
     */
    public int updateFlightType(int flightLocation, int flightType) {

        if (flightLocation == 1 && flightType == 1) {
            UserData.getInstance().setRounded(false);
            return AirToursConstants.ONE_WAY_DOMESTIC;
        } else if (flightLocation == 1 && flightType == 2) {
            UserData.getInstance().setRounded(true);
            return AirToursConstants.TWO_WAY_DOMESTIC;
        } else if (flightLocation == 2 && flightType == 1) {
            UserData.getInstance().setRounded(false);
            return AirToursConstants.ONE_WAY_FOREIGN;
        } else {
            UserData.getInstance().setRounded(true);
            return AirToursConstants.TWO_WAY_FOREIGN;
        }

    }

    /**
     * Maps class indices 0 to 4 to localized labels, for example 2 to business_class_fa. Any other
     * index returns an empty string, not null.
     */
    public String getFlightClassType(Context context, int type) {
        String value = "";

        switch (type) {
            case 0:
                value = context.getResources().getString(R.string.all_classes_fa);
                break;
            case 1:
                value = context.getResources().getString(R.string.economy_class_fa);
                break;
            case 2:
                value = context.getResources().getString(R.string.business_class_fa);
                break;

            case 3:
                value = context.getResources().getString(R.string.first_class_fa);
                break;

            case 4:
                value = context.getResources().getString(R.string.premium_class_fa);
                break;

        }
        return value;

    }

    public boolean isOriginAndDestinationSelected() {
        UserData userData = UserData.getInstance();

        return (userData.getDestination() != null && userData.getOrigin() != null);
    }

    /**
     * Checks run in a fixed order and only the first failure is reported; for example, if the
     * destination is missing, select_dst_err is returned even when the date is also 0. A
     * departureDate of 0 counts as not chosen. A null result means every check passed.
     */
    public String validateOneWayDomesticFlight(Context context, int departureDate) {
        String errorMessage = null;
        UserData userData = UserData.getInstance();

        if (userData.getOrigin() == null) {
            errorMessage = context.getResources().getString(R.string.select_org_err);
        } else if (userData.getDestination() == null) {
            errorMessage = context.getResources().getString(R.string.select_dst_err);
        } else if (departureDate == 0) {
            errorMessage = context.getResources().getString(R.string.departure_date_error);
        } else if (userData.getAdult() == 0) {
            errorMessage = context.getResources().getString(R.string.select_pax_error);
        }

        return errorMessage;
    }

    /**
     * Same order as the one-way check, with the return date checked after the departure date and
     * before the adult count.
     */
    public String validateTwoWayDomesticFlight(Context context, int departureDate, int returnDate) {
        String errorMessage = null;
        UserData userData = UserData.getInstance();

        if (userData.getOrigin() == null) {
            errorMessage = context.getResources().getString(R.string.select_org_err);
        } else if (userData.getDestination() == null) {
            errorMessage = context.getResources().getString(R.string.select_dst_err);
        } else if (departureDate == 0) {
            errorMessage = context.getResources().getString(R.string.departure_date_error);
        } else if (returnDate == 0) {
            errorMessage = context.getResources().getString(R.string.return_date_error);
        } else if (userData.getAdult() == 0) {
            errorMessage = context.getResources().getString(R.string.select_pax_error);
        }

        return errorMessage;
    }

    /**
     * Rebuilds the given list in place and returns that same list. Non-full proposals keep their
     * relative order at the front, and proposals whose first group's status equals the
     * full_capacity string follow them. Proposals with a null or empty status are skipped and so
     * are missing from the result. Each proposal needs at least one flight group.
     */
    public List<FlightProposal> reorderFullFlightProposal(Context context, List<FlightProposal> adapterData) {
        List<FlightProposal> fullCapacityItems = new ArrayList<>();
        List allData = new ArrayList<>();

        for (FlightProposal item : adapterData) {
            FlightGroup flightGroups = item.getFlightGroups().get(0);
            if (flightGroups.getStatusName() == null || flightGroups.getStatusName().equals(""))
                continue;

            if (flightGroups.getStatusName().equals(context.getString(R.string.full_capacity))) {
                fullCapacityItems.add(item);
            } else {
                allData.add(item);
            }
        }

        // The list is cleared only after the loop, because the loop iterates this same list.
        adapterData.clear();
        adapterData.addAll(allData);
        adapterData.addAll(fullCapacityItems);

        return adapterData;


    }

    /**
     * Precondition: a sticky PickedFlight must already be posted; EventBus returns null when there
     * is none, and pickedFlightEvent.getRequest() then throws.
     */
    public void setUpReturnFlightInfo(FlightRequest flightRequest, FlightProposal returnFlightProposal) {
        UserData userData = UserData.getInstance();
        userData.setBackPricings(returnFlightProposal.getPricing());
        userData.setBackTotal(returnFlightProposal.getTotal());

        FlightController.getOurInstance().setReturnFlight(returnFlightProposal);

        userData.setBackPricings(returnFlightProposal.getPricing());
        userData.setBackTotal(returnFlightProposal.getTotal());

        PickedFlight pickedFlightEvent = EventBus.getDefault().getStickyEvent(PickedFlight.class);
        BookRequest request = pickedFlightEvent.getRequest();

        setUpFlightDetails(request, returnFlightProposal, flightRequest);
    }


    /**
     * Builds the transporter info from the first flight group, its first flight detail, the first
     * pricing entry and the request's first origin-destination entry, so all of these lists must
     * be non-empty. It attaches the info to the existing BookRequest and reposts it in a new
     * PickedFlight; postSticky replaces the earlier sticky event of the same class.
     */
    private void setUpFlightDetails(BookRequest request, FlightProposal returnFlightProposal, FlightRequest flightRequest) {
        FlightGroup groups = returnFlightProposal.getFlightGroups().get(0);
        FlightDetail flightDetail = groups.getFlightDetails().get(0);

        // The total of the first pricing entry is the value passed to TransporterPassengersInfo.
        long passengers = returnFlightProposal.getPricing().get(0).getTotal();

        TransporterPassengersInfo transporterPassengersInfo = new TransporterPassengersInfo(passengers);

        TransporterInfo transporterInfo = new TransporterInfo();
        transporterInfo.setAircraftName(flightDetail.getAircraft());
        transporterInfo.setAirlineCode(groups.getAirlineCode());
        transporterInfo.setOriginDestinationInformation(flightRequest.getOriginDestinationInformations().get(0));
        transporterInfo.setFlightClass(groups.getClass_());
        transporterInfo.setId(String.valueOf(flightDetail.getId()));

        transporterPassengersInfo.setTransporterInfo(transporterInfo);
        request.setTransporterPassengersInfoes(transporterPassengersInfo);

        PickedFlight fligth = new PickedFlight();
        fligth.setRequest(request);
        EventBus.getDefault().postSticky(fligth);

    }

    /**
     * The codes are copied only when both origin and destination are set; otherwise the request is
     * returned as its constructor left it.
     */
    public FlightOffersRequest createDepartFlightOfferRequest() {
        FlightOffersRequest flightOffersRequest = new FlightOffersRequest();
        UserData user = UserData.getInstance();

        if (user.getOrigin() != null && user.getDestination() != null) {
            flightOffersRequest.origin = user.getOrigin().getCode();
            flightOffersRequest.destination = user.getDestination().getCode();
        }

        return flightOffersRequest;
    }

    /**
     * Swaps the direction: with origin X and destination Y selected, the request asks for offers
     * from Y to X.
     */
    public FlightOffersRequest createReturnFlightOfferRequest() {
        FlightOffersRequest flightOffersRequest = new FlightOffersRequest();
        UserData user = UserData.getInstance();
        if (user.getOrigin() != null && user.getDestination() != null) {
            flightOffersRequest.origin = user.getDestination().getCode();
            flightOffersRequest.destination = user.getOrigin().getCode();
        }
        return flightOffersRequest;
    }
}
