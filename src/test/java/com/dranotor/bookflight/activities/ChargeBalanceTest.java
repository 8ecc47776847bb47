/*
 * Drives a purchase by a user whose credit is too small, from the launcher to the bank's page.
 * setUp clears the trip, starts the stub server and logs in, in that order. invoiceForFirstFlight
 * books through the real search, details and passenger screens. charge then pays by credit, waits
 * for the low-credit dialog and submits an amount. The test compares the browser intent with the
 * server's last bank transaction, checks the unpaid charge in rials, and checks that the balance
 * did not move. Shared state passes through the UserData singleton, SharedPrefManager and the
 * server.
 */
package com.dranotor.bookflight.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.DepartFlightActivity;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightActivity;
import com.dranotor.bookflight.activities.passenger.PassengerActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.City;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.ApiServer;
import testsupport.Host;

/**
 * J24: a user whose balance is too small pays a domestic flight by credit, takes "charge" in the
 * low-credit dialog and enters an amount; the charge goes to the server and the bank's page
 * opens. The bank stand-in leaves it unpaid, so the balance stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeBalanceTest {

    /**
     * This account's balance is below the fare (1,000,000 in the buy tests), which is what makes
     * the credit payment fall through to the charge dialog.
     */
    private static final String USER = "low@example.com";
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The trip singleton is cleared before anything runs, so a search left by an earlier test
        // cannot leak into this one.
        Host.clearTrip();
        server = Host.startServer();
        // Logs in once the server is up, so the booking below runs as this user.
        Host.logIn(USER, "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void chargeFromLowCreditStaysUnpaid() throws Exception {
        // Read before the purchase, so the last check compares against the same server state.
        long before = server.getBalance(USER);
        InvoicePreviewActivity invoice = invoiceForFirstFlight();
        // Pay is only accepted with the terms ticked; charge() presses pay itself.
        invoice.findViewById(R.id.checkbox_agreements).performClick();
        // The amount is typed in toman; the server records it in rials, so 50,000 toman becomes
        // the 500,000 checked below.
        charge(invoice, "50000");
        // The bank page arrives as the next started intent, waited for up to 10 s.
        Intent bank = Host.nextStarted(10000);
        // Read after the intent, since the charge request is what creates this transaction.
        int id = server.lastBankTransactionId(USER);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertEquals("https://booking.example//Financial/GotoBank/" + id, bank.getDataString());
        // The server holds the charge as unpaid under the transaction id, 50,000 × 10 = 500,000
        // rials.
        assertEquals(500000, server.getUnpaidCharge(id));
        // An unpaid charge leaves the balance where it was.
        assertEquals(before, server.getBalance(USER));
    }

    /** Pays by credit, which the server refuses for low credit, then charges the amount (toman). */
    private void charge(InvoicePreviewActivity invoice, String amount) {
        invoice.findViewById(R.id.last_Ok).performClick();
        // Pay opens the buy dialog; the credit option is chosen there.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_credit_buy).performClick();
        // The low-credit dialog only appears after the server refuses the credit payment, so the
        // test waits until the latest dialog holds its charge button.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnChargeCredit) != null, 10000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnChargeCredit).performClick();
        // The charge button opens another dialog, which is now the latest one.
        Dialog chargeDialog = ShadowDialog.getLatestDialog();
        ((EditText) chargeDialog.findViewById(R.id.priceCharge)).setText(amount);
        chargeDialog.findViewById(R.id.okCharge).performClick();
    }

    /**
     * Starts the app from its launcher up to the home screen (which stores the lists the flight
     * list reads), then searches THR-MHD two days ahead and books one adult on the first flight
     * listed.
     */
    private InvoicePreviewActivity invoiceForFirstFlight() throws Exception {
        Host.home();
        UserData data = UserData.getInstance();
        // Type 1 on both cities marks a domestic search, matching the reservation type stored
        // below.
        data.setOrigin(new City("THR", "تهران", 1));
        data.setDestination(new City("MHD", "مشهد", 1));
        PersianCalendar day = new PersianCalendar();
        // Two days ahead on the Persian calendar.
        day.addPersianDate(PersianCalendar.DAY_OF_MONTH, 2);
        data.setDepartureDate(day);
        data.setAdult(1).setChild(0).setInfant(0);
        data.setTripType(1);
        new SharedPrefManager(app).setReservationType(1);

        // Set up and given window focus, as a shown screen would be, before the result list is
        // read.
        DepartFlightActivity depart = Robolectric.buildActivity(DepartFlightActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView list = depart.findViewById(R.id.available_recycler_view);
        Host.waitUntil(() -> list.getChildCount() > 0, 10000);
        // Each row's clickable view is tagged with its adapter position, so tag 0 is the first
        // flight's.
        list.findViewHolderForAdapterPosition(0).itemView.findViewWithTag(0).performClick();
        // Host.follow picks up the details screen the click started; its buy button opens the
        // passenger form.
        Host.follow(DetailsFlightActivity.class, 5000).findViewById(R.id.btnBuy).performClick();

        PassengerActivity passengers = Host.follow(PassengerActivity.class, 5000);
        View row = ((RecyclerView) passengers.findViewById(R.id.list_passengers)).getChildAt(0);
        ((EditText) row.findViewById(R.id.edit_text_persian_name)).setText("سارا");
        ((EditText) row.findViewById(R.id.edit_text_persian_family)).setText("کریمی");
        ((EditText) row.findViewById(R.id.fname)).setText("Sara");
        ((EditText) row.findViewById(R.id.lname)).setText("Karimi");
        ((EditText) row.findViewById(R.id.code)).setText("0012345679");
        EditText year = row.findViewById(R.id.year);
        // The year field is focused first, so that typing the full day moves the focus on and
        // completes the birth date.
        year.requestFocus();
        year.setText("1369");
        ((EditText) row.findViewById(R.id.month)).setText("01");
        ((EditText) row.findViewById(R.id.day)).setText("23");
        ((EditText) passengers.findViewById(R.id.phone)).setText("120000002");
        // Next leads to the invoice.
        passengers.findViewById(R.id.btn_advance).performClick();

        InvoicePreviewActivity invoice = Host.follow(InvoicePreviewActivity.class, 5000);
        // The top section turns visible only after the invoice has finished loading, so the test
        // waits on that.
        Host.waitUntil(() -> invoice.findViewById(R.id.relative_top).getVisibility() == View.VISIBLE, 10000);
        return invoice;
    }
}
