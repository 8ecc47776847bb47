/*
 * Confirms a new registration with a code sent to the user's phone. The RegisterConfirmation
 * passed in through createIntent supplies the phone number and decides whether a code is requested
 * at once or a 59-second countdown starts first. The send button validates the typed code with
 * ValidationImpl and passes it to RegisterConfirmationRepository. The repository callbacks hide
 * the progress layout and show a dialog whose tag tells onAlertConfirmClicked what to do, and only
 * the success dialog finishes the activity, with RESULT_OK. The resend button restarts the
 * countdown and stays disabled until timerLong reaches -1000, which marks the end.
 */
package com.dranotor.bookflight.activities.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.register.RegisterConfirmationRepository;
import com.dranotor.bookflight.dialogs.AlertDialogueBuilder;
import com.dranotor.bookflight.essetials.NetworkOperationSimulator;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.registerModels.RegisterConfirmation;
import com.dranotor.bookflight.models.validation.Validation;
import com.dranotor.bookflight.models.validation.ValidationImpl;
import com.google.android.material.textfield.TextInputLayout;

import org.parceler.Parcels;

public class RegisterConfirmationActivity extends AppCompatActivity implements RegisterConfirmationRepository.OnConfirmationRepositoryListener, AlertDialogueBuilder.OnAlertConfirmListener, Validation.RegistrationConfirmValidation, NetworkOperationSimulator.OnNetworkSimulatorListener {

    private RegisterConfirmation receivedRegisterConfirmationObject;
    private String phoneNumber;
    private SharedPrefManager sharedPrefManager;
    private RegisterConfirmationRepository repository;
    private final String TAG = "RegisterConfirmationAct";
    private String REMAINING_TIME = "REMAINING_TIME";
    /**
     * These dialog tags are compile-time constants because onAlertConfirmClicked switches on them.
     */
    private final String CONFIRMATION_SUCCESS = "CONFIRMATION_SUCCESS";
    private final String CONFIRMATION_FAILED = "CONFIRMATION_FAILED";
    private final String NO_ACTION_REQUIRED = "NO_ACTION_REQUIRED";

    /**
     * Milliseconds left before resend is allowed. setUpTimer lowers it by 1000 on each tick, and
     * -1000 means the countdown has ended.
     */
    long timerLong = 59_000;

    /**
     * One handler carries every countdown tick, so onDestroy can drop all pending ticks at once.
     */
    private final Handler timerHandler = new Handler();


    public static Intent createIntent(Context context, RegisterConfirmation registerConfirmation) {
        Intent intent = new Intent(context, RegisterConfirmationActivity.class);
        // The extra key must match the one getDataFromIntent unwraps; Parcels.wrap makes the model
        // Parcelable so it fits in the Intent.
        intent.putExtra("USER_REGISTRATION_KEY", Parcels.wrap(registerConfirmation));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        // getDataFromIntent runs first because checkForResendCode and the phone number lookup read
        // the unwrapped object. Both buttons are set up before checkForResendCode, which may call
        // resendCode and use the resend button.
        getDataFromIntent();
        initiateToolbar();
        setupSendCodeButton();
        setUpResendCodeButton();
        checkForResendCode();
    }

    private void checkForResendCode() {
        // A delayed user gets a code requested immediately, which also starts the countdown;
        // otherwise only the countdown starts.
        if (receivedRegisterConfirmationObject.isDelayedConfirmUser()) {
            resendCode();
        } else {
            setUpTimer();
        }
    }


    private void getDataFromIntent() {
        Log.d(TAG, "getDataFromIntent: ");

        Intent intent = getIntent();
        if (intent != null) {
            receivedRegisterConfirmationObject = Parcels.unwrap(intent.getParcelableExtra("USER_REGISTRATION_KEY"));
        }
    }

    private String getUserPhoneNumber() {
        // Each read also stores the number in phoneNumber.
        phoneNumber = receivedRegisterConfirmationObject.getPhoneNumber();
        return phoneNumber;
    }

    private View getProgressBarLayout() {
        return findViewById(R.id.progressBarLayout);
    }

    private void initiateToolbar() {
        // Any failure while setting up the toolbar only prints a stack trace, so onCreate carries
        // on.
        try
        {

            Toolbar toolbar =  findViewById(R.id.toolbar);
            ImageButton rightBtn =  toolbar.findViewById(R.id.three_dots);
            rightBtn.setVisibility(View.GONE);
            ImageButton backBtn =  toolbar.findViewById(R.id.toolbar_navigation_btn);
            backBtn.setImageResource(R.drawable.ic_back);

            TextView title =  toolbar.findViewById(R.id.title);
            title.setText(R.string.register_confirm);
            title.setTypeface(Utils.getBoldFont(this));


            backBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackPressed();
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setUpTimer() {
        final Handler handler = timerHandler;
        // Each tick reposts itself, shows timerLong and then subtracts 1000. 59,000 appears after
        // one second as 00:59 and 0 appears after 60 seconds as 00:00. The tick after that finds
        // -1000, removes everything pending on the handler and enables the resend button in white.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timerLong == -1000) {
                    handler.removeCallbacksAndMessages(null);
                    getResendCodeButton().setEnabled(true);
                    getResendCodeButton().setTextColor(getResources().getColor(R.color.white));
                } else {
                    handler.postDelayed(this, 1000);
                    getTimerView().setText(formatTimerValue(timerLong));
                    timerLong -= 1000;
                }
            }

            private String formatTimerValue(long timerLong) {
                // Values below 10 s get a leading zero, so 9,000 shows as 00:09 and 12,000 as
                // 00:12. The minutes part is always 00, which fits the 59-second start.
                if (timerLong < 10_000) {
                    return "00:0" + timerLong / 1000;
                }
                return "00:" + timerLong / 1000;
            }
        }, 1000);
    }


    private TextInputLayout getConfirmationCodeLayout() {
        return findViewById(R.id.confirmCodeLayout);
    }

    private String getConfirmationCode() {
        return getConfirmationCodeLayout().getEditText().getText().toString();
    }

    private Button getResendCodeButton() {
        return findViewById(R.id.resend_code);
    }

    private Button getSendCodeButton() {
        return findViewById(R.id.btnSendCode);
    }

    private TextView getTimerView() {
        return findViewById(R.id.txtTimer);
    }


    private void refreshSharedPrefrence() {
        // Created on the first call only.
        if (sharedPrefManager == null)
            sharedPrefManager = new SharedPrefManager(this);
    }

    private void refreshRepository() {
        // Created on first use and reused. The listener is registered once, so every later send or
        // resend reports to this activity.
        if (repository == null) {
            repository = new RegisterConfirmationRepository(this);
            repository.setOnConfirmationRepositoryListener(this);
        }
    }

    @Override
    public void onSuccess(String message) {
        Log.d(TAG, "onSuccess: ");
        // Each repository callback hides the progress layout and re-enables the send button that
        // sendCode disabled.
        getProgressBarLayout().setVisibility(View.GONE);
        getSendCodeButton().setEnabled(true);
        AlertDialogueBuilder alertDialogueBuilder = new AlertDialogueBuilder(this, message, 1);
        // The tag passed with the dialog decides, in onAlertConfirmClicked, whether confirming it
        // finishes the activity.
        alertDialogueBuilder.setOnAlertConfirmListener(this, CONFIRMATION_SUCCESS);
        alertDialogueBuilder.show();
    }

    @Override
    public void onFailed(String message) {
        getProgressBarLayout().setVisibility(View.GONE);
        getSendCodeButton().setEnabled(true);
        AlertDialogueBuilder alertDialogueBuilder = new AlertDialogueBuilder(this, message, 3);
        alertDialogueBuilder.setOnAlertConfirmListener(this, CONFIRMATION_FAILED);
        alertDialogueBuilder.show();
    }

    @Override
    public void onServerError() {
        getProgressBarLayout().setVisibility(View.GONE);
        getSendCodeButton().setEnabled(true);
        AlertDialogueBuilder alertDialogueBuilder = new AlertDialogueBuilder(this, " \u0628\u0627 \u0639\u0631\u0636 \u067e\u0648\u0632\u0634\u060c \u0633\u0631\u0648\u0631 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u0627\u0633\u062e\u06af\u0648\u06cc\u06cc \u0646\u06cc\u0633\u062a.", 2);
        alertDialogueBuilder.setOnAlertConfirmListener(this, CONFIRMATION_FAILED);
        alertDialogueBuilder.show();

    }

    @Override
    public void onResendCodeSuccess(String successMessage) {
        // The button stays gray and is enabled only once the countdown has ended. It turns white
        // when the countdown ends.
        getResendCodeButton().setTextColor(getResources().getColor(R.color.gray));
        getProgressBarLayout().setVisibility(View.GONE);
        getResendCodeButton().setEnabled(timerLong == -1000);
        AlertDialogueBuilder alertDialogueBuilder = new AlertDialogueBuilder(this, successMessage, 1);
        alertDialogueBuilder.setOnAlertConfirmListener(this, NO_ACTION_REQUIRED);
        alertDialogueBuilder.show();

    }


    @Override
    public void onAlertConfirmClicked(String dialogTag) {
        // Only a confirmed success finishes the activity with RESULT_OK. Failure and informational
        // dialogs leave the screen as it is so the user can try again.
        switch (dialogTag) {
            case CONFIRMATION_SUCCESS:
                getProgressBarLayout().setVisibility(View.GONE);
                getResendCodeButton().setEnabled(true);
                getSendCodeButton().setEnabled(true);
                setResult(RESULT_OK);
                finish();
                break;
            case NO_ACTION_REQUIRED:
                break;

            case CONFIRMATION_FAILED:
                break;
        }
    }

    private void setUpResendCodeButton() {
        Button resendCodeButton = getResendCodeButton();
        resendCodeButton.setTypeface(Utils.getBoldFont(this));
        resendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode();
            }
        });
    }

    /**
     * Resets the countdown to 59 s, starts a new timer, and keeps resend disabled until the
     * countdown ends.
     */
    private void resendCode() {
        timerLong = 59_000;
        setUpTimer();
        refreshRepository();
        // The phone number from the received object is sent, and the progress layout stays visible
        // until a repository callback hides it.
        repository.resendCode(getUserPhoneNumber());
        Utils.hideSoftKeyBoard(getResendCodeButton());
        getResendCodeButton().setEnabled(false);
        getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    private void setupSendCodeButton() {
        Button sendCodeButton = getSendCodeButton();
        sendCodeButton.setTypeface(Utils.getFont(this));
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
    }

    private void sendCode() {
        ValidationImpl validationHandler = new ValidationImpl(this);
        validationHandler.setRegistrationConfirmValidation(this);
        // The request is sent only when the code passes validation. Validation messages come
        // through onValidateSentCode, the callback of the listener registered on the line before.
        if (validationHandler.isConfirmCodeCorrect(getConfirmationCode())) {
            Utils.hideSoftKeyBoard(getSendCodeButton());
            // The send button stays disabled while the request is pending, which blocks duplicate
            // submissions until a callback re-enables it.
            getSendCodeButton().setEnabled(false);
            getProgressBarLayout().setVisibility(View.VISIBLE);
            refreshRepository();
            repository.sendCode(getConfirmationCode());
        }
    }


    @Override
    public void onValidateSentCode(String errorMessage) {
        // A null message sets no error. The error text is styled through Utils.getSpannable.
        if (errorMessage != null)
            getConfirmationCodeLayout().getEditText().setError(Utils.getSpannable(this, errorMessage, 12));
    }

    @Override
    public void onCompleted(String successMessage) {

        Log.d(TAG, "onCompleted: ");
        // Completion from the network simulator is handled like a repository success, so it shows
        // the same dialog and can finish the activity.
        onSuccess(successMessage);
    }

    @Override
    protected void onDestroy() {
        // Dropping all pending ticks stops the countdown from updating views after the activity is
        // destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
