package com.dranotor.bookflight.activities.DepartFlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.activities.FlightDetails.Fragments.ParentTicketRulesFragment;
import com.dranotor.bookflight.activities.MultiDestinationFlightDetailActivity;
import com.dranotor.bookflight.controller.FlightController;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.Origin;
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.google.android.material.tabs.TabLayout;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import activity.MainActivity;
import stub.ApiServer;
import testsupport.Host;

/**
 * J5: a multi-destination trip (trip type 3). The home has no form for it, so the test leaves
 * UserData as the screens that read it expect (trip type 3, the legs with their names and Persian
 * dates, round-trip rows) and opens the international result list from the home.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiDestinationSearchTest {

    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
        Host.clearTrip();
        Constants.FILTER_SEARCH_CLASS_TYPE = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Prepares UserData as the multi-destination readers expect and opens the result list. */
    private static FlightForeignActivity openList(MainActivity home, List<OriginDestinationInformation> legs) {
        UserData data = UserData.getInstance();
        data.setTripType(3);
        data.setRounded(true);
        data.setOriginDestinationInformationList(legs);
        new SharedPrefManager(home).setReservationType(2);
        return Robolectric.buildActivity(FlightForeignActivity.class,
                new Intent(home, FlightForeignActivity.class)).setup().windowFocusChanged(true).get();
    }

    @Test
    public void fourLegsFromListToLegsAndDetails() {
        MainActivity home = activity.InternationalSearchTest.home();
        List<OriginDestinationInformation> legs = new ArrayList<>();
        legs.add(leg("IKA", "تهران", "DXB", "دبی", 3));
        legs.add(leg("DXB", "دبی", "IST", "استانبول", 5));
        legs.add(leg("IST", "استانبول", "FRA", "فرانکفورت", 7));
        legs.add(leg("FRA", "فرانکفورت", "IKA", "تهران", 9));
        FlightForeignActivity list = openList(home, legs);
        RecyclerView rows = list.findViewById(R.id.available_recycler_view);
        Host.waitUntil(() -> rows.getChildCount() > 0, 20000);
        TextView title = list.findViewById(R.id.text_toolbar_flight);
        assertTrue(title.getText().toString().startsWith("مسیر اول: تهران"));
        View first = rows.getChildAt(0);
        assertEquals("DXB", text(first, R.id.txtDestinationCode));
        assertEquals("IST", text(first, R.id.txtDestinationCodeBack));

        title.performClick();
        MultiDestinationFlightDetailActivity legsScreen = Host.follow(MultiDestinationFlightDetailActivity.class, 5000);
        RecyclerView legRows = legsScreen.findViewById(R.id.rcvOriginDest);
        assertEquals(4, legRows.getAdapter().getItemCount());
        assertEquals("مسیر 1", text(legRows.getChildAt(0), R.id.txtNumberOfPath));
        assertEquals("دبی", text(legRows.getChildAt(0), R.id.txtDestination));

        first.findViewById(R.id.flight).performClick();
        DetailsFlightActivity details = Host.follow(DetailsFlightActivity.class, 5000);
        FlightProposal picked = FlightController.getOurInstance().getOutBound();
        assertEquals(4, picked.getFlightGroups().size());
        TabLayout tabs = details.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        ViewPager pager = details.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        Host.waitUntil(() -> true, 0);
        View fourth = details.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3").getView();
        assertTrue(text(fourth, R.id.flight_details_info).startsWith("فرانکفورت به تهران"));

        // The rules cover the tabs; closing them brings the legs' tabs back.
        details.findViewById(R.id.btnRules).performClick();
        assertEquals(View.GONE, tabs.getVisibility());
        details.getSupportFragmentManager().findFragmentByTag(ParentTicketRulesFragment.TAG).getView()
                .findViewById(R.id.toolbar_navigation_btn).performClick();
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void legsThatCanNotFollowEachOtherFindNothing() {
        MainActivity home = activity.InternationalSearchTest.home();
        List<OriginDestinationInformation> legs = new ArrayList<>();
        legs.add(leg("IKA", "تهران", "DXB", "دبی", 5));
        legs.add(leg("DXB", "دبی", "IST", "استانبول", 3));
        FlightForeignActivity list = openList(home, legs);
        View nothing = list.findViewById(R.id.warning);
        Host.waitUntil(() -> nothing.getVisibility() == View.VISIBLE, 20000);
        assertEquals(View.GONE, list.findViewById(R.id.view_filter).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.view_sort).getVisibility());
    }

    private static OriginDestinationInformation leg(String from, String fromName, String to, String toName, int days) {
        Origin origin = new Origin();
        origin.setLocationCode(from);
        origin.setLocationName(fromName);
        Origin destination = new Origin();
        destination.setLocationCode(to);
        destination.setLocationName(toName);
        PersianCalendar date = new PersianCalendar();
        date.addPersianDate(Calendar.DAY_OF_MONTH, days);
        OriginDestinationInformation leg = new OriginDestinationInformation();
        leg.setOrigin(origin);
        leg.setDestination(destination);
        leg.setDeparturePersianCalendar(date);
        leg.setDepartureDateTime(date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-"
                + date.get(Calendar.DAY_OF_MONTH) + "T00:00:00");
        return leg;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
