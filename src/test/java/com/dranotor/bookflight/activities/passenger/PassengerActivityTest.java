/*
 * Tests the passenger form's validation using helpers from DetailsFlightBuyTest: those helpers
 * build the form for a user, fill Iranian or foreign rows, and take a valid form through to the
 * invoice. A refused submission is recognised by the fact that no activity has started and by the
 * error views shown on the row or on the form. A submission that passes is left to
 * DetailsFlightBuyTest.invoice. The last tests fill a row from the previous-passengers screen,
 * either through the real picker or through a result intent built by hand.
 */
package com.dranotor.bookflight.activities.passenger;

import static com.dranotor.bookflight.activities.FlightDetails.DetailsFlightBuyTest.departure;
import static com.dranotor.bookflight.activities.FlightDetails.DetailsFlightBuyTest.fillForeign;
import static com.dranotor.bookflight.activities.FlightDetails.DetailsFlightBuyTest.fillIranian;
import static com.dranotor.bookflight.activities.FlightDetails.DetailsFlightBuyTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.PreviousPassengersActivity;
import com.dranotor.bookflight.activities.FlightDetails.DetailsFlightBuyTest;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stub.ApiServer;
import testsupport.Host;

/**
 * J14: the passenger form's rules (national code, age type against the birth date, names, the
 * buyer's mobile, repeated documents, infants per adult, the passport's validity after departure)
 * and a passenger taken from the previous passengers' list.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerActivityTest {

    private static final String USER = "user@example.com";
    private ApiServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The trip is cleared before the server starts and the home screen opens, so no booking
        // state from an earlier test reaches the form.
        Host.clearTrip();
        server = Host.startServer();
        Host.home();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wrongPassengerAndBuyerStayOnTheForm() {
        // A form with a single passenger row at index 0.
        PassengerActivity form = DetailsFlightBuyTest.passengers(USER, "451", 1, 0);
        View row = row(form, 0);
        // a wrong check digit, an "adult" of five and a one-letter name
        fillIranian(row, "0012345678", String.valueOf(new PersianCalendar().getPersianYear() - 5), "01", "10");
        ((EditText) row.findViewById(R.id.fname)).setText("A");
        ((EditText) form.findViewById(R.id.phone)).setText("1234");
        form.findViewById(R.id.btn_advance).performClick();
        Host.waitUntil(() -> true, 0);

        // No activity was started, so the advance press was refused before the form left.
        assertNull(shadowOf(app).getNextStartedActivity());
        row = row(form, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_view_national_id_error).getVisibility());
        // The national code with the wrong check digit is cleared from its field, as well as being
        // flagged.
        assertEquals("", ((EditText) row.findViewById(R.id.code)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_view_birth_day_error).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.text_view_first_name_error).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.mobile_error).getVisibility());

        // Only the last digit changes, to 9, and 23 Farvardin 1369 gives an adult age, so with
        // these fixes the form reaches the invoice.
        fillIranian(row, "0012345679", "1369", "01", "23");
        DetailsFlightBuyTest.invoice(form);
    }

    @Test
    public void repeatedNationalCodeAndExtraInfantAreRefused() {
        PassengerActivity form = DetailsFlightBuyTest.passengers(USER, "451", 2, 0);
        fillIranian(row(form, 0), "0012345679", "1369", "01", "23");
        fillIranian(row(form, 1), "0012345679", "1370", "05", "02");
        ((EditText) form.findViewById(R.id.phone)).setText("120000001");
        form.findViewById(R.id.btn_advance).performClick();
        // Both rows carry 0012345679, so a toast refuses the form and no activity starts.
        assertEquals(form.getString(R.string.same_nationa_ids), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        RecyclerView list = form.findViewById(R.id.list_passengers);
        for (int infants = 1; infants <= 3; infants++) {
            form.findViewById(R.id.add_passenger).performClick();
            // Picks the infant type in the add-passenger dialog; the loop asks for three infants.
            ShadowDialog.getLatestDialog().findViewById(R.id.text_infant).performClick();
        }
        // Two rows plus the infants that were accepted gives 4, so only two infants were added for
        // two passengers and the third was refused with the dialog checked next.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(form.getString(R.string.infant_cnt_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void foreignFirstPassengerLeavesTheIranianRowWorking() {
        PassengerActivity form = DetailsFlightBuyTest.passengers(USER, "451", 2, 0);
        MaterialSpinner nationality = row(form, 0).findViewById(R.id.spinner_nationality_type);
        nationality.expand();
        // the open list leaves out the chosen item, so its only row is the foreign nationality
        nationality.getListView().performItemClick(null, 0, 0);
        Host.waitUntil(() -> true, 0);

        // A passport valid 200 days after departure and a 30-year-old birth date pass the foreign
        // row's checks; the second row is still filled as an Iranian.
        fillForeign(form, row(form, 0), departure().plusDays(200), LocalDate.now().minusYears(30));
        fillIranian(row(form, 1), "0012345679", "1369", "01", "23");
        DetailsFlightBuyTest.invoice(form);
    }

    @Test
    public void previousPassengerFillsTheRow() {
        PassengerActivity form = DetailsFlightBuyTest.passengers(USER, "451", 1, 0);
        row(form, 0).findViewById(R.id.button_formerly_passenger).performClick();
        // The form's request is taken from Robolectric's record, so the picker can be built from
        // the same intent and its result sent back to the form.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        PreviousPassengersActivity previous = Robolectric.buildActivity(PreviousPassengersActivity.class, pick.intent)
                .setup().windowFocusChanged(true).get();
        RecyclerView people = previous.findViewById(R.id.passengersRecycler);
        // The stub account has two previous passengers, so the list is ready once both rows are
        // bound.
        Host.waitUntil(() -> people.getVisibility() == View.VISIBLE && people.getChildCount() == 2, 10000);
        people.getChildAt(0).performClick();
        // The picker's result code and data are handed to the form by hand, as receiving the
        // picker's result.
        shadowOf(form).receiveResult(pick.intent, shadowOf(previous).getResultCode(), shadowOf(previous).getResultIntent());
        Host.waitUntil(() -> true, 0);

        // 1990-04-12 is 23 Farvardin 1369
        View row = row(form, 0);
        assertEquals("Ali", ((EditText) row.findViewById(R.id.fname)).getText().toString());
        assertEquals("0012345679", ((EditText) row.findViewById(R.id.code)).getText().toString());
        assertEquals("1369", ((EditText) row.findViewById(R.id.year)).getText().toString());
        assertEquals("01", ((EditText) row.findViewById(R.id.month)).getText().toString());
        assertEquals("23", ((EditText) row.findViewById(R.id.day)).getText().toString());
        DetailsFlightBuyTest.invoice(form);
    }

    @Test
    public void previousPassengerSavedWithoutBirthDateFillsTheRest() {
        PassengerActivity form = DetailsFlightBuyTest.passengers(USER, "451", 1, 0);
        row(form, 0).findViewById(R.id.button_formerly_passenger).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // The result is built by hand here with an empty DateOfBirth in the picked person's JSON.
        Intent picked = new Intent().putExtra("PassengerItems", 0).putExtra("personPicked",
                "{\"TitleId\": 1, \"PassengerTypeId\": 1, \"EnglishName\": \"Reza\", \"NationalId\": \"0012345679\", \"DateOfBirth\": \"\"}");
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        Host.waitUntil(() -> true, 0);

        View row = row(form, 0);
        assertEquals("Reza", ((EditText) row.findViewById(R.id.fname)).getText().toString());
        // The name is filled, and the empty birth date leaves the year field blank instead of
        // stopping the row from being filled.
        assertEquals("", ((EditText) row.findViewById(R.id.year)).getText().toString());
    }

    @Test
    public void foreignAdultAgeAndPassportValidity() {
        // A form set up for a foreign passenger.
        PassengerActivity form = DetailsFlightBuyTest.foreignPassengers(USER);
        View row = row(form, 0);
        // twelve years and a fortnight old: an adult; the passport ends 100 days after departure
        fillForeign(form, row, departure().plusDays(100), LocalDate.now().minusYears(12).minusDays(15));
        ((EditText) form.findViewById(R.id.phone)).setText("120000001");
        form.findViewById(R.id.btn_advance).performClick();
        Host.waitUntil(() -> true, 0);

        assertNull(shadowOf(app).getNextStartedActivity());
        row = row(form, 0);
        // A passport that ends 100 days after departure is refused, while 200 days is accepted
        // below, so the limit lies between the two.
        assertEquals(View.VISIBLE, row.findViewById(R.id.passport_expiration_error).getVisibility());
        // Twelve years and fifteen days counts as an adult, so the birth date shows no error.
        assertEquals(View.GONE, row.findViewById(R.id.birth_date_error).getVisibility());

        fillForeign(form, row, departure().plusDays(200), LocalDate.now().minusYears(12).minusDays(15));
        DetailsFlightBuyTest.invoice(form);
    }
}
