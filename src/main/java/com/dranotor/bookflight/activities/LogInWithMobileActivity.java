/*
 * Phone-and-password sign-in screen. The login button runs ValidationImpl, whose callbacks mark
 * bad fields, and then a RawRequest asks for a token. Success saves the typed phone and closes
 * with RESULT_OK, failure shows a toast, and an unconfirmed account opens a dialog that leads to
 * RegisterConfirmationActivity. Registration and confirmation both start for a result, and a
 * RESULT_OK return reloads the saved phone and password and presses login again automatically.
 * refreshSharedPrefManager creates sharedPrefManager lazily, and each method that uses it calls
 * refreshSharedPrefManager first.
 */
package com.dranotor.bookflight.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.confirmation.RegisterConfirmationActivity;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.models.registerModels.RegisterConfirmation;
import com.dranotor.bookflight.models.validation.Validation;
import com.dranotor.bookflight.models.validation.ValidationImpl;
import com.dranotor.bookflight.requests.RawRequest;
import com.google.android.material.textfield.TextInputLayout;

public class LogInWithMobileActivity extends AppCompatActivity
        implements Validation.LogInValidation, RawRequest.TokenListener, RawRequest.OnUnconfirmedUserListener,
        AlertDialogueBuilder.OnAlertConfirmListener {
    private final String TAG = "LoginTrace";
    private SharedPrefManager sharedPrefManager;

    public static Intent createIntent(Context context) {
        return new Intent(context, LogInWithMobileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in_with_mobile);
        Log.d(TAG, "onCreate: LogInWithMobileActivity");
        refreshSharedPrefManager();
        initiateToolbar();
        setUpFields();
    }

    private void initiateToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // A view missing from the toolbar throws here and the exception is only printed,
            // leaving the toolbar partly set up while the screen still opens.
            ImageButton more = toolbar.findViewById(R.id.three_dots);

            more.setVisibility(View.GONE);

            ImageButton navButton = toolbar.findViewById(R.id.toolbar_navigation_btn);
            navButton.setImageResource(R.drawable.ic_back);
            TextView textView = toolbar.findViewById(R.id.title);
            textView.setText(R.string.login);
            textView.setTypeface(Utils.getBoldFont(this));

            navButton.setOnClickListener(view -> onBackPressed());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setUpFields() {
        initiateFields();
        bindLogInButton();
        setUpRegisterButton();
        setUpForgetPasswordButton();
    }

    private void initiateFields() {
        refreshSharedPrefManager();
        String phone = sharedPrefManager.getPhone();
        // FIELD_IS_EMPTY marks that no phone is saved; otherwise both the phone and the saved
        // password are put into the fields.
        if (!phone.equals("FIELD_IS_EMPTY")) {
            getUserPhoneNumberLayout().getEditText().setText(phone);
            getPasswordLayout().getEditText().setText(sharedPrefManager.getPassword());
        }
    }

    private void loginValidation() {
        ValidationImpl validatation = new ValidationImpl(this);
        validatation.setLogInValidation(this);
        // Only a pair that passes validation reaches login; failures come back through
        // onValidatePhoneNumber and onValidatePassword.
        if (validatation.isUserLogInInfoValid(getUserPhoneNumber(), getPassword())) {
            login(getUserPhoneNumber());
        }
    }

    /**
     * The button stays disabled while the request runs, so a second tap can't start another login.
     * onTokenSuccess, onTokenFailed and onUnconfirmedUser enable it again.
     */
    private void login(String userName) {
        Utils.hideSoftKeyBoard(getLoginButton());
        getProgressBarLayout().setVisibility(View.VISIBLE);
        getLoginButton().setEnabled(false);

        RawRequest rawRequest = new RawRequest(this, userName, getPassword());
        rawRequest.setListener(this);
        rawRequest.setOnUnconfirmedUserListener(this);

        rawRequest.execute();
    }

    private void refreshSharedPrefManager() {
        // Lazy and idempotent: repeated calls keep the same instance.
        if (sharedPrefManager == null) {
            sharedPrefManager = new SharedPrefManager(this);
        }
    }

    private String getUserPhoneNumber() {
        return ((TextInputLayout) findViewById(R.id.userPhoneNumber)).getEditText().getText().toString();
    }

    private String getPassword() {
        return ((TextInputLayout) findViewById(R.id.passLayout)).getEditText().getText().toString();
    }

    private TextInputLayout getUserPhoneNumberLayout() {
        return findViewById(R.id.userPhoneNumber);
    }

    private TextInputLayout getPasswordLayout() {
        return findViewById(R.id.passLayout);
    }

    private Button getLoginButton() {
        return findViewById(R.id.btnLogin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, so registration and confirmation (both started with
        // 1000) are handled the same way. The fields are refilled from preferences, then
        // performClick runs loginValidation as if the user had tapped. Other result codes leave
        // the screen unchanged.
        if (resultCode == RESULT_OK) {
            initiateFields();
            getLoginButton().performClick();
        }
    }

    @Override
    public void onValidatePhoneNumber(String message) {
        Log.d(TAG, "onValidatePhoneNumber: ");
        if (message != null) {
            getUserPhoneNumberLayout().getEditText().setError(Utils.getSpannable(this, message, 12));
        }
    }

    @Override
    public void onValidateNationalId(String message) {
        Log.d(TAG, "onValidateNationalId: ");

    }

    @Override
    public void onValidatePassword(String message) {
        Log.d(TAG, "onValidatePassword: ");
        if (message != null) {
            getPasswordLayout().getEditText().setError(Utils.getSpannable(this, message, 12));
        }
    }

    @Override
    public void onTokenSuccess(TokenModelGetter tokenModelGetter) {
        Log.d(TAG, "onTokenSuccess: " + tokenModelGetter.getUserName());
        getProgressBarLayout().setVisibility(View.GONE);
        // Re-enables the button as the login contract requires, even though the screen finishes
        // right after.
        getLoginButton().setEnabled(true);
        refreshSharedPrefManager();
        // Saves the typed phone so that initiateFields prefills it next time.
        sharedPrefManager.setPhone(getUserPhoneNumber());
        setResult(RESULT_OK);
        finish();
    }

    private View getProgressBarLayout() {
        return findViewById(R.id.progressBarLayout);
    }

    @Override
    public void onTokenFailed(String status) {
        Log.d(TAG, "onTokenFailed: ");
        getProgressBarLayout().setVisibility(View.GONE);
        getLoginButton().setEnabled(true);
        // Status text is styled at size 14, larger than the size-12 field errors.
        Toast.makeText(this, Utils.getSpannable(this, status, 14), Toast.LENGTH_SHORT).show();
    }

    private void setUpForgetPasswordButton() {
        findViewById(R.id.txtForgetPass).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://travel.example/Account/ForgotPassword"));
            startActivity(intent);
        });
    }

    private void setUpRegisterButton() {
        findViewById(R.id.txtRegister).setOnClickListener(view -> {
            // Request code 1000, shared with confirmation; a RESULT_OK return triggers the
            // automatic login in onActivityResult.
            startActivityForResult(RegistrationWithMobileActivity.createIntent(this),
                    1000);
        });
    }

    private void bindLogInButton() {
        Button logInButton = getLoginButton();
        logInButton.setTypeface(Utils.getBoldFont(this));
        logInButton.setOnClickListener(view -> loginValidation());
    }

    @Override
    public void onUnconfirmedUser(String message) {
        Log.d(TAG, "onUnconfirmedUser: ");
        getProgressBarLayout().setVisibility(View.GONE);
        getLoginButton().setEnabled(true);
        AlertDialogueBuilder builder = new AlertDialogueBuilder(this, message, 3);
        // The dialog's confirm action calls back into onAlertConfirmClicked on this activity.
        builder.setOnAlertConfirmListener(this, "");
        builder.show();
    }

    @Override
    public void onAlertConfirmClicked(String value) {
        Log.d(TAG, "onAlertConfirmClicked: ");
        // The confirmation screen gets the phone currently in the field; after a RESULT_OK return
        // from it, onActivityResult retries the login.
        RegisterConfirmation registerConfirmation =
                new RegisterConfirmation(getUserPhoneNumber(), true);
        startActivityForResult(RegisterConfirmationActivity.createIntent(this, registerConfirmation),
                1000);
    }
}
