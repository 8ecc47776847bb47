/*
 * Runs under Robolectric against a stub server started per test. setUp starts the server and logs
 * USER in, and tearDown stops it. Each test books what it needs through book(), which calls the
 * API with the same ApiClient and request models the app uses. It then opens a home-menu entry or
 * starts a screen directly, follows the started activity, and waits for rows to bind. Finally it
 * checks the shown texts against the server's tickets, balance and bank transactions. The helpers
 * scroll and wait because a RecyclerView binds only the rows it has laid out.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.AfterPayment;
import com.dranotor.bookflight.activities.LogIn;
import com.dranotor.bookflight.activities.MyTicketDetail;
import com.dranotor.bookflight.activities.MyTransaction.TransactionsActivity;
import com.dranotor.bookflight.activities.Refund.RefundActivity;
import com.dranotor.bookflight.activities.Refund.fragments.RefundFinalFragment;
import com.dranotor.bookflight.activities.Refund.fragments.RefundGetPaymentTypeFragment;
import com.dranotor.bookflight.activities.Refund.fragments.RefundPassengersFragment;
import com.dranotor.bookflight.activities.Refund.fragments.RefundTicketsFragment;
import com.dranotor.bookflight.activities.TempBooks.CurrentTempActivity;
import com.dranotor.bookflight.activities.TempBooks.ListOfTempsActivity;
import com.dranotor.bookflight.activities.TempBooks.fragments.ItineraryFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.PassengerFragment;
import com.dranotor.bookflight.activities.TempBooks.fragments.TempBookFragment;
import com.dranotor.bookflight.activities.TicketsActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.FlightRequest;
import com.dranotor.bookflight.models.Origin;
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.bookModel.Passenger;
import com.dranotor.bookflight.models.bookModel.TransporterInfo;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.models.ticket.Entity;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.ApiInterface;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.ApiServer;
import testsupport.Host;

/**
 * The account lists the home menu opens (my tickets, my reservations, my transactions, refund),
 * each against what the stub server holds for the logged-in user. Bookings are made beforehand
 * through the server's book endpoint with the app's own request models.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {

    /**
     * The login name and the key of every server query below, so the counts and balances asserted
     * are this user's.
     */
    private static final String USER = "user@example.com";
    private ApiServer server;
    private Application app;

    /**
     * Each test gets its own server, started before the login; tearDown stops it again, so a test
     * reads only what it booked itself.
     */
    @Before
    public void setUp() {
        server = Host.startServer();
        app = RuntimeEnvironment.getApplication();
        Host.logIn(USER, "123456");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so a failed test still stops its server.
        server.stop();
    }

    @Test
    public void myTicketsFromMenuShowServerTicketsOverTwoPages() throws Exception {
        // Eleven credit purchases: per the paging comment below, the first page holds ten rows, so
        // the eleventh forces a second page.
        List<Result> booked = book(11, 1, false);
        Host.openMenu(Host.home(), R.string.my_ticket);
        TicketsActivity screen = Host.follow(TicketsActivity.class, 10000);
        RecyclerView list = screen.findViewById(R.id.recycler_my_tickets);
        // the 11th ticket comes only with page 2
        Host.waitUntil(() -> shows(list, 11, R.id.price), 10000);
        assertEquals(11, server.getTicketCount(USER));
        // Row 10, the eleventh and last, shows the fare of 3,200,000 rial; the reservation screen
        // shows the same fare as 320,000 toman.
        assertEquals("3,200,000 ریال", text(list, 10, R.id.price));

        // newest first: the first purchase is the last row, on page 2
        row(list, 10).performClick();
        // Tapping a ticket starts a VIEW intent on the ticket-face page rather than an app screen;
        // its address ends with the request id of the first booking.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/flight/showticketapp/" + booked.get(0).getResultObject().getRequestId()));
    }

    @Test
    public void unreachableServerOffersRetryThatLoadsTheTickets() throws Exception {
        book(1, 1, false);
        Activity home = Host.home();
        // The current redirect is kept so it can be put back before the retry.
        String api = System.getProperty("bookflight.api");
        // Redirects every address to port 1 on the local host, where nothing listens, so the
        // list's request fails and the screen shows its retry button.
        System.setProperty("bookflight.api", "http://127.0.0.1:1/");
        Host.openMenu(home, R.string.my_ticket);
        TicketsActivity screen = Host.follow(TicketsActivity.class, 10000);
        View retry = screen.findViewById(R.id.btnFailedRetry);
        Host.waitUntil(retry::isShown, 10000);
        // ApiClient.server reads the property whenever a client is built, so it is restored before
        // the tap for the retried request to reach the stub.
        System.setProperty("bookflight.api", api);
        retry.performClick();
        RecyclerView list = screen.findViewById(R.id.recycler_my_tickets);
        Host.waitUntil(() -> shows(list, 1, R.id.price), 10000);
        // A successful retry hides the whole failed panel, not just its button.
        assertEquals(View.GONE, screen.findViewById(R.id.failedLayout).getVisibility());
    }

    @Test
    public void myTransactionsFromMenuShowServerTransactionsOverTwoPages() throws Exception {
        // Each credit purchase leaves one transaction, so eleven again spill onto a second page.
        List<Result> booked = book(11, 1, false);
        Host.openMenu(Host.home(), R.string.my_transaction);
        TransactionsActivity screen = Host.follow(TransactionsActivity.class, 10000);
        RecyclerView list = screen.findViewById(R.id.recycle_transaction);
        Host.waitUntil(() -> shows(list, 11, R.id.text_type_number), 10000);
        // newest first: the last purchase on top, the first one on page 2
        assertEquals(booked.get(10).getResultObject().getReference(), text(list, 0, R.id.text_type_number));
        assertEquals(booked.get(0).getResultObject().getReference(), text(list, 10, R.id.text_type_number));
        // the newest row shows the balance left after it
        assertTrue(text(list, 0, R.id.text_available).contains(Utils.formattedPrice(server.getBalance(USER))));
    }

    @Test
    public void myReservationFromMenuPaidByCredit() throws Exception {
        // Two reservations, made without paying; the balance is read before the payment so the
        // charge can be measured.
        List<Result> reserved = book(2, 1, true);
        long balance = server.getBalance(USER);
        Host.openMenu(Host.home(), R.string.my_reserves);
        ListOfTempsActivity screen = Host.follow(ListOfTempsActivity.class, 10000);
        RecyclerView list = screen.findViewById(R.id.tempBooksRecyclerview);
        // Waits for exactly two rows; this list has no paging row, so the count alone is enough.
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000);
        assertEquals(reserved.get(1).getResultObject().getReference(), text(list, 0, R.id.txtReserve_number));
        assertEquals(reserved.get(0).getResultObject().getReference(), text(list, 1, R.id.txtReserve_number));

        // Row 1 is the older reservation, the first one made.
        row(list, 1).performClick();
        TextView total = screen.findViewById(R.id.txtTotalCount);
        Host.waitUntil(() -> total.isShown() && total.length() > 0, 10000);
        // One adult at 3,200,000 rial totals 320,000 toman.
        assertEquals("320,000 تومان", total.getText().toString());
        // its two tabs: the passengers of the request and the flight legs
        Fragment detail = screen.getSupportFragmentManager().findFragmentByTag(TempBookFragment.TAG);
        // The single passenger is p = 0, so the English name is "Sara0" plus "Ahmadi".
        assertEquals("Sara0 Ahmadi", text(page(detail, PassengerFragment.class), 0, R.id.txtEnglishName));
        assertEquals("MHD", text(page(detail, ItineraryFragment.class), 0, R.id.txtDestinationEn));
        // two hours to pay, counting down each second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(" : 01", ((TextView) screen.findViewById(R.id.txtHour)).getText().toString());
        assertEquals(" : 59", ((TextView) screen.findViewById(R.id.txtMinute)).getText().toString());
        screen.findViewById(R.id.btnCreditPay).performClick();
        Host.follow(AfterPayment.class, 10000);
        assertEquals(1, server.getTicketCount(USER));
        // The balance is in rial, so paying drops it by the full 3,200,000 fare.
        assertEquals(balance - 3200000L, server.getBalance(USER));
    }

    @Test
    public void myReservationPaidByCreditAfterTheLoginRanOut() throws Exception {
        book(1, 1, true);
        Host.openMenu(Host.home(), R.string.my_reserves);
        ListOfTempsActivity screen = Host.follow(ListOfTempsActivity.class, 10000);
        RecyclerView list = screen.findViewById(R.id.tempBooksRecyclerview);
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 10000);
        row(list, 0).performClick();
        View credit = screen.findViewById(R.id.btnCreditPay);
        Host.waitUntil(credit::isShown, 10000);
        // the saved login runs out while the reservation is open
        new SharedPrefManager(app).setExpire("Mon, 01 Jan 2001 00:00:00");

        // The payment is expected to go through anyway, on a fresh login made with the credentials
        // RawRequest saved.
        credit.performClick();
        // The wait here is twice the usual one, allowing for the login before the payment.
        Host.follow(AfterPayment.class, 20000);
        assertEquals(1, server.getTicketCount(USER));
    }

    @Test
    public void currentReservationPaidThroughTheBank() throws Exception {
        Result reserved = book(1, 1, true).get(0);
        // The home screen is opened first even though the reservation screen is then started
        // directly with the request id.
        Host.home();
        Intent intent = new Intent(app, CurrentTempActivity.class)
                .putExtra("Request_Id", reserved.getResultObject().getRequestId());
        CurrentTempActivity screen = Robolectric.buildActivity(CurrentTempActivity.class, intent)
                .setup().windowFocusChanged(true).get();
        View cash = screen.findViewById(R.id.btnCashPay);
        Host.waitUntil(() -> cash.isShown(), 10000);
        cash.performClick();
        // Bank payment leaves the app: the next started intent opens the bank page for the
        // server's latest bank transaction.
        Intent bank = Host.nextStarted(10000);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString().endsWith("/Financial/GotoBank/" + server.lastBankTransactionId(USER)));
        // No ticket exists yet, because the bank payment is never completed.
        assertEquals(0, server.getTicketCount(USER));
    }

    /** MyTicketDetail, which no screen opens, from its own start: a ticket of the user's list as JSON. */
    @Test
    public void ticketDetailListsItsPassengers() throws Exception {
        book(1, 2, false);
        // Fetches the user's ticket list straight from the API and hands its first entity to the
        // screen as JSON, the form the "TicketDetail" extra carries.
        Entity ticket = api().tickets(new TicketRequest()).execute().body().getResultObject().getEntities().get(0);
        Intent intent = new Intent(app, MyTicketDetail.class).putExtra("TicketDetail", new Gson().toJson(ticket));
        RecyclerView list = Robolectric.buildActivity(MyTicketDetail.class, intent).setup().get().findViewById(R.id.passengers);
        // Row 1 is the second passenger, p = 1; the screen puts two spaces between the first and
        // last names.
        assertEquals("Sara1  Ahmadi", text(list, 1, R.id.namePassenger));
    }

    @Test
    public void refundOfOnePassengerThroughTheFourSteps() throws Exception {
        // One ticket for two adults, so the refund can take one passenger and leave the other.
        book(1, 2, false);
        long balance = server.getBalance(USER);
        Host.openMenu(Host.home(), R.string.home_menu_refund);
        RefundActivity screen = Host.follow(RefundActivity.class, 10000);

        View tickets = fragmentView(screen, RefundTicketsFragment.TAG);
        RecyclerView list = tickets.findViewById(R.id.refundTicketsRecyclerView);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1, 10000);
        // The next-step button sits inside the ticket's row, so the row must be bound before it
        // can be tapped.
        row(list, 0).findViewById(R.id.btnRefundPassengers_Next_Step).performClick();

        View payment = fragmentView(screen, RefundGetPaymentTypeFragment.TAG);
        Host.waitUntil(() -> payment.findViewById(R.id.payments_options_layout).isShown(), 10000);
        // paid by credit: no refund to the bank
        assertEquals(View.GONE, payment.findViewById(R.id.rdb_bank_refund).getVisibility());
        ((RadioButton) payment.findViewById(R.id.rdb_refund_fine)).setChecked(true);
        ((RadioButton) payment.findViewById(R.id.rdb_credit_refund)).setChecked(true);
        payment.findViewById(R.id.btnNextStep_getpayment_type).performClick();

        View passengers = fragmentView(screen, RefundPassengersFragment.TAG);
        RecyclerView people = passengers.findViewById(R.id.refundPassengersRecyclerView);
        Host.waitUntil(() -> people.getAdapter().getItemCount() == 2, 10000);
        // the fare less the 30 percent penalty of this fare, three days ahead
        assertEquals("2,240,000", text(people, 0, R.id.txtTicketFinalPrice));
        ((CheckBox) row(people, 0).findViewById(R.id.chkboxRefundPassenger)).setChecked(true);
        passengers.findViewById(R.id.btnRefundPassengers_Next_Step).performClick();
        // Confirming the dialog sends the refund request.
        ShadowDialog.getLatestDialog().findViewById(R.id.refund_positive_button).performClick();

        View result = fragmentView(screen, RefundFinalFragment.TAG);
        Host.waitUntil(() -> result.findViewById(R.id.text_refund_successful_operation).isShown(), 10000);
        // Only the checked passenger is refunded, so the balance rises by one 2,240,000 refund.
        assertEquals(balance + 2240000L, server.getBalance(USER));
    }

    @Test
    public void refundGoesOnAfterTheScreenIsRecreated() throws Exception {
        book(1, 2, false);
        Host.openMenu(Host.home(), R.string.home_menu_refund);
        ActivityController<RefundActivity> controller =
                Robolectric.buildActivity(RefundActivity.class, Host.nextStarted(10000)).setup();
        RefundActivity first = controller.get();
        RecyclerView list = fragmentView(first, RefundTicketsFragment.TAG).findViewById(R.id.refundTicketsRecyclerView);
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1, 10000);
        row(list, 0).findViewById(R.id.btnRefundPassengers_Next_Step).performClick();
        Host.waitUntil(() -> fragmentView(first, RefundGetPaymentTypeFragment.TAG)
                .findViewById(R.id.payments_options_layout).isShown(), 10000);

        // Recreation restores the fragments from saved state; the check below fails if the
        // activity adds a second tickets fragment on top of the restored one.
        RefundActivity screen = controller.recreate().get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof RefundTicketsFragment).count());
        View payment = fragmentView(screen, RefundGetPaymentTypeFragment.TAG);
        // The restored screen stays on the payment step, and the flow continues from there to the
        // passenger list.
        Host.waitUntil(() -> payment.findViewById(R.id.payments_options_layout).isShown(), 10000);
        ((RadioButton) payment.findViewById(R.id.rdb_refund_fine)).setChecked(true);
        ((RadioButton) payment.findViewById(R.id.rdb_credit_refund)).setChecked(true);
        payment.findViewById(R.id.btnNextStep_getpayment_type).performClick();
        RecyclerView people = fragmentView(screen, RefundPassengersFragment.TAG).findViewById(R.id.refundPassengersRecyclerView);
        Host.waitUntil(() -> people.getAdapter().getItemCount() == 2, 10000);
    }

    @Test
    public void expiredLoginSendsEachListToLogIn() throws Exception {
        Activity home = Host.home();
        // The server now rejects the token the app has saved, so each list request is refused.
        server.expireTokens();
        Host.openMenu(home, R.string.my_ticket);
        Host.follow(TicketsActivity.class, 10000);
        // Each list screen, on the rejected token, starts LogIn; the check is repeated for all
        // three entries.
        assertEquals(LogIn.class.getName(), Host.nextStarted(10000).getComponent().getClassName());
        Host.openMenu(home, R.string.my_transaction);
        Host.follow(TransactionsActivity.class, 10000);
        assertEquals(LogIn.class.getName(), Host.nextStarted(10000).getComponent().getClassName());
        Host.openMenu(home, R.string.home_menu_refund);
        Host.follow(RefundActivity.class, 10000);
        assertEquals(LogIn.class.getName(), Host.nextStarted(10000).getComponent().getClassName());
    }

    // ---- helpers

    /** True once the list holds count rows and the last one is a data row (not the paging row). */
    private static boolean shows(RecyclerView list, int count, int rowViewId) {
        // The paging row at the end lacks rowViewId, so a matching count is not enough on its own.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() != count)
            return false;
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list scrolls
        // there first.
        list.scrollToPosition(count - 1);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(count - 1);
        return last != null && last.itemView.findViewById(rowViewId) != null;
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling only requests a layout, so the holder is polled for up to five seconds.
        Host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * The reservation detail hosts its tabs as child fragments, and both tabs use temp_book_list,
     * so the tab is chosen by its class.
     */
    private static RecyclerView page(Fragment host, Class<? extends Fragment> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (type.isInstance(f))
                return f.requireView().findViewById(R.id.temp_book_list);
        // Fails the test when the detail has no tab of that class.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static View fragmentView(AppCompatActivity screen, String tag) {
        return screen.getSupportFragmentManager().findFragmentByTag(tag).requireView();
    }

    private ApiInterface api() {
        // Sets the shared relative path and clears any absolute base, so every client built
        // afterwards, the app's own included, posts to the flight API.
        ApiClient.changeUrl("api/flight/");
        return ApiClient.getClient(app, 100).create(ApiInterface.class);
    }

    /** Books count times a THR-MHD flight three days ahead, paid by credit or only reserved. */
    private List<Result> book(int count, int adults, boolean justBooking) throws Exception {
        // Three days ahead puts the flight where the refund test expects a 30 percent penalty.
        LocalDate day = LocalDate.now().plusDays(3);
        FlightRequest search = new FlightRequest();
        OriginDestinationInformation leg = new OriginDestinationInformation();
        Origin from = new Origin();
        from.setLocationCode("THR");
        Origin to = new Origin();
        to.setLocationCode("MHD");
        leg.setOrigin(from);
        leg.setDestination(to);
        // LocalDate prints as yyyy-MM-dd, so the departure reads like 2025-05-03T00:00:00 for a
        // day that falls then.
        leg.setDepartureDateTime(day + "T00:00:00");
        search.setOriginDestinationInformations(Collections.singletonList(leg));
        search.setAdultCount(adults);
        // Every booking uses the first proposal of a single search.
        FlightProposal proposal = api().getAvailableFlights(search).execute().body().getFlightProposals().get(0);
        List<Result> out = new ArrayList<>();
        for (int n = 0; n < count; n++) {
            BookRequest request = new BookRequest();
            // The price info is built from the first pricing entry's total, the same value each
            // passenger carries.
            TransporterPassengersInfo info = new TransporterPassengersInfo(proposal.getPricing().get(0).getTotal());
            TransporterInfo transporter = new TransporterInfo();
            transporter.setId(proposal.getId());
            info.setTransporterInfo(transporter);
            List<Passenger> passengers = new ArrayList<>();
            for (int p = 0; p < adults; p++) {
                Passenger passenger = new Passenger();
                passenger.setAgeType(1);
                passenger.setEnglishFirstName("Sara" + p);
                passenger.setEnglishLastName("Ahmadi");
                passenger.setPersianFirstName("سارا");
                passenger.setPersianLastName("احمدی");
                // The index suffix gives each passenger its own number, for example 0012345670 and
                // 0012345671.
                passenger.setDocumentNumber("001234567" + p);
                passenger.setTotalPrice(proposal.getPricing().get(0).getTotal());
                passengers.add(passenger);
            }
            info.setPassengers(passengers);
            request.setTransporterPassengersInfoes(info);
            request.setPaymentType(2);
            // True only reserves the flight, leaving it for the reservation tests to pay.
            request.setJustBooking(justBooking);
            Result result = api().bookFlight(request).execute().body();
            // The server's message becomes the failure text, so a refused booking shows its
            // reason.
            assertTrue(result.getMessageText(), !result.getHasError());
            out.add(result);
        }
        return out;
    }
}
