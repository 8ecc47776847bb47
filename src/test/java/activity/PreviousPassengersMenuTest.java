/*
 * Opens the previous passengers list from a signed-in home menu against the stub API server and
 * drives its add, edit, delete and search flows. Each step checks both the names the recycler
 * shows and the first names the server holds for the user. Robolectric does not launch the
 * activities the list starts. So openForm builds EditPrevPaxActivity from the recorded intent and
 * keeps it in formRequest, and save returns the form's result to the list with that same intent.
 * Rows are measured and laid out by hand before they are read or clicked, so that the recycler has
 * children to read.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.PreviousPassengersActivity;
import com.dranotor.bookflight.activities.editprevpax.EditPrevPaxActivity;
import com.dranotor.bookflight.customView.CustomToolbar;
import com.dranotor.bookflight.essetials.UserData;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.ApiServer;
import testsupport.Host;

/**
 * The previous passengers screen opened from the home menu: the signed-in user's address book
 * from the server, and adding, editing and deleting an entry there.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousPassengersMenuTest {

    /**
     * The same address is used to log in and to read the server's phone book, so the two lookups
     * refer to one user.
     */
    private static final String USER = "user@example.com";
    private ApiServer server;
    private MainActivity home;
    /**
     * Holds the intent from the latest openForm; receiveResult needs this exact request to find
     * the request code the list used.
     */
    private Intent formRequest;

    @Before
    public void setUp() {
        server = Host.startServer();
        // User data is reset and the login stored before the home is built, so the menu opens as
        // signed in.
        UserData.reInitialInstance(null);
        Host.logIn(USER, "123456");
        home = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addThenSearch() {
        PreviousPassengersActivity list = openFromMenu();
        // The stub's address book starts with two entries, each shown as first and last name with
        // two spaces between them.
        assertEquals(Arrays.asList("علی  رضایی", "مریم  احمدی"), shownNames(list));

        EditPrevPaxActivity form = openForm(list, () -> list.findViewById(R.id.txtAddPax).performClick());
        // The add form opens with a dialog over it, and that dialog is dismissed before typing.
        ShadowDialog.getLatestDialog().dismiss();
        type(form, R.id.persianFirstName, "سینا");
        type(form, R.id.persianLastName, "کاظمی");
        save(list, form);

        assertEquals(Arrays.asList("علی  رضایی", "مریم  احمدی", "سینا  کاظمی"), shownNames(list));
        // The server keeps first names in the order the entries were added.
        assertEquals(Arrays.asList("علی", "مریم", "سینا"), server.getPhoneBookNames(USER));
        // The search runs over the list as it now is, each entry once.
        ((CustomToolbar) list.findViewById(R.id.customToolbar)).onSearchQueryChanged("احمدی");
        // The test waits until the non-matching entry is gone, then compares the whole list, so a
        // duplicate or stale row fails.
        Host.waitUntil(() -> !shownNames(list).contains("علی  رضایی"), 5000);
        assertEquals(Arrays.asList("مریم  احمدی"), shownNames(list));
    }

    @Test
    public void editAndDeleteFromRowMenu() {
        PreviousPassengersActivity list = openFromMenu();

        // Item 0 in row 1's popup opens the edit form for the second entry.
        EditPrevPaxActivity form = openForm(list, () -> rowMenu(list, 1, 0));
        // both toolbar titles are white on the primary-coloured bar
        int white = list.getColor(R.color.white);
        assertEquals(white, ((TextView) list.findViewById(R.id.txtToolbarTitle)).getCurrentTextColor());
        assertEquals(white, ((TextView) form.findViewById(R.id.txtToolbarTitle)).getCurrentTextColor());
        // Only the first name changes; the last name from the server stays as it was.
        type(form, R.id.persianFirstName, "مهسا");
        save(list, form);
        assertEquals(Arrays.asList("علی  رضایی", "مهسا  احمدی"), shownNames(list));
        assertEquals(Arrays.asList("علی", "مهسا"), server.getPhoneBookNames(USER));

        // Item 1 in row 0's popup deletes the first entry, after the confirm dialog's positive
        // button is tapped.
        rowMenu(list, 0, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtPositive).performClick();
        // A newer dialog replacing the confirm one marks the delete as done. The server is checked
        // before that dialog is confirmed, and the shown list is checked only after the tap.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm, 10000);
        assertEquals(Arrays.asList("مهسا"), server.getPhoneBookNames(USER));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(Arrays.asList("مهسا  احمدی"), shownNames(list));
    }

    /** A last name left empty: the server refuses the entry, the form stays open with its message. */
    @Test
    public void emptyFieldIsRefused() {
        PreviousPassengersActivity list = openFromMenu();
        EditPrevPaxActivity form = openForm(list, () -> list.findViewById(R.id.txtAddPax).performClick());
        ShadowDialog.getLatestDialog().dismiss();
        type(form, R.id.persianFirstName, "سینا");
        // Toasts are reset so that the wait below sees only the toast raised by this save.
        ShadowToast.reset();
        form.findViewById(R.id.btnEditAdd).performClick();
        Host.waitUntil(() -> ShadowToast.getLatestToast() != null, 10000);

        assertEquals("نام و نام خانوادگی مسافر را وارد کنید.", ShadowToast.getTextOfLatestToast());
        // The form stays open, and neither the server nor the shown list gains a third entry.
        assertFalse(form.isFinishing());
        assertEquals(2, server.getPhoneBookNames(USER).size());
        assertEquals(2, shownNames(list).size());
    }

    private PreviousPassengersActivity openFromMenu() {
        Host.openMenu(home, R.string.home_menu_passengers);
        PreviousPassengersActivity list = Host.follow(PreviousPassengersActivity.class, 5000);
        // A visible recycler is taken to mean the server's list has arrived and been shown.
        Host.waitUntil(() -> list.findViewById(R.id.passengersRecycler).getVisibility() == View.VISIBLE, 10000);
        return list;
    }

    /** Does the action, then starts the form the list asks for, as the host does. */
    private EditPrevPaxActivity openForm(PreviousPassengersActivity list, Runnable action) {
        action.run();
        formRequest = Host.nextStarted(5000);
        return Robolectric.buildActivity(EditPrevPaxActivity.class, formRequest).setup().windowFocusChanged(true).get();
    }

    /** Saves the form and hands its result back to the list. */
    private void save(PreviousPassengersActivity list, EditPrevPaxActivity form) {
        form.findViewById(R.id.btnEditAdd).performClick();
        // The form finishing marks the save as done, and its result code must be RESULT_OK before
        // it is passed to the list.
        Host.waitUntil(form::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(list).receiveResult(formRequest, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    /** Opens the row's popup and picks item 0 (edit) or 1 (delete). */
    private void rowMenu(PreviousPassengersActivity list, int row, int item) {
        RecyclerView rows = list.findViewById(R.id.passengersRecycler);
        layOut(rows);
        rows.getChildAt(row).findViewById(R.id.imgEdit).performClick();
        // The popup may show after the click, so the test waits until Robolectric's latest popup
        // exists and is showing.
        Host.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 5000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is a ListView; performItemClick passes the item index as both
        // position and id, with no row view.
        ListView items = (ListView) popup.getContentView();
        items.performItemClick(null, item, item);
    }

    private static void type(Activity form, int field, String text) {
        ((TextInputLayout) form.findViewById(field)).getEditText().setText(text);
    }

    private static List<String> shownNames(PreviousPassengersActivity list) {
        RecyclerView rows = list.findViewById(R.id.passengersRecycler);
        layOut(rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.personName);
            // Children with no personName view are skipped, so only passenger rows are collected.
            if (name != null)
                names.add(name.getText().toString());
        }
        return names;
    }

    private static void layOut(RecyclerView rows) {
        // Queued work gets a pass first; an exact 1080 × 1920 pixel measure and layout then make
        // the recycler create its row children.
        Host.waitUntil(() -> true, 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
    }
}
