/*
 * Robolectric test of Hotel_FlightTicketsActivity. Before each test it starts the stub server and
 * logs a user in through Host. bookOneTicketByCredit then books a ticket directly through the
 * Retrofit ApiInterface, searching first and booking the first proposal it gets. The test then
 * opens the tickets screen, checks the first tab's title, and waits until that tab's flight
 * fragment lists exactly one row, matching the ticket count the server keeps for the account.
 */
package com.dranotor.bookflight.activities.HotelFlightBooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.models.FlightRequest;
import com.dranotor.bookflight.models.Origin;
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.bookModel.Passenger;
import com.dranotor.bookflight.models.bookModel.TransporterInfo;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.ApiInterface;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Collections;

import stub.ApiServer;
import testsupport.Host;

/**
 * The tickets screen of flavors with hotels (the home menu's "my tickets" there), opened on its
 * own since this flavor has none: its first tab lists the user's flight tickets the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelFlightTicketsTest {

    /**
     * Stub server per test, stopped in tearDown.
     */
    private ApiServer server;
    /**
     * Application context, used to build the API client.
     */
    private Application app;

    @Before
    public void setUp() {
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        // Logging in before each test makes both the direct booking and the tickets list run as
        // this account.
        Host.logIn("user@example.com", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void flightTabListsTheUsersTickets() throws Exception {
        bookOneTicketByCredit();
        Host.home(); // the splash stores the airport lists the ticket rows name their cities from
        Hotel_FlightTicketsActivity screen = Robolectric.buildActivity(Hotel_FlightTicketsActivity.class)
                .setup().windowFocusChanged(true).get();

        TabLayout tabs = screen.findViewById(R.id.tab_hotel_flight);
        assertEquals(screen.getString(R.string.my_flight_tickets), tabs.getTabAt(0).getText().toString());
        ViewPager pager = screen.findViewById(R.id.view_pager_hotel_flight);
        // Takes the first page's fragment from the pager's own adapter and reads its tickets list.
        FlightTicketFragment flights = (FlightTicketFragment) ((HotelFlightsPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = flights.getView().findViewById(R.id.hotel_tickets_recyclerView);
        // The list loads asynchronously, so this waits up to 10 seconds for one row; the
        // server-side count is then checked too, tying the row to the single booking.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1, 10000);
        assertEquals(1, server.getTicketCount("user@example.com"));
    }

    private void bookOneTicketByCredit() throws Exception {
        // The base path is changed before getClient, so the client built here is expected to send
        // its requests under the flight path.
        ApiClient.changeUrl("api/flight/");
        ApiInterface api = ApiClient.getClient(app, 100).create(ApiInterface.class);
        OriginDestinationInformation leg = new OriginDestinationInformation();
        Origin from = new Origin();
        from.setLocationCode("THR");
        Origin to = new Origin();
        to.setLocationCode("MHD");
        leg.setOrigin(from);
        leg.setDestination(to);
        // The date is sent as text in yyyy-MM-ddTHH:mm:ss form, at midnight three days from today.
        leg.setDepartureDateTime(LocalDate.now().plusDays(3) + "T00:00:00");
        FlightRequest search = new FlightRequest();
        search.setOriginDestinationInformations(Collections.singletonList(leg));
        search.setAdultCount(1);
        // Synchronous search call; the first proposal returned is the one that gets booked.
        FlightProposal proposal = api.getAvailableFlights(search).execute().body().getFlightProposals().get(0);

        Passenger passenger = new Passenger();
        passenger.setAgeType(1);
        passenger.setEnglishFirstName("Sara");
        passenger.setEnglishLastName("Ahmadi");
        passenger.setPersianFirstName("سارا");
        passenger.setPersianLastName("احمدی");
        passenger.setDocumentNumber("0012345678");
        // The passenger's price is copied from the proposal's first pricing total, so the booking
        // carries the price the search returned.
        passenger.setTotalPrice(proposal.getPricing().get(0).getTotal());
        TransporterInfo transporter = new TransporterInfo();
        // The proposal's id is what links this booking to the searched fare.
        transporter.setId(proposal.getId());
        TransporterPassengersInfo info = new TransporterPassengersInfo(1);
        info.setTransporterInfo(transporter);
        info.setPassengers(Collections.singletonList(passenger));
        BookRequest request = new BookRequest();
        request.setTransporterPassengersInfoes(info);
        request.setPaymentType(2);
        Result result = api.bookFlight(request).execute().body();
        // The server's message text is used as the failure message, so a rejected booking shows
        // why it failed.
        assertFalse(result.getMessageText(), result.getHasError());
    }
}
