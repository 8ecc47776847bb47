/*
 * Buys flights through the real screens against the stub API server. passengers and
 * foreignPassengers log in, store the search in UserData and the shared preferences, and open the
 * domestic or international result list. They then pick a flight and press buy to reach the
 * passenger form. row, fillIranian, fillForeign and discount fill that form; invoice moves on to
 * the invoice, and pay chooses a way in its buy dialog. Each test then checks the started intents
 * and the server's balance, tickets, seats and bank transactions. The public helpers are shared
 * with the passenger form's tests.
 */
package com.dranotor.bookflight.activities.FlightDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.AfterPayment;
import com.dranotor.bookflight.activities.AvailableTimeOutActivity;
import com.dranotor.bookflight.activities.InvoicePreviewActivity;
import com.dranotor.bookflight.activities.DepartFlight.DepartFlightActivity;
import com.dranotor.bookflight.activities.DepartFlight.FlightForeignActivity;
import com.dranotor.bookflight.activities.TempBooks.CurrentTempActivity;
import com.dranotor.bookflight.activities.passenger.PassengerActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.searchModel.FlightProposal;
import com.dranotor.bookflight.serviceutils.services.TimerService;
import com.google.android.material.textfield.TextInputLayout;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import adapters.FlightAdapter;
import stub.ApiServer;
import testsupport.Host;

/**
 * J14, J15, J17: a domestic one-way flight found by the app's own search, bought from the details
 * screen's buy button through the passenger form and the invoice: by credit (ticket issued), by
 * bank (left unpaid), with a discount code, with low credit, after a price change, and after the
 * availability time-out.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsFlightBuyTest {

    /**
     * The server account whose balance starts at BALANCE.
     */
    private static final String USER = "user@example.com";
    /**
     * In rials, like the fares subtracted from it in the assertions.
     */
    private static final long BALANCE = 3000000000L;
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        // Shared preferences and started-intent queues are read through this application.
        app = RuntimeEnvironment.getApplication();
        Host.clearTrip();
        server = Host.startServer();
        Host.home(); // the start-up lists are cached
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void creditPurchaseIssuesTicketAndTakesBalance() {
        PassengerActivity form = passengers(USER, "451", 1, 0);
        // The passenger form starts the timer service; this is checked before anything else reads
        // the service queue.
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        fillIranian(row(form, 0), "0012345679", "1369", "01", "23");
        InvoicePreviewActivity invoice = invoice(form);
        // Credit payment takes the fare from the balance on the server.
        pay(invoice, R.id.text_view_credit_buy);

        // A credit purchase leads to the after-payment screen, which then opens the ticket page.
        Host.follow(AfterPayment.class, 10000);
        Intent ticket = Host.nextStarted(10000);
        assertEquals(Intent.ACTION_VIEW, ticket.getAction());
        // The ticket link ends with the request id the booking stored in the shared preferences.
        assertEquals("https://tickets.example//flight/showticketapp/" + new SharedPrefManager(app).getRequestID(), ticket.getDataString());
        // After the ticket page, the home is started and the timer service is stopped.
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(1, server.getTicketCount(USER));
        // One adult's fare of 3,200,000 rials is taken: 3,000,000,000 − 3,200,000 = 2,996,800,000.
        assertEquals(BALANCE - 3200000L, server.getBalance(USER));
    }

    @Test
    public void bankPaymentOpensGatewayAndLeavesBookingUnpaid() {
        // Read before booking, so the seat taken by this booking can be counted.
        int seats = server.getSeatsLeft("IR451", departure());
        PassengerActivity form = passengers(USER, "451", 1, 0);
        fillIranian(row(form, 0), "0012345679", "1369", "01", "23");
        pay(invoice(form), R.id.text_view_cash_buy);

        Intent bank = Host.nextStarted(10000);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertEquals("https://booking.example//Financial/GotoBank/" + server.lastBankTransactionId(USER), bank.getDataString());
        // The bank path still books a seat, even though nothing is paid or issued.
        assertEquals(seats - 1, server.getSeatsLeft("IR451", departure()));
        assertEquals(0, server.getTicketCount(USER));
        // Nothing is taken from the balance until the bank payment completes.
        assertEquals(BALANCE, server.getBalance(USER));
    }

    @Test
    public void discountCodeIsCheckedAndTakenOffThePayment() {
        PassengerActivity form = passengers(USER, "451", 1, 0);
        fillIranian(row(form, 0), "0012345679", "1369", "01", "23");
        ((EditText) form.findViewById(R.id.phone)).setText("120000001");
        // A wrong code and then a right one are tried on the same form; the right one is what
        // reaches the invoice.
        assertEquals(form.getString(R.string.incorrect_discount_code), discount(form, "NOCODE99"));
        assertEquals(form.getString(R.string.correct_discount_code), discount(form, "SAVE10PCT"));

        pay(invoice(form), R.id.text_view_credit_buy);
        Host.follow(AfterPayment.class, 10000);
        // The ticket is issued asynchronously after the after-payment screen, hence the wait
        // before reading the balance.
        Host.waitUntil(() -> server.getTicketCount(USER) == 1, 10000);
        // 10 percent of 3,200,000 rials
        assertEquals(BALANCE - 2880000L, server.getBalance(USER));
    }

    @Test
    public void lowCreditOffersBankPaymentInstead() {
        // A second server account whose credit does not cover the fare.
        String low = "low@example.com";
        PassengerActivity form = passengers(low, "451", 1, 0);
        fillIranian(row(form, 0), "0012345679", "1369", "01", "23");
        InvoicePreviewActivity invoice = invoice(form);
        pay(invoice, R.id.text_view_credit_buy);

        // The low-credit dialog shows only after the server answers, so the test waits for its
        // cash button.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnCashPay) != null, 10000);
        // No bank transaction exists until the user takes the cash way; the server reports -1 when
        // there is none.
        assertEquals(-1, server.lastBankTransactionId(low));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCashPay).performClick();
        Intent bank = Host.nextStarted(10000);
        assertEquals("https://booking.example//Financial/GotoBank/" + server.lastBankTransactionId(low), bank.getDataString());
        // This account's 1,000,000 balance is left untouched.
        assertEquals(1000000L, server.getBalance(low));
        assertEquals(0, server.getTicketCount(low));
    }

    @Test
    public void changedPriceIsShownThenBoughtAtTheNewPrice() {
        // One adult and one child, so two passenger rows.
        PassengerActivity form = passengers(USER, "451", 1, 1);
        fillIranian(row(form, 0), "0012345679", "1369", "01", "23");
        PersianCalendar now = new PersianCalendar();
        // Born five Persian years before now, which makes this passenger a child.
        fillIranian(row(form, 1), "0023456787", String.valueOf(now.getPersianYear() - 5), "01", "10");
        InvoicePreviewActivity invoice = invoice(form);
        // The price changes after the invoice is shown. The old fares total 5,600,000 rials
        // (560,000 toman); the new adult and child fares total 3,500,000 + 2,600,000 = 6,100,000
        // rials (610,000 toman).
        server.setPrice("IR451", 3500000L, 2600000L, 350000L);
        pay(invoice, R.id.text_view_credit_buy);

        // Pay answers with the changed-price dialog, which the test waits for.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.newPrice) != null, 10000);
        Dialog changed = ShadowDialog.getLatestDialog();
        // tomans: the adult's and the child's fares before and after
        assertEquals("560000", ((TextView) changed.findViewById(R.id.oldPrice)).getText().toString());
        assertEquals("610000", ((TextView) changed.findViewById(R.id.newPrice)).getText().toString());
        // Confirming buys at the new price, so 6,100,000 rials leave the balance.
        changed.findViewById(R.id.btnConfirm).performClick();

        Host.follow(AfterPayment.class, 10000);
        Host.waitUntil(() -> server.getTicketCount(USER) == 1, 10000);
        assertEquals(BALANCE - 6100000L, server.getBalance(USER));
    }

    @Test
    public void payAfterAvailabilityTimeOutSendsToSearchAgain() {
        PassengerActivity form = passengers(USER, "451", 1, 0);
        fillIranian(row(form, 0), "0012345679", "1369", "01", "23");
        InvoicePreviewActivity invoice = invoice(form);
        // the flights were fetched 11 minutes ago
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putLong("AVAILABLE_TIME_STAMP", System.currentTimeMillis() - 11 * 60 * 1000).commit();
        // Paying with a stamp older than the availability window opens the time-out screen, not
        // the buy dialog.
        invoice.findViewById(R.id.checkbox_agreements).performClick();
        invoice.findViewById(R.id.last_Ok).performClick();

        AvailableTimeOutActivity timeOut = Host.follow(AvailableTimeOutActivity.class, 1000);
        // No buy dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());
        // Confirming the time-out sends the user home to search again, with no bank transaction
        // and no charge.
        timeOut.findViewById(R.id.btnConfirm).performClick();
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        assertEquals(-1, server.lastBankTransactionId(USER));
        assertEquals(BALANCE, server.getBalance(USER));
    }

    @Test
    public void detailsAndPassengersWithoutTheirFlightGoHome() {
        // Only the search is set; no flight is picked and nothing is saved.
        UserData data = UserData.getInstance();
        data.setOrigin(new City("THR", "تهران", 1));
        data.setDestination(new City("MHD", "مشهد", 1));
        data.setTripType(1);
        // the picked flight was lost with the process and nothing was saved
        assertTrue(Robolectric.buildActivity(DetailsFlightActivity.class).create().get().isFinishing());
        // The details screen finishes at once and starts the home.
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
        // The passenger form is checked the same way, with trip type 3.
        data.setTripType(3);
        assertTrue(Robolectric.buildActivity(PassengerActivity.class).create().get().isFinishing());
        assertEquals(activity.MainActivity.class.getName(), Host.nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void internationalReservationIsHeldUnpaid() {
        // Read before booking the international flight W55117.
        int seats = server.getSeatsLeft("W55117", departure());
        PassengerActivity form = foreignPassengers(USER);
        // A passport valid for three more years, and an adult's birth date.
        fillForeign(form, row(form, 0), LocalDate.now().plusYears(3), LocalDate.of(1992, 9, 30));
        // The held-booking way, which the buy dialog offers only here.
        pay(invoice(form), R.id.text_view_temp_book);

        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnBookInfo) != null, 10000);
        Dialog held = ShadowDialog.getLatestDialog();
        // The dialog shows a six-character reservation number.
        assertEquals(6, ((TextView) held.findViewById(R.id.txtReserveNumber)).getText().length());
        // The info button opens the current held bookings with the request id.
        held.findViewById(R.id.btnBookInfo).performClick();
        Intent current = Host.nextStarted(1000);
        assertEquals(CurrentTempActivity.class.getName(), current.getComponent().getClassName());
        assertNotNull(current.getStringExtra("Request_Id"));
        // The seat is held, but no ticket is issued and no money is taken.
        assertEquals(seats - 1, server.getSeatsLeft("W55117", departure()));
        assertEquals(0, server.getTicketCount(USER));
        assertEquals(BALANCE, server.getBalance(USER));
    }

    // ---- the steps a user takes (the passenger form's tests take them too)

    /** The departure date of every search here: two days ahead. */
    public static LocalDate departure() {
        // The same two days ahead that search() adds on the Persian calendar; it is used to look
        // up seats on the server.
        return LocalDate.now().plusDays(2);
    }

    /**
     * Stores the search as one-way (trip type 1). type is set on both cities and as the
     * reservation type: 1 for the domestic search, 2 for the international one.
     */
    private static void search(String from, String to, int type, int adults, int children) {
        UserData data = UserData.getInstance();
        data.setOrigin(new City(from, from, type));
        data.setDestination(new City(to, to, type));
        PersianCalendar day = new PersianCalendar();
        day.addPersianDate(PersianCalendar.DAY_OF_MONTH, 2);
        data.setDepartureDate(day);
        data.setAdult(adults).setChild(children).setInfant(0);
        data.setTripType(1);
        new SharedPrefManager(RuntimeEnvironment.getApplication()).setReservationType(type);
    }

    /**
     * Logs in, searches THR-MHD through the app's domestic result list, picks the flight, presses
     * buy on its details and returns the passenger form.
     */
    public static PassengerActivity passengers(String user, String flightNumber, int adults, int children) {
        Host.logIn(user, "123456");
        search("THR", "MHD", 1, adults, children);
        // Set up and given window focus, as a shown screen would be, before the list is read.
        DepartFlightActivity depart = Robolectric.buildActivity(DepartFlightActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView list = depart.findViewById(R.id.available_recycler_view);
        Host.waitUntil(() -> list.getChildCount() > 0, 10000);
        List<FlightProposal> rows = ((FlightAdapter) list.getAdapter()).getDataSet();
        // Finds the row whose first leg has this flight number; if several rows match, the last
        // one is kept.
        int pick = -1;
        for (int i = 0; i < rows.size(); i++)
            if (flightNumber.equals(rows.get(i).getFlightGroups().get(0).getFlightDetails().get(0).getFlightNumber()))
                pick = i;
        // A final copy, so the lambdas below can use it.
        int at = pick;
        // Scrolls so that row gets bound, then clicks the view tagged with its position.
        list.scrollToPosition(at);
        Host.waitUntil(() -> list.findViewWithTag(at) != null, 5000);
        list.findViewWithTag(at).performClick();

        // Host.follow takes the details screen the click started; buy leads on to the passenger
        // form.
        Host.follow(DetailsFlightActivity.class, 5000).findViewById(R.id.btnBuy).performClick();
        return Host.follow(PassengerActivity.class, 5000);
    }

    /** The same for one adult on IKA-NJF (W55117), through the international result list. */
    public static PassengerActivity foreignPassengers(String user) {
        Host.logIn(user, "123456");
        search("IKA", "NJF", 2, 1, 0);
        // The international search opens FlightForeignActivity, whose first row is taken.
        FlightForeignActivity results = Robolectric.buildActivity(FlightForeignActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView list = results.findViewById(R.id.available_recycler_view);
        Host.waitUntil(() -> list.getChildCount() > 0, 10000);
        list.getChildAt(0).findViewById(R.id.flight).performClick();
        Host.follow(DetailsFlightActivity.class, 5000).findViewById(R.id.btnBuy).performClick();
        return Host.follow(PassengerActivity.class, 5000);
    }

    /** The form of one passenger, scrolled into view. */
    public static View row(PassengerActivity form, int index) {
        RecyclerView list = form.findViewById(R.id.list_passengers);
        // Rows are bound only when shown, so the test scrolls first and waits for the holder.
        list.scrollToPosition(index);
        Host.waitUntil(() -> list.findViewHolderForAdapterPosition(index) != null, 5000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** An Iranian passenger: names, national code and the Solar birth date typed in. */
    public static void fillIranian(View row, String nationalId, String year, String month, String day) {
        ((EditText) row.findViewById(R.id.edit_text_persian_name)).setText("علی");
        ((EditText) row.findViewById(R.id.edit_text_persian_family)).setText("رضایی");
        ((EditText) row.findViewById(R.id.fname)).setText("Ali");
        ((EditText) row.findViewById(R.id.lname)).setText("Rezaei");
        ((EditText) row.findViewById(R.id.code)).setText(nationalId);
        EditText yearField = row.findViewById(R.id.year);
        // The year field is focused first, so the focus moves through month and day as they fill.
        yearField.requestFocus();
        yearField.setText(year);
        ((EditText) row.findViewById(R.id.month)).setText(month);
        // the full day moves the focus on, which completes the date
        ((EditText) row.findViewById(R.id.day)).setText(day);
    }

    /** A foreign passenger: names, passport and its expiry, places and the birth date picked. */
    public static void fillForeign(PassengerActivity form, View row, LocalDate expiry, LocalDate birth) {
        ((EditText) row.findViewById(R.id.fname)).setText("Maryam");
        ((EditText) row.findViewById(R.id.lname)).setText("Ahmadi");
        ((EditText) row.findViewById(R.id.passport_number)).setText("K12345678");
        // The expiry field opens a date dialog rather than taking typed text.
        pickDate(((TextInputLayout) row.findViewById(R.id.passportExpiryLayout)).getEditText(), expiry);
        // Both the issue place and the birth place come from the country list.
        pickCountry(form, row.findViewById(R.id.linear_place_issue), "Iran");
        pickCountry(form, row.findViewById(R.id.linear_place_birth), "Iran");
        pickDate(((TextInputLayout) row.findViewById(R.id.foreignPassengerBirthDayLayout)).getEditText(), birth);
    }

    /** Opens the date field's calendar, sets the date and confirms. */
    private static void pickDate(EditText field, LocalDate date) {
        // The click opens a date dialog, which is now the latest one.
        field.performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.date_picker)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        calendar.findViewById(R.id.confirm).performClick();
    }

    /** Opens the country list from the row's field and picks the country. */
    private static void pickCountry(PassengerActivity form, View field, String country) {
        // The country list opens inside the form; the wait is for its first rows.
        field.performClick();
        RecyclerView countries = form.findViewById(R.id.list_country);
        Host.waitUntil(() -> countries.getChildCount() > 0, 5000);
        ((EditText) form.findViewById(R.id.city_select_search)).setText(country);
        Host.waitUntil(() -> country.equals(((TextView) countries.getChildAt(0).findViewById(R.id.text_country)).getText().toString()), 5000);
        countries.getChildAt(0).performClick();
        // The list closes after a pick; the wait for that keeps the next field from being clicked
        // too early.
        Host.waitUntil(() -> form.findViewById(R.id.list_country) == null, 5000);
    }

    /** Enters a code in the discount dialog and returns the message the form shows for it. */
    private static String discount(PassengerActivity form, String code) {
        // Opens the discount dialog; the code goes in its input layout.
        form.findViewById(R.id.btnDiscountCode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextInputLayout) dialog.findViewById(R.id.discountInputLayout)).getEditText().setText(code);
        dialog.findViewById(R.id.btnConfirm).performClick();
        // The server's answer shows as a new dialog, so the wait holds until the latest dialog is
        // a different one.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != dialog, 10000);
        Dialog answer = ShadowDialog.getLatestDialog();
        String text = ((TextView) answer.findViewById(R.id.txtMessage)).getText().toString();
        // The message is read before its dialog is dismissed.
        answer.findViewById(R.id.btnConfirm).performClick();
        return text;
    }

    /** The buyer's mobile, then next; waits for the invoice's discount calculation. */
    public static InvoicePreviewActivity invoice(PassengerActivity form) {
        ((EditText) form.findViewById(R.id.phone)).setText("120000001");
        // Next leads to the invoice.
        form.findViewById(R.id.btn_advance).performClick();
        InvoicePreviewActivity invoice = Host.follow(InvoicePreviewActivity.class, 5000);
        // The top section turns visible once the discount calculation is done.
        Host.waitUntil(() -> invoice.findViewById(R.id.relative_top).getVisibility() == View.VISIBLE, 10000);
        return invoice;
    }

    /** Agrees to the terms, presses pay and takes the given way in the buy dialog. */
    private static void pay(InvoicePreviewActivity invoice, int way) {
        // The terms box must be ticked, or pay does not open the buy dialog.
        invoice.findViewById(R.id.checkbox_agreements).performClick();
        invoice.findViewById(R.id.last_Ok).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        // The chosen way must be visible in the buy dialog.
        assertTrue(buy.findViewById(way).isShown());
        // only international bookings can be held unpaid
        assertEquals(way == R.id.text_view_temp_book, buy.findViewById(R.id.text_view_temp_book).isShown());
        // Picks the way; each test then waits for whatever that way leads to.
        buy.findViewById(way).performClick();
    }
}
