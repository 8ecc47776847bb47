/*
 * Drives the registration screens against a stub API server that is started before each test and
 * stopped after it, clicking real views and reading dialogs as Robolectric records them. The
 * e-mail test goes from LogIn into the form, is refused twice, and then registers. The mobile test
 * first registers by e-mail with confirmation turned off, then registers a number, logs in, is
 * sent to the code screen and checks the code there before it asserts on the saved token and
 * phone. The last test checks that a number the server already holds is refused.
 */
package com.dranotor.bookflight.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.confirmation.RegisterConfirmationActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.ApiServer;
import testsupport.Host;

/**
 * Registration: the e-mail form from LogIn, and by mobile number from LogInWithMobileActivity (which
 * the e-mail form opens when no confirmation is required) through the confirmation code to a saved token.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * The number the mobile test registers, and also the value the e-mail test expects to be saved
     * from its nine typed digits.
     */
    private static final String PHONE = "09123334455";

    /**
     * A new stub server for each test, so codes and accounts from one test never reach another.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The mobile screens wrap their fields in TextInputLayouts, so the text goes to the EditText
     * inside the layout with the given id.
     */
    private static void type(Activity screen, int layout, String text) {
        ((TextInputLayout) screen.findViewById(layout)).getEditText().setText(text);
    }

    /** Waits for a dialog newer than the one given, and returns it. */
    private static Dialog nextDialog(Dialog previous) {
        // With a null previous the first check is already false, so any showing dialog is
        // accepted; otherwise the dialog must be a new object, so a dialog that is still open from
        // an earlier step is not returned again.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing(),
                20000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the text of the message view in the app's dialog layout, which every dialog in these
     * tests uses.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
    }

    /**
     * Presses the dialog's confirm button, which moves the flow on to the next screen or dialog.
     */
    private static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void emailFormRegistersAndAsksForConfirmation() {
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        logIn.findViewById(R.id.text_register).performClick();
        // The e-mail form is reached only by the register link on LogIn, so that LogIn can later
        // receive its result.
        Registeration form = Host.follow(Registeration.class, 5000);
        ((EditText) form.findViewById(R.id.text_edit_name)).setText("Sara");
        ((EditText) form.findViewById(R.id.text_edit_family)).setText("Karimi");
        ((EditText) form.findViewById(R.id.text_edit_phone_number)).setText("123334455");
        ((EditText) form.findViewById(R.id.text_edit_email)).setText("new@example.com");
        ((EditText) form.findViewById(R.id.text_edit_password)).setText("secret1");
        ((EditText) form.findViewById(R.id.text_edit_repeat_password)).setText("secret2");

        // The agreements box is still unchecked, so the first press must leave the form open.
        form.findViewById(R.id.btn_register).performClick();
        assertFalse(form.isFinishing());
        ((CheckBox) form.findViewById(R.id.checkbox_agreements)).setChecked(true);
        form.findViewById(R.id.btn_register).performClick();
        // With the box checked, the passwords secret1 and secret2 still differ: the password field
        // shows an error and no code exists for the address, so no request was sent.
        assertNotNull(((EditText) form.findViewById(R.id.text_edit_password)).getError());
        assertNull(server.getConfirmationCode("new@example.com"));

        ((EditText) form.findViewById(R.id.text_edit_repeat_password)).setText("secret1");
        form.findViewById(R.id.btn_register).performClick();
        // With matching passwords the request goes out; no dialog was open before it, so null is
        // passed.
        Dialog asked = nextDialog(null);
        assertEquals(form.getString(R.string.account_confirmation_reuired), message(asked));
        assertNotNull(server.getConfirmationCode("new@example.com"));
        // The form's "123334455" is saved as "09123334455", with 09 put in front of the nine
        // digits.
        assertEquals(PHONE, new SharedPrefManager(form).getPhone());

        confirm(asked);
        assertTrue(form.isFinishing());
        // Robolectric does not pass results between activities, so the form's result code is
        // handed to LogIn by hand, with an intent whose target matches the request LogIn started.
        shadowOf(logIn).receiveResult(new Intent(logIn, Registeration.class), shadowOf(form).getResultCode(), null);
        assertTrue(logIn.isFinishing());
        // LogIn finishes and passes on result code 600.
        assertEquals(600, shadowOf(logIn).getResultCode());
    }

    @Test
    public void mobileRegistrationConfirmsTheCodeAndEndsLoggedIn() {
        // without e-mail confirmation the e-mail form logs the new user in and opens the mobile log-in
        server.setEmailConfirmRequired(false);
        // Built on its own, since this test only needs the form to log in and open the mobile
        // log-in.
        Registeration byEmail = Robolectric.buildActivity(Registeration.class).setup().get();
        ((EditText) byEmail.findViewById(R.id.text_edit_phone_number)).setText("123330000");
        ((EditText) byEmail.findViewById(R.id.text_edit_email)).setText("now@example.com");
        ((EditText) byEmail.findViewById(R.id.text_edit_password)).setText("secret1");
        ((EditText) byEmail.findViewById(R.id.text_edit_repeat_password)).setText("secret1");
        ((CheckBox) byEmail.findViewById(R.id.checkbox_agreements)).setChecked(true);
        byEmail.findViewById(R.id.btn_register).performClick();
        LogInWithMobileActivity logIn = Host.follow(LogInWithMobileActivity.class, 20000);
        SharedPrefManager prefs = new SharedPrefManager(logIn);
        // A non-empty token shows that the e-mail registration logged the user in.
        assertFalse(prefs.getToken().isEmpty());
        // The token is cleared so that the non-empty token checked at the end can only come from
        // the mobile confirmation.
        prefs.setToken("");
        logIn.findViewById(R.id.txtRegister).performClick();
        RegistrationWithMobileActivity form = Host.follow(RegistrationWithMobileActivity.class, 5000);
        type(form, R.id.userPhoneNumber, PHONE);
        type(form, R.id.passLayout, "secret1");
        type(form, R.id.confirmPassLayout, "secret1");
        form.findViewById(R.id.btnRegister).performClick();

        // The only dialog after registering is the success message; confirming it sets RESULT_OK
        // and returns to the mobile log-in.
        confirm(nextDialog(null));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        LogInWithMobileActivity again = Host.follow(LogInWithMobileActivity.class, 5000);
        assertEquals(PHONE, ((TextInputLayout) again.findViewById(R.id.userPhoneNumber)).getEditText().getText().toString());
        // The dialog still recorded as latest is kept, so the log-in dialog is waited for as a
        // newer one.
        Dialog shown = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btnLogin).performClick();

        // The new number is not confirmed yet, so logging in shows a dialog, and confirming it
        // opens the code screen.
        Dialog unconfirmed = nextDialog(shown);
        confirm(unconfirmed);
        RegisterConfirmationActivity code = Host.follow(RegisterConfirmationActivity.class, 5000);
        // The code screen shows a dialog of its own once it has asked for a code; that dialog must
        // be closed before typing.
        Dialog resent = nextDialog(unconfirmed);
        confirm(resent);
        TextView timer = code.findViewById(R.id.txtTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second the timer shows 00:59, so it counts down from one minute.
        assertEquals("00:59", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // After 62 seconds in all it reads 00:00, so it stops at zero and does not go below it.
        assertEquals("00:00", timer.getText().toString());
        String right = server.getConfirmationCode(PHONE);
        // Whatever the server chose, the other of the two fixed strings is typed. For example, if
        // the code is 123456, then 654321 is typed, so the first try is always wrong.
        type(code, R.id.confirmCodeLayout, right.equals("123456") ? "654321" : "123456");
        code.findViewById(R.id.btnSendCode).performClick();
        Dialog wrong = nextDialog(resent);
        confirm(wrong);
        // A wrong code only shows a dialog, and the screen stays open so the user can try again.
        assertFalse(code.isFinishing());

        type(code, R.id.confirmCodeLayout, right);
        code.findViewById(R.id.btnSendCode).performClick();
        confirm(nextDialog(wrong));
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // The code screen's own intent serves as the request intent to hand RESULT_OK back to the
        // log-in screen.
        shadowOf(again).receiveResult(code.getIntent(), shadowOf(code).getResultCode(), null);
        Host.waitUntil(again::isFinishing, 20000);

        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertFalse(prefs.getToken().isEmpty());
        assertEquals(PHONE, prefs.getPhone());
    }

    @Test
    public void mobileRegistrationRefusesANumberAlreadyRegistered() {
        // The form is opened directly, with no log-in screen behind it.
        RegistrationWithMobileActivity form = Robolectric.buildActivity(RegistrationWithMobileActivity.class)
                .setup().get();
        // This number is already registered on the stub server.
        type(form, R.id.userPhoneNumber, "09120000001");
        type(form, R.id.passLayout, "secret1");
        type(form, R.id.confirmPassLayout, "secret1");
        form.findViewById(R.id.btnRegister).performClick();

        Dialog refused = nextDialog(null);
        // The text is the server's refusal message, shown in the dialog as it was sent.
        assertEquals("این کاربر قبلا در سیستم ثبت شده است.", message(refused));
        confirm(refused);
        assertFalse(form.isFinishing());
        // After the refusal the form stays open and the register button can be pressed again.
        assertTrue(form.findViewById(R.id.btnRegister).isEnabled());
    }
}
