/*
 * Checks the passenger-count limits in the two places the home offers them: the search form's
 * dialog and PassengerNumberFragment's bottom sheet. Each test taps the steppers' increment and
 * decrement buttons and reads each stepper's number_picker. counts joins the three numbers as
 * adults, children and infants, so every expected string reads in that order. Confirmed counts go
 * to the shared UserData, which is reset before each test.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.fragments.PassengerNumberFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.bahamro.R;

/**
 * The passenger-count rules of the home's search form: at least one adult, no more infants than
 * adults, and at most nine seats (adults and children in the form's dialog, everyone in the
 * bottom sheet); the chosen counts reach UserData and the form.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerCountTest {

    private MainActivity home;

    @Before
    public void setUp() {
        // UserData is reinitialised before the home is built, so the counts one test confirms do
        // not mix with an earlier test's.
        UserData.reInitialInstance(null);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void formDialogKeepsAnAdultAndNoMoreInfantsThanAdults() {
        home.findViewById(R.id.passengersLayout).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        View adults = dialog.findViewById(R.id.right_num_stepper);
        View children = dialog.findViewById(R.id.mid_num_stepper);
        View infants = dialog.findViewById(R.id.left_num_stepper);

        // The adult decrement leaves one adult, and the second infant tap is refused because
        // infants may not outnumber adults, giving 1 0 1.
        tap(adults, R.id.dec_btn, 1);
        tap(infants, R.id.inc_btn, 2);
        assertEquals("1 0 1", counts(adults, children, infants));
        // Adults and children share nine seats.
        tap(children, R.id.inc_btn, 9);
        // Nine child taps reach only 8 (1 + 8 = 9 seats), and the extra adult is then refused.
        tap(adults, R.id.inc_btn, 1);
        assertEquals("1 8 1", counts(adults, children, infants));

        // Children drop to 8 − 6 = 2 and adults rise to 1 + 3 = 4. Infants go from 1 toward 6 but
        // stop at 4, the adult count.
        tap(children, R.id.dec_btn, 6);
        tap(adults, R.id.inc_btn, 3);
        tap(infants, R.id.inc_btn, 5);
        assertEquals("4 2 4", counts(adults, children, infants));
        // Fewer adults take the infants down with them.
        tap(adults, R.id.dec_btn, 2);
        // Adults go from 4 to 2, so infants fall from 4 to 2 while children stay at 2.
        assertEquals("2 2 2", counts(adults, children, infants));

        // Confirming writes the counts to UserData and to the form's labels, each a number
        // followed directly by its word with no space.
        dialog.findViewById(R.id.btnConfirm).performClick();
        assertEquals(2, UserData.getInstance().getAdult());
        assertEquals(2, UserData.getInstance().getChild());
        assertEquals(2, UserData.getInstance().getInfant());
        assertEquals("2" + home.getString(R.string.adult), text(home.findViewById(R.id.adult_count)));
        assertEquals("2" + home.getString(R.string.infant), text(home.findViewById(R.id.infant_count)));
    }

    @Test
    public void bottomSheetCountsInfantsInTheNineSeats() {
        PassengerNumberFragment sheet = PassengerNumberFragment.getInstance();
        // show commits the fragment transaction asynchronously, so the main looper is idled before
        // getView can return the sheet's view.
        sheet.show(home.getSupportFragmentManager(), "passengers");
        shadowOf(Looper.getMainLooper()).idle();
        View view = sheet.getView();
        View adults = view.findViewById(R.id.adult_num_stepper);
        View children = view.findViewById(R.id.child_num_stepper);
        View infants = view.findViewById(R.id.infant_num_stepper);

        // From one adult, four taps make 5, and only 4 of five child taps fit (5 + 4 = 9). With
        // nine seats taken, the infant tap is refused.
        tap(adults, R.id.inc_btn, 4);
        tap(children, R.id.inc_btn, 5);
        tap(infants, R.id.inc_btn, 1);
        assertEquals("5 4 0", counts(adults, children, infants));
        // One child fewer frees one seat, so only one of two infant taps fits (5 + 3 + 1 = 9), and
        // the adult tap is refused.
        tap(children, R.id.dec_btn, 1);
        tap(infants, R.id.inc_btn, 2);
        tap(adults, R.id.inc_btn, 1);
        assertEquals("5 3 1", counts(adults, children, infants));

        view.findViewById(R.id.button_continue).performClick();
        assertEquals(5, UserData.getInstance().getAdult());
        assertEquals(3, UserData.getInstance().getChild());
        assertEquals(1, UserData.getInstance().getInfant());
        // The bottom sheet updates the form's child label as well as UserData.
        assertEquals("3" + home.getString(R.string.child), text(home.findViewById(R.id.child_count)));
    }

    /**
     * Clicks the given button inside the stepper the given number of times, one performClick each.
     */
    private static void tap(View stepper, int button, int times) {
        for (int i = 0; i < times; i++)
            stepper.findViewById(button).performClick();
    }

    /**
     * Appends each stepper's number in argument order, with a single space before all but the
     * first.
     */
    private static String counts(View... steppers) {
        StringBuilder out = new StringBuilder();
        for (View stepper : steppers)
            out.append(out.length() > 0 ? " " : "").append(text(stepper.findViewById(R.id.number_picker)));
        return out.toString();
    }

    private static String text(View view) {
        // The view must be a TextView, or the cast fails the test.
        return ((TextView) view).getText().toString();
    }
}
