/*
 * Robolectric tests that reach the flight details screen through the real search screens, against
 * a stub API server started before each test and stopped after it. The international path opens
 * FlightForeignActivity and clicks its first row. The domestic round trip picks flights by number,
 * first on DepartFlightActivity and then on ReturnFlightActivity. Each test then presses the rules
 * or buy button and checks what opens: the rules fragment's pager, the DomesticTicketRulesActivity
 * tabs, or LogIn followed by PassengerActivity. Trip input is shared through the UserData
 * singleton and SharedPrefManager, so setUp clears the trip and each path fills it before it
 * builds a search activity.
 */
package com.dranotor.bookflight.activities.FlightDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.DepartFlightActivity;
import com.dranotor.bookflight.activities.FlightDetails.Fragments.ParentTicketRulesFragment;
import com.dranotor.bookflight.activities.DepartFlight.FlightForeignActivity;
import com.dranotor.bookflight.activities.LogIn;
import com.dranotor.bookflight.activities.ReturnFlight.ReturnFlightActivity;
import com.dranotor.bookflight.activities.passenger.PassengerActivity;
import com.dranotor.bookflight.activities.ticketrules.DomesticTicketRulesActivity;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import activity.MainActivity;
import adapters.FlightAdapter;
import stub.ApiServer;
import testsupport.Host;

/**
 * J7: the details screen of a picked flight, its rules (fare rules from the server for an
 * international fare, the refund policy pages for a domestic one) and its buy button without a
 * token. The search screens are opened as the home opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightRulesTest {

    /**
     * Stub server from Host.startServer, stopped in tearDown. rulesThatCanNotBeFetchedSaySo stops
     * it early so that only the rules request fails.
     */
    private ApiServer server;
    /**
     * Used as the Context for every Intent and SharedPrefManager in these tests; it comes from
     * InternationalSearchTest.home().
     */
    private MainActivity home;

    @Before
    public void setUp() {
        server = Host.startServer();
        Host.clearTrip();
        // The filter is a static field, so a value set by an earlier test in the same process
        // would otherwise carry into this one.
        Constants.FILTER_SEARCH_CLASS_TYPE = 0;
        home = activity.InternationalSearchTest.home();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void internationalFareRulesComeFromTheServer() {
        DetailsFlightActivity details = internationalDetails();
        details.findViewById(R.id.btnRules).performClick();
        // The fragment is expected to be attached as soon as the click returns; if
        // findFragmentByTag finds nothing, getView here throws a NullPointerException.
        View rules = details.getSupportFragmentManager().findFragmentByTag(ParentTicketRulesFragment.TAG).getView();
        ViewPager pages = rules.findViewById(R.id.ticket_rules_viewpager);
        // The pager only turns visible once the fare rules have arrived, so this waits up to 10
        // seconds before reading any page.
        Host.waitUntil(() -> pages.getVisibility() == View.VISIBLE, 10000);
        // While the rules fragment covers the screen the buy button stays hidden; the back click
        // below brings it back.
        assertEquals(View.GONE, details.findViewById(R.id.btnBuy).getVisibility());
        Host.waitUntil(() -> true, 0);
        // Page 0: baggage rules only; page 1: the other rules of the fare.
        assertEquals(Arrays.asList("۳۰ کیلوگرم بار مجاز در دو چمدان."), ruleTexts(page(pages, 0), R.id.baggage_rules_recycler_view));
        List<String> ticket = ruleTexts(page(pages, 1), R.id.ticket_rules_recycler_view);
        // The stub fare carries exactly two non-baggage rules. The first is matched with contains
        // because its row text may hold more than that phrase.
        assertEquals(2, ticket.size());
        assertTrue(ticket.get(0).contains("استرداد با ۲۰ درصد جریمه"));

        // The toolbar's navigation button closes the rules fragment, which is what makes btnBuy
        // visible again.
        rules.findViewById(R.id.toolbar_navigation_btn).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnBuy).getVisibility());
    }

    @Test
    public void rulesThatCanNotBeFetchedSaySo() {
        DetailsFlightActivity details = internationalDetails();
        // The server is stopped only after the details screen has loaded, so the failure hits the
        // rules request alone.
        server.stop();
        details.findViewById(R.id.btnRules).performClick();
        View rules = details.getSupportFragmentManager().findFragmentByTag(ParentTicketRulesFragment.TAG).getView();
        // On failure the no-rules text appears and both the spinner and the pager must be gone,
        // leaving no endless progress bar behind.
        Host.waitUntil(() -> rules.findViewById(R.id.txtNoRules).getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, rules.findViewById(R.id.ticketRulesProgressBar).getVisibility());
        assertEquals(View.GONE, rules.findViewById(R.id.ticket_rules_viewpager).getVisibility());
    }

    @Test
    public void domesticRoundTripShowsARefundPolicyPagePerLeg() {
        // Fills the shared trip that the depart screen searches with; departure is 5 days ahead
        // and return is 8, so the return leg comes after the outbound one.
        UserData data = UserData.getInstance();
        data.setOrigin(new City("THR", "تهران", 1));
        data.setDestination(new City("MHD", "مشهد", 1));
        data.setDepartureDate(day(5));
        data.setReturnDate(day(8));
        data.setRounded(true);
        data.setTripType(2);
        // The reservation type is stored before the activity is built, as internationalDetails
        // does with a different value.
        new SharedPrefManager(home).setReservationType(1);
        DepartFlightActivity depart = Robolectric.buildActivity(DepartFlightActivity.class,
                new Intent(home, DepartFlightActivity.class)).setup().windowFocusChanged(true).get();
        // Picking flight 451 makes the depart screen start ReturnFlightActivity, which Host.follow
        // then brings up so the second leg can be picked.
        pick(depart, "451");
        ReturnFlightActivity back = Host.follow(ReturnFlightActivity.class, 5000);
        pick(back, "452");
        DetailsFlightActivity details = Host.follow(DetailsFlightActivity.class, 5000);

        details.findViewById(R.id.btnRules).performClick();
        DomesticTicketRulesActivity policy = Host.follow(DomesticTicketRulesActivity.class, 5000);
        TabLayout tabs = policy.findViewById(R.id.tblDomesticTicketRules);
        // The round trip gives one tab per leg, so there are 2 tabs, and the second tab's custom
        // view carries the return-leg title.
        assertEquals(2, tabs.getTabCount());
        assertEquals("پرواز برگشت", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        ViewPager pages = policy.findViewById(R.id.viewPagerDomesticTicketRules);
        RecyclerView rows = page(pages, 0).findViewById(R.id.refundRuleRecyclerView);
        // The first leg's page lists 2 refund rows, and the first row's percentage text must
        // contain 30.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.txtRefundCRCNPercent)).getText().toString().contains("30"));
    }

    @Test
    public void buyWithoutTokenLogsInThenOpensPassengers() {
        // Precondition for this test: no token is stored, so pressing buy has to go through LogIn.
        assertTrue(new SharedPrefManager(home).getToken().isEmpty());
        DetailsFlightActivity details = internationalDetails();
        details.findViewById(R.id.btnBuy).performClick();
        // The captured Intent is kept so that LogIn's result can later be delivered back under
        // this same request.
        Intent request = Host.nextStarted(5000);
        assertEquals(LogIn.class.getName(), request.getComponent().getClassName());

        // LogIn is built from the captured Intent, so it starts with whatever extras the details
        // screen sent.
        LogIn login = Robolectric.buildActivity(LogIn.class, request).setup().windowFocusChanged(true).get();
        ((TextInputLayout) login.findViewById(R.id.emailLayout)).getEditText().setText("user@example.com");
        ((TextInputLayout) login.findViewById(R.id.passLayout)).getEditText().setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        Host.waitUntil(login::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not hand a finished child's result to its caller on its own;
        // receiveResult passes LogIn's code and Intent to the details screen, which is then
        // expected to start PassengerActivity.
        shadowOf(details).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(PassengerActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
    }

    /** A one-way Tehran to Dubai search, opened as the home opens it, and its first result picked. */
    private DetailsFlightActivity internationalDetails() {
        // Sets up a one-way trip from IKA to DXB, 4 days ahead, with reservation type 2 stored
        // before the list screen is built.
        UserData data = UserData.getInstance();
        data.setOrigin(new City("IKA", "تهران", 2));
        data.setDestination(new City("DXB", "دبی", 2));
        data.setDepartureDate(day(4));
        data.setTripType(1);
        new SharedPrefManager(home).setReservationType(2);
        FlightForeignActivity list = Robolectric.buildActivity(FlightForeignActivity.class,
                new Intent(home, FlightForeignActivity.class)).setup().windowFocusChanged(true).get();
        RecyclerView rows = list.findViewById(R.id.available_recycler_view);
        // Waits up to 20 seconds for the first result row, then clicks that row's flight view.
        Host.waitUntil(() -> rows.getChildCount() > 0, 20000);
        rows.getChildAt(0).findViewById(R.id.flight).performClick();
        return Host.follow(DetailsFlightActivity.class, 5000);
    }

    /** Picks the row of the flight with that number on a domestic result list. */
    private static void pick(Activity screen, String flightNumber) {
        RecyclerView list = screen.findViewById(R.id.available_recycler_view);
        Host.waitUntil(() -> list.getChildCount() > 0, 20000);
        // The flight number is matched on the adapter's data (the first detail of the first flight
        // group) rather than on row text, since off-screen rows have no views yet.
        List<FlightProposal> shown = ((FlightAdapter) list.getAdapter()).getDataSet();
        for (int i = 0; i < shown.size(); i++)
            if (flightNumber.equals(shown.get(i).getFlightGroups().get(0).getFlightDetails().get(0).getFlightNumber())) {
                // Copies the index into an effectively final local so the wait lambda can capture
                // it.
                int at = i;
                list.scrollToPosition(at);
                // The scroll may lay the row out later, so this waits until a view tagged with
                // that adapter position exists; the rows are expected to carry their position as
                // tag.
                Host.waitUntil(() -> list.findViewWithTag(at) != null, 5000);
                list.findViewWithTag(at).performClick();
                return;
            }
        // Reached only when no proposal on the list has that flight number, so the test fails with
        // the number it looked for.
        throw new AssertionError("no flight " + flightNumber);
    }

    /** The view of a pager's page, once it is the current one. */
    private static View page(ViewPager pages, int position) {
        pages.setCurrentItem(position);
        Host.waitUntil(() -> true, 0);
        // instantiateItem returns the fragment the adapter holds for that position, and its view
        // is the page's content.
        return ((Fragment) pages.getAdapter().instantiateItem(pages, position)).getView();
    }

    private static List<String> ruleTexts(View page, int list) {
        RecyclerView rows = page.findViewById(list);
        List<String> out = new ArrayList<>();
        // Only attached child views are read, so rows outside the laid-out area are left out; the
        // expected lists here are short enough to fit.
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.rulesCategoryDesc)).getText().toString());
        return out;
    }

    private static PersianCalendar day(int daysAhead) {
        // Today in the Persian calendar moved forward by whole days; for example, day(5) is five
        // days from now.
        PersianCalendar day = new PersianCalendar();
        day.addPersianDate(Calendar.DAY_OF_MONTH, daysAhead);
        return day;
    }
}
