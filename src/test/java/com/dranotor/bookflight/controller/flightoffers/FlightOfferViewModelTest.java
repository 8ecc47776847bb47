/*
 * Checks the flight-offer view model against a local test API server. Each test runs a request
 * built by AirTourUtils for the UserData route, then idles the main looper until the view model's
 * LiveData list is non-empty, and checks which list it filled.
 */
package com.dranotor.bookflight.controller.flightoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.airtourmodels.AirTourUtils;
import com.dranotor.bookflight.models.calendar.FlightOffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

import stub.ApiServer;
import testsupport.Host;

/**
 * The flight-offer calendar's data: the cheapest fare of each of the next 30 days of the route in
 * UserData, as the stub server's timetable gives it, sorted into the depart or return list.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightOfferViewModelTest {

    private ApiServer server;
    private FlightOfferViewModel viewModel;

    @Before
    public void setUp() {
        server = Host.startServer();
        // Set before the view model is built, since the offer requests below read the route from
        // UserData.
        UserData.getInstance().setOrigin(new City("THR", "تهران", 1));
        UserData.getInstance().setDestination(new City("MHD", "مشهد", 1));
        viewModel = new FlightOfferViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void departOffersAreTheDailyCheapestFares() {
        server.setPrice("EP3811", 1900000, 1425000, 190000);

        viewModel.getFlightOffers(AirTourUtils.getInstance().createDepartFlightOfferRequest());
        // Idles the main looper so the posted LiveData value is delivered, and fails after 10
        // seconds.
        Host.waitUntil(() -> !viewModel.getFlightOffersData().getValue().isEmpty(), 10000);

        List<FlightOffer> offers = viewModel.getFlightOffersData().getValue();
        // One entry per day from today, 30 in all, each at the 1900000 set above.
        assertEquals(30, offers.size());
        assertEquals(LocalDate.now().toString(), offers.get(0).getDepartureDate());
        for (FlightOffer offer : offers)
            assertEquals(1900000L, (long) offer.getPrice());
    }

    @Test
    public void reversedRouteResultFillsTheReturnList() {
        // Turns the view model to the return side before the request is made.
        viewModel.setDepartDateSelected(false);
        viewModel.getFlightOffers(AirTourUtils.getInstance().createReturnFlightOfferRequest());
        Host.waitUntil(() -> !viewModel.getFlightOffersData().getValue().isEmpty(), 10000);

        assertEquals(2700000L, (long) viewModel.getFlightOffersData().getValue().get(0).getPrice());
        // No depart request ran in this test, so the depart list posted here is empty, while the
        // return result still counts as already fetched.
        viewModel.postDepartFlightOffers();
        assertTrue(viewModel.getFlightOffersData().getValue().isEmpty());
        assertTrue(viewModel.isRequestedFlightOfferAlreadyExisting());
    }
}
