/*
 * Email-and-password sign-in screen. A tap on the login button checks the email format and a
 * non-empty password, then a RawRequest fetches a token. On success a LoginStatusProvider fetches
 * the user's status, and its phone, balance and email are written to SharedPrefManager before the
 * screen closes with RESULT_OK. A stored email and password prefill the fields at start, and the
 * registration screen's result is passed straight back to this screen's caller. Errors appear on
 * the edit texts, and the CircularProgressButton animates from the request until success or
 * failure.
 */
package com.dranotor.bookflight.activities;

import activity.MainActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.LoginStatus.LoginStatusProvider;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.models.UserLoginStatus.UserLoginStatusResponse;
import com.dranotor.bookflight.models.validation.Validation;
import com.dranotor.bookflight.models.validation.ValidationImpl;
import com.dranotor.bookflight.requests.RawRequest;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class LogIn extends ParentActivity implements RawRequest.TokenListener,
        LoginStatusProvider.LoginStatusListener, Validation.LogInValidation {
    public final int IS_SIGNED_IN = 1;
    public final int NO_SIGNED_IN = 0;
    public final int PERMISSION_SIGNED_IN = -1;
    String emails;
    private TextInputLayout emailLayout;
    private CircularProgressButton btnOk;
    private TextInputLayout passwordLayout;
    private TextView txtUserName;
    private TextView txtPassword;
    private TextView txtForgotPassword;
    private SharedPrefManager sharedPrefManager;
    private View view;
    private final String TAG = "LOGIN";
    public static Intent createIntent(Context context)
    {
        return new Intent(context,LogIn.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log_in2);
        overridePendingTransition(R.anim.in_right, R.anim.out_right);
        btnOk = findViewById(R.id.btnLogin);
        btnOk.setTypeface(Utils.getBoldFont(this));
        btnOk.setOnClickListener(clickListener);
        // Created before setViews runs, because setViews reads the stored email and password from
        // it.
        sharedPrefManager = new SharedPrefManager(this);
        view = findViewById(R.id.toolbar);
        ImageButton more = view.findViewById(R.id.toolbar_navigation_btn);
        more.setOnClickListener(view -> onBackPressed());
        TextView textView = view.findViewById(R.id.title);
        textView.setText(getResources().getString(R.string.enter));
        View tvRegister = findViewById(R.id.text_register);
        tvRegister.setOnClickListener(view -> {
            // Request code 500; whatever result registration returns, onActivityResult forwards it
            // and closes this screen.
            startActivityForResult(new Intent(LogIn.this, Registeration.class), 500);
        });
        setViews();
    }

    private void setViews() {
        emailLayout = findViewById(R.id.emailLayout);
        emailLayout.setTypeface(Utils.getFont(this));
        Objects.requireNonNull(emailLayout.getEditText()).setTypeface(Utils.getFont(this));
        passwordLayout = findViewById(R.id.passLayout);
        passwordLayout.setTypeface(Utils.getFont(this));
        passwordLayout.getEditText().setTypeface(Utils.getFont(this));
        // Prefills only when the stored email differs from the FIELD_IS_EMPTY marker string.
        if (isUserNameExists()) {
            setUsernameInUsernameLayout();
        }
        txtForgotPassword = findViewById(R.id.text_forget_password);
        txtForgotPassword.setTypeface(Utils.getFont(this));
        txtForgotPassword.setOnClickListener(new OnForgetPasswordClickListener());
    }

    private void setUsernameInUsernameLayout() {
        // Fills both fields from preferences, so a returning user can tap login without typing.
        emailLayout.getEditText().setText(sharedPrefManager.getEmail());
        passwordLayout.getEditText().setText(sharedPrefManager.getPassword());
    }

    private boolean isUserNameExists() {
        return !sharedPrefManager.getEmail().equals("FIELD_IS_EMPTY");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode is not checked: any returning activity's resultCode becomes this
        // screen's result and the screen finishes, so a caller waiting on LogIn gets the
        // registration outcome.
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        finish();
    }

    /**
     * Runs ValidationImpl with this activity as its listener. Failures arrive through
     * onValidatePhoneNumber and onValidatePassword, and only a passing pair starts the token
     * request.
     */
    private void loginValidation() {
        ValidationImpl validatation = new ValidationImpl(this);
        validatation.setLogInValidation(this);
        if (validatation.isUserLogInInfoValid(getUserName(), getPassword())) {
            updateUIForGetTokenNetwork();
            getToken(getUserName(), getPassword());
        }
    }

    /**
     * Clears old field errors before the button starts spinning, so an earlier validation message
     * doesn't stay visible during the request.
     */
    private void updateUIForGetTokenNetwork() {
        emailLayout.setErrorEnabled(false);
        passwordLayout.setErrorEnabled(false);
        btnOk.startAnimation();
    }

    /**
     * The RawRequest reports back through onTokenSuccess or onTokenFailed on this activity.
     */
    private void getToken(String username, String password) {
        RawRequest httpRequest = new RawRequest(this, username, password);
        httpRequest.setListener(this);
        httpRequest.execute();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Utils.hideSoftKeyBoard(view);
            // The checks run in order and stop at the first failure. A malformed email sets an
            // error on the email field only, and the password is checked only when the email
            // passes. Error text goes through Utils.getSpannable at size 12.
            if (!Utils.checkEmailValidation(getUserName())) {
                getUserNameLayout().getEditText().setError(Utils.getSpannable(LogIn.this, getString(R.string.error_email), 12));}
            else if(!Utils.isStringValid(getPassword())) {
                    passwordLayout.getEditText().setError(Utils.getSpannable(LogIn.this,getString(R.string.empty_password),12));
                }
                else
                    {
                        updateUIForGetTokenNetwork();
                        getToken(getUserName(),getPassword());
                    }
        }
    };

    @Override
    public void onTokenSuccess(TokenModelGetter tokenModelGetter) {
        btnOk.doneLoadingAnimation(getResources().getColor(R.color.colorPrimary),
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        // RESULT_OK is set before the status request, so the caller sees success even if the
        // status call then fails and the user leaves.
        setResult(RESULT_OK);
        // This is the second network step; its outcome arrives in onSuccessLoginStatus or
        // onFailedLoginStatus.
        LoginStatusProvider statusProvider = new LoginStatusProvider();
        statusProvider.setListener(this);
        statusProvider.getUserLoginStatus(this);
    }

    @Override
    public void onTokenFailed(String status) {
        Toast.makeText(this, status, Toast.LENGTH_LONG).show();
        btnOk.revertAnimation();
    }

    @Override
    public void onSuccessLoginStatus(UserLoginStatusResponse userLoginStatusResponse) {
        SharedPrefManager mSharedPrefManager = new SharedPrefManager(this);
        mSharedPrefManager.setPhone(userLoginStatusResponse.getResultObject().
                getUser().getPhoneNumber());
        mSharedPrefManager.setUserAccountBalance(userLoginStatusResponse.getResultObject()
                .getUserAccountBalance());
        // The email is overwritten only when the response carries a valid string, so a blank
        // server value keeps the locally saved email.
        if (Utils.isStringValid(userLoginStatusResponse.getResultObject().
                getUser().getEmail())) {
            mSharedPrefManager.setEmail(userLoginStatusResponse.getResultObject().
                    getUser().getEmail());
        }
        // With a "sender context" extra the app goes on to MainActivity. Either way this screen
        // then closes with RESULT_OK already set.
        if(getIntent()!=null&&getIntent().getStringExtra("sender context")!=null)
        startActivity(new Intent(LogIn.this, MainActivity.class));
        finish();
    }

    @Override
    public void onFailedLoginStatus(String status) {
        // Reverts the button so the user can try again; the token already fetched and the
        // RESULT_OK result stay in place.
        Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
        btnOk.revertAnimation();
    }

    @Override
    public void onValidatePhoneNumber(String message) {
        // A null message means the username passed. The error goes on the email field, which holds
        // the username on this screen.
        if (message != null) {
            getUserNameLayout().getEditText().setError(Utils.getSpannable(this,message,12));
        }
    }

    @Override
    public void onValidateNationalId(String message) {

    }

    @Override
    public void onValidatePassword(String message) {
        if (message != null) {
            getPasswordLayout().getEditText().setError(Utils.getSpannable(this, message, 12));
        }
    }

    /**
     * Looks the layout up by id on each call; it returns the same view as the emailLayout field.
     */
    private TextInputLayout getUserNameLayout() {
        return findViewById(R.id.emailLayout);
    }

    private String getUserName() {
        return getUserNameLayout().getEditText().getText().toString();
    }

    private String getPassword() {
        return getPasswordLayout().getEditText().getText().toString();
    }

    private TextInputLayout getPasswordLayout() {
        return findViewById(R.id.passLayout);
    }

    private class OnForgetPasswordClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Opens the forgot-password web page in whatever app handles ACTION_VIEW for that
            // address.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://travel.example/Account/ForgotPassword"));
            startActivity(intent);
        }
    }

}
