/*
 * Registers a user by phone number and password. A click validates the fields through
 * ValidationImpl, which reports errors back through onValidatePhoneNumber and onValidatePassword.
 * Only when validation passes does it show a progress layout, disable the button and hand a
 * RegisterRequest to RegistrationRepository. The repository answers through one of four callbacks;
 * each restores the progress and button state and shows an AlertDialogueBuilder dialog tagged with
 * one of the string constants. onAlertConfirmClicked routes on that tag to the login screen or to
 * RegisterConfirmationActivity, whose result this activity passes on to its own caller before
 * finishing.
 */
package com.dranotor.bookflight.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.confirmation.RegisterConfirmationActivity;
import com.dranotor.bookflight.controller.register.RegistrationRepository;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.registerModels.RegisterConfirmation;
import com.dranotor.bookflight.models.registerModels.RegisterRequest;
import com.dranotor.bookflight.models.validation.Validation;
import com.dranotor.bookflight.models.validation.ValidationImpl;
import com.google.android.material.textfield.TextInputLayout;

public class RegistrationWithMobileActivity extends AppCompatActivity implements Validation.RegistrationValidation,
        RegistrationRepository.OnRegistrationRepositoryListener, AlertDialogueBuilder.OnAlertConfirmListener {

    private final String TAG = "AirTourRegistration";
    /**
     * Tags given to the dialogs and matched in onAlertConfirmClicked. NO_ACTION_REQUIRED has no
     * case there, so confirming such a dialog triggers nothing in this activity.
     */
    private final String REGISTRATION_SUCCESS = "REGISTRATION_SUCCESS";
    private final String REGISTRATION_UNCONFIRMED = "REGISTRATION_UNCONFIRMED";
    private final String NO_ACTION_REQUIRED = "NO_ACTION_REQUIRED";

    /**
     * Returns an intent for this activity with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RegistrationWithMobileActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "RegistrationWithMobileActivity:");

        setContentView(R.layout.activity_registeraction_with_mobile);
        initiateToolbar();
        setUpFields();
    }

    private void initiateToolbar() {
        // Toolbar views are looked up by id; any exception during setup is printed and swallowed,
        // so onCreate still goes on to setUpFields.
        try {
            Toolbar myToolbar = findViewById(R.id.toolbar);
            ImageButton searchButton = myToolbar.findViewById(R.id.three_dots);
            searchButton.setVisibility(View.GONE);
            ImageButton backButton = myToolbar.findViewById(R.id.toolbar_navigation_btn);
            backButton.setImageResource(R.drawable.ic_back);
            TextView title = myToolbar.findViewById(R.id.title);
            title.setText(R.string.register);
            title.setTypeface(Utils.getBoldFont(this));
            backButton.setOnClickListener(view -> onBackPressed());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This getter, like the other view getters here, repeats findViewById on every call instead of
     * caching the view.
     */
    private View getProgressBarLayout() {
        return findViewById(R.id.progressBarLayout);
    }

    private void setUpFields() {
        Button registrationButton = getRegistrationButton();
        registrationButton.setTypeface(Utils.getBoldFont(this));
        registrationButton.setOnClickListener(view -> registerValidation());
    }

    private void registerValidation() {
        // The keyboard is hidden on every click, before validation and whatever its outcome.
        Utils.hideSoftKeyBoard(getRegistrationButton());

        ValidationImpl validation = new ValidationImpl(this);
        validation.setRegistrationValidation(this);

        // The validator reports per-field messages, or null, through the two onValidate callbacks
        // and returns whether all input is valid. The confirm-password text is read only for this
        // check.
        boolean validate = validation.isUserRegistrationInfoValid(getUserPhoneNumber(), getPassword(), getConfirmPassword());
        if (validate) {
            register();
        }
    }

    private void register() {
        // Showing progress and disabling the button blocks repeat submissions until one of the
        // four repository callbacks re-enables it.
        getProgressBarLayout().setVisibility(View.VISIBLE);
        getRegistrationButton().setEnabled(false);
        RegistrationRepository registrationRepository = new RegistrationRepository(this);
        registrationRepository.setOnRegistrationRepositoryListener(this);
        registrationRepository.register(createRegisterRequest());

    }

    /**
     * The phone number serves as both cell phone and user name. The password field fills both
     * password and confirmPassword, and the stored push token becomes the user id.
     */
    private RegisterRequest createRegisterRequest() {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setCellPhone(getUserPhoneNumber());
        registerRequest.setUserName(getUserPhoneNumber());
        registerRequest.setPassword(getPassword());
        registerRequest.setConfirmPassword(getPassword());
        String UserId = new SharedPrefManager(this).getPushToken();
        registerRequest.setUserId(UserId);
        return registerRequest;
    }

    private Button getRegistrationButton() {
        return (Button) findViewById(R.id.btnRegister);
    }

    @Override
    public void onValidatePhoneNumber(String s) {
        Log.d(TAG, "onValidatePhoneNumber: ");
        // A null message leaves any earlier error on the field untouched. A non-null message is
        // passed through Utils.getSpannable with 12 before it is shown.
        if (s != null) {
            getUserPhoneNumberLayout().getEditText().setError(Utils.getSpannable(this, s, 12));
        }
    }

    @Override
    public void onValidatePassword(String s) {
        Log.d(TAG, "onValidatePassword: ");
        if (s != null) {
            getPasswordLayout().getEditText().setError(Utils.getSpannable(this, s, 12));
        }
    }

    private String getUserPhoneNumber() {
        return ((TextInputLayout) findViewById(R.id.userPhoneNumber)).getEditText().getText().toString();
    }


    private String getPassword() {
        return ((TextInputLayout) findViewById(R.id.passLayout)).getEditText().getText().toString();
    }

    private String getConfirmPassword() {
        return ((TextInputLayout) findViewById(R.id.confirmPassLayout)).getEditText().getText().toString();
    }

    private TextInputLayout getUserPhoneNumberLayout() {
        return findViewById(R.id.userPhoneNumber);
    }

    private TextInputLayout getPasswordLayout() {
        return findViewById(R.id.passLayout);
    }

    @Override
    public void onSuccess(String message) {
        // Stores the phone and password before showing the success dialog, so they are saved even
        // if the dialog is never confirmed.
        SharedPrefManager manager = new SharedPrefManager(this);
        manager.setPhone(getUserPhoneNumber());
        manager.setPassword(getPassword());

        getProgressBarLayout().setVisibility(View.GONE);
        getRegistrationButton().setEnabled(true);
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, message, 1);
        dialogueBuilder.setOnAlertConfirmListener(this, REGISTRATION_SUCCESS);
        dialogueBuilder.show();
    }

    @Override
    public void onUnConfirmedUser(String message) {
        Log.d(TAG, "onUnConfirmedUser: ");
        getProgressBarLayout().setVisibility(View.GONE);
        getRegistrationButton().setEnabled(true);
        // Resets the UI as onSuccess does, but tags the dialog REGISTRATION_UNCONFIRMED, whose
        // confirm leads to the confirmation screen.
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, message, 3);
        dialogueBuilder.setOnAlertConfirmListener(this, REGISTRATION_UNCONFIRMED);
        dialogueBuilder.show();
    }

    @Override
    public void onFailure(String message) {
        Log.d(TAG, "onFailure: ");
        getProgressBarLayout().setVisibility(View.GONE);
        getRegistrationButton().setEnabled(true);
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, message, 3);
        dialogueBuilder.setOnAlertConfirmListener(this, NO_ACTION_REQUIRED);
        dialogueBuilder.show();
    }

    @Override
    public void onServerError() {
        Log.d(TAG, "onServerError: ");
        getProgressBarLayout().setVisibility(View.GONE);
        getRegistrationButton().setEnabled(true);
        // Shows a fixed message with dialog type 2. Its tag has no case in onAlertConfirmClicked,
        // so the user stays on this screen.
        AlertDialogueBuilder dialogueBuilder = new AlertDialogueBuilder(this, " \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634\u060c \u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u0627\u0633\u062e\u06af\u0648\u06cc\u06cc \u0646\u06cc\u0633\u062a.",
                2);
        dialogueBuilder.setOnAlertConfirmListener(this, NO_ACTION_REQUIRED);
        dialogueBuilder.show();
    }

    @Override
    public void onAlertConfirmClicked(String tag) {
        Log.d(TAG, "onAlertConfirmClicked: " + tag);
        switch (tag) {
            case REGISTRATION_SUCCESS:
                startActivity(new Intent(this, LogInWithMobileActivity.class));
                setResult(RESULT_OK);
                finish();
                break;

            case REGISTRATION_UNCONFIRMED:
                // Starts confirmation for the entered phone number with request code 1000;
                // onActivityResult then closes this screen.
                startActivityForResult(RegisterConfirmationActivity.createIntent(this,
                        new RegisterConfirmation(getUserPhoneNumber(), true)), 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards whatever result code arrives, for any request code, to this activity's caller
        // and finishes, so the confirmation outcome reaches the screen that opened registration.
        setResult(resultCode);
        finish();
    }
}
