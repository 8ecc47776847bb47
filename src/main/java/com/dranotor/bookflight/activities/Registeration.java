/*
 * Handles email-and-phone sign-up. It styles the form, gates the register button on an agreements
 * checkbox, validates the fields and sends a RegisterRequest through RegisterProvider. Provider
 * results arrive in onRegisterSuccess or onRegisterFailed. On success the entered profile is saved
 * to SharedPrefManager, and the flow then takes one of two paths. It either shows a confirmation
 * dialog, whose confirm finishes with result code 600, or requests a token with RawRequest; when
 * that succeeds it opens LogInWithMobileActivity and finishes with RESULT_OK. The
 * CircularProgressButton animation tracks progress: it starts on click, reverts on each validation
 * or network failure, and completes on registration success.
 */
package com.dranotor.bookflight.activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.RegisterProvider;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.models.registerModels.RegisterRequest;
import com.dranotor.bookflight.models.registerModels.RegisterResponse;
import com.dranotor.bookflight.requests.RawRequest;
import com.google.android.material.textfield.TextInputLayout;

public class Registeration extends ParentActivity implements RegisterProvider.RegisterListener, RawRequest.TokenListener,AlertDialogueBuilder.OnAlertConfirmListener {
    TextView email;
    TextView phoneNumber;
    private TextView textViewAccept;
    private TextView txtAgreements;
    private TextView passwordRepeat;
    TextView password;
    TextView lName;
    TextView fName;
    CircularProgressButton register;
    private RegisterProvider provider;
    private final String TAG = "Registeration Email";
    private SharedPrefManager manager;
    private CheckBox chkboxAgreements;
    /**
     * Mirrors the checkbox through its change listener. It stays false until the user ticks the
     * box, and the click handler forces it to true when the layout has no checkbox.
     */
    private boolean agreementsCheck =false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registrantion2);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);
        View toolbar = findViewById(R.id.toolbar);
        ImageButton backButton = (ImageButton) toolbar.findViewById(R.id.toolbar_navigation_btn);
        backButton.setOnClickListener(view -> onBackPressed());

        TextView title = (TextView) toolbar.findViewById(R.id.title);
        title.setText(R.string.register);
        // The layout may lack this checkbox, so the listener is attached only when it exists; the
        // click handler in setListeners relies on the same null test.
        chkboxAgreements = findViewById(R.id.checkbox_agreements);
        if (chkboxAgreements != null)
            chkboxAgreements.setOnCheckedChangeListener((compoundButton, b) -> agreementsCheck = b);

        // bindViews must run before setListeners, because the click handler set there reads the
        // register button and the text fields bound here.
        bindViews();
        setListeners();

    }


    private void bindViews() {
        password = findViewById(R.id.text_edit_password);
        passwordRepeat = findViewById(R.id.text_edit_repeat_password);
        fName = findViewById(R.id.text_edit_name);
        fName.setTypeface(Utils.getFontIranSans(this));
        lName = findViewById(R.id.text_edit_family);
        lName.setTypeface(Utils.getFontIranSans(this));
        phoneNumber = findViewById(R.id.text_edit_phone_number);
        phoneNumber.setTypeface(Utils.getFontIranSans(this));
        email = findViewById(R.id.text_edit_email);
        email.setTypeface(Utils.getFontIranSans(this));
        register = findViewById(R.id.btn_register);
        register.setTypeface(Utils.getBoldFont(this));
        textViewAccept = findViewById(R.id.text_accept);
        // The agreement text gets sizes from Utils.setTextSize with the arguments 11 and 26 before
        // it is shown.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Utils.setTextSize(getString(R.string.text_accept),11, 26));
        textViewAccept.setText(spannableStringBuilder);
        TextInputLayout emailLayout = findViewById(R.id.emailLayout);
        emailLayout.setTypeface(Utils.getFontIranSans(this));
        TextInputLayout lastNamelayout = findViewById(R.id.lastNmeLayout);
        lastNamelayout.setTypeface(Utils.getFontIranSans(this));
        TextInputLayout phoneNumberLayout = findViewById(R.id.text_edit_phone_numberlayout);
        phoneNumberLayout.setTypeface(Utils.getFontIranSans(this));
        TextInputLayout emailLayoutText = findViewById(R.id.text_edit_emailLayout);
        emailLayoutText.setTypeface(Utils.getFontIranSans(this));
        TextInputLayout passLayout = findViewById(R.id.passLayout);
        passLayout.setTypeface(Utils.getFontIranSans(this));
        TextInputLayout repeatLayout = findViewById(R.id.repeatLayout);
        repeatLayout.setTypeface(Utils.getFontIranSans(this));
        TextView justNumber = findViewById(R.id.justNumber);
        justNumber.setTypeface(Utils.getFontIranSans(this));
        register.setTypeface(Utils.getFontIranSans(this));
        // Tapping the agreement text opens RulesActivity on top of this screen, which stays in
        // place.
        findViewById(R.id.text_accept).setOnClickListener(view -> startActivity(new Intent(Registeration.this,RulesActivity.class)));



    }



    /**
     * Makes the toolbar the support action bar with a bold title and a working back button.
     * toolbar_txt is removed from the layout with GONE, while three_dots is hidden with INVISIBLE
     * and keeps its space.
     */
    public void initialToolbar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        TextView textView = myToolbar.findViewById(R.id.title);
        textView.setText(R.string.register);
        textView.setTypeface(Utils.getBoldFont(this));
        ImageButton buttonSearch = myToolbar.findViewById(R.id.three_dots);
        ImageButton backBtn = myToolbar.findViewById(R.id.toolbar_navigation_btn);
        TextView myTitle = myToolbar.findViewById(R.id.toolbar_txt);
        myTitle.setVisibility(View.GONE);
        buttonSearch.setVisibility(View.INVISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        setSupportActionBar(myToolbar);
        backBtn.setOnClickListener(view -> onBackPressed());
    }


    private void setListeners() {
        // The manager and provider are created here and used later by registrationMethod and the
        // callbacks.
        manager = new SharedPrefManager(this);
        provider = new RegisterProvider();
        // Registers this activity for onRegisterSuccess and onRegisterFailed; onDestroy clears the
        // listener again.
        provider.setListener(this);
        register.setOnClickListener(v -> {

            // The animation starts before the agreement check, so every rejecting branch must call
            // revertAnimation to restore the button.
            register.startAnimation();
            // With no checkbox in the layout, agreement is assumed and registration proceeds
            // directly.
            if (chkboxAgreements== null)
            {
                agreementsCheck = true;
                registrationMethod();
            }
            else if (!agreementsCheck) {
                Toast.makeText(this, "با قوانین موافقت کنید", Toast.LENGTH_SHORT).show();
                register.revertAnimation();
            }
            else{
                registrationMethod();
            }

        });
    }

    /**
     * Checks the fields in the order phone, email, password, repeat. The first failure marks that
     * field with an error, focuses it, reverts the button and returns, so only one error shows at
     * a time. When all checks pass, the request is sent and the outcome comes back through the
     * RegisterListener callbacks.
     */
    public void registrationMethod() {

        // The phone field holds only the digits after "09". The prefix is prepended here, in the
        // request and in the stored phone, so an entry of "123456789" is checked as "09123456789".
        if (!Utils.checkPhoneValidation("09" + phoneNumber.getText().toString().trim())) {
            phoneNumber.setError(getString(R.string.error_phone));
            phoneNumber.requestFocus();
            register.revertAnimation();
            return;
        }
        if (!Utils.checkEmailValidation(email.getText().toString().trim())) {
            email.setError(getString(R.string.error_email));
            email.requestFocus();
            register.revertAnimation();
            return;
        }
        if (!Utils.isPasswordValid(password.getText().toString().trim())) {
            password.setError(getString(R.string.error_password_length));
            password.requestFocus();
            register.revertAnimation();
            return;
        }
        // A mismatch with the repeat field is reported on the password field.
        if (!Utils.checkPasswordRepeatValidation(password.getText().toString().trim(), passwordRepeat.getText().toString().trim())) {
            password.setError(getString(R.string.error_same_password));
            password.requestFocus();
            register.revertAnimation();
            return;
        }
        register.startAnimation();

        // The stored push token is sent as the request's user id.
        String UserId = manager.getPushToken();

        // Validation used trimmed passwords, but the request carries both password fields
        // untrimmed. The "09"-prefixed phone is passed twice, as the second and the last argument.
        RegisterRequest request = new RegisterRequest(email.getText().toString().trim(), "09" + phoneNumber.getText().toString().trim(),
                password.getText().toString(), passwordRepeat.getText().toString(),UserId,"09" + phoneNumber.getText().toString().trim());

        provider.register(this, request);

    }

    @Override
    public void onRegisterSuccess(RegisterResponse registerResponse) {
        register.doneLoadingAnimation(getResources().getColor(R.color.colorPrimary),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        // Saves the entered profile before branching, so it is kept whether or not email
        // confirmation is needed; names and password are stored untrimmed.
        manager.setEmail(email.getText().toString().trim());
        manager.setPhone("09" + phoneNumber.getText().toString().trim());
        manager.setPassword(password.getText().toString());
        manager.setFirstName(fName.getText().toString());
        manager.setLastName(lName.getText().toString());
        Log.e(TAG, "onRegisterSuccess: "+registerResponse.getEmailConfirmRequired() );
        // When confirmation is required, no token is requested. Confirming the dialog reaches
        // onAlertConfirmClicked, which closes this screen.
        if (registerResponse.getEmailConfirmRequired())
        {
            AlertDialogueBuilder alertDialogueBuilder = new AlertDialogueBuilder(this,
                    getString(R.string.account_confirmation_reuired), 1);
            alertDialogueBuilder.setOnAlertConfirmListener(this,"");
            alertDialogueBuilder.show();
        }

        else {
            // Requests a token with the same email and untrimmed password; the outcome arrives in
            // onTokenSuccess or onTokenFailed.
            RawRequest request = new RawRequest(this, email.getText().toString().trim(), password.getText().toString());
            request.setListener(this);
            request.execute();
        }




    }

    @Override
    public void onRegisterFailed(String message) {
        Log.e(TAG, "onRegisterFailed: " + message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Restoring the button lets the user correct the fields and retry.
        register.revertAnimation();
    }

    @Override
    public void onTokenSuccess(TokenModelGetter tokenModelGetter) {
        Log.e(TAG, "onTokenSuccess: " + tokenModelGetter);
        // Opens the mobile login screen and returns RESULT_OK to the caller before closing.
        startActivity(new Intent(this, LogInWithMobileActivity.class));
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onTokenFailed(String message) {
        Log.e(TAG, "onTokenFailed: " + message);
        register.revertAnimation();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // provider is assigned only in setListeners, so one is created here if that never ran; the
        // listener reset below then has an object to act on.
        if (provider == null) {
            provider = new RegisterProvider();
        }
        // Detaches this activity so provider callbacks no longer reach it after destruction.
        provider.setListener(null);
    }

    @Override
    public void onAlertConfirmClicked(String tag) {
        Log.e(TAG, "onAlertConfirmClicked: ");
        // Returns result code 600 to the caller, which differs from the RESULT_OK used after a
        // token is obtained; the tag argument is ignored.
        setResult(200+400);
        finish();
    }
}
