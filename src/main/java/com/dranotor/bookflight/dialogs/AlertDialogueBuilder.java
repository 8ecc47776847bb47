/*
 * Non-cancelable alert dialog that shows a message, an optional Lottie animation picked by a
 * numeric type, and a confirm button. The three-argument constructor calls one of two init
 * overloads depending on whether the message is a String. The context-only constructor sets
 * nothing up, so the caller must call the public init before showing the dialog. Pressing confirm
 * reports the stored tag to the listener, if one is set, and then dismisses the dialog.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

public class AlertDialogueBuilder extends AppCompatDialog {

    private TextView txtMessage;
    private LottieAnimationView alertLottie;
    private Button button;
    private OnAlertConfirmListener onAlertConfirmListener;
    private String alertDialogueTAG;

    /**
     * mess must be a String or a SpannableStringBuilder, since any other non-null type fails the
     * cast in the else branch. Null also takes that branch and ends up showing the retry message.
     */
    public AlertDialogueBuilder(Context context, Object mess, int alertAnimationId) {
        super(context);
        if (mess instanceof String)
            init(context, (String) mess, alertAnimationId);
        else init(context, (SpannableStringBuilder) mess, alertAnimationId);
    }

    public AlertDialogueBuilder(Context context) {
        super(context);
    }

    /**
     * Can be called after the dialog is built, because the click handler reads both fields only at
     * click time; TAG is passed back so the listener can tell which dialog was confirmed.
     */
    public void setOnAlertConfirmListener(OnAlertConfirmListener onAlertConfirmListener, String TAG) {
        this.onAlertConfirmListener = onAlertConfirmListener;
        this.alertDialogueTAG = TAG;
    }

    public void init(Context mContext, String mess, int alertAnimationId) {
        // The content must be set before bindAlertLottie and the findViewById lookups run, or
        // those lookups find no views.
        setContentView(R.layout.alert_dialog_layout);
        bindAlertLottie(alertAnimationId);
        setCancelable(false);
        txtMessage = findViewById(R.id.txtMessage);
        // Null or empty messages fall back to the generic retry text.
        if (TextUtils.isEmpty(mess))
            txtMessage.setText(mContext.getString(R.string.please_try_again));
        else txtMessage.setText(mess);
        button = findViewById(R.id.btnConfirm);
        button.setTypeface(Utils.getFont(mContext));
        button.setOnClickListener(view -> {
            if (onAlertConfirmListener != null)
                onAlertConfirmListener.onAlertConfirmClicked(alertDialogueTAG);
            // Dismisses whether or not a listener is attached.
            dismiss();
        });
    }

    /**
     * Runs the same steps as the String overload and is reached only from the Object constructor.
     */
    private void init(Context mContext, SpannableStringBuilder mess, int animationId) {
        setContentView(R.layout.alert_dialog_layout);
        bindAlertLottie(animationId);
        setCancelable(false);
        txtMessage = findViewById(R.id.txtMessage);
        if (TextUtils.isEmpty(mess))
            txtMessage.setText(mContext.getString(R.string.please_try_again));
        else txtMessage.setText(mess);
        button = findViewById(R.id.btnConfirm);
        button.setTypeface(Utils.getFont(mContext));
        button.setOnClickListener(view -> {
            if (onAlertConfirmListener != null)
                onAlertConfirmListener.onAlertConfirmClicked(alertDialogueTAG);
            dismiss();
        });
    }

    private void bindAlertLottie(int alertType) {
        alertLottie = findViewById(R.id.alert_dialog_lottie);
        // 1 = success, 2 = error, 3 = warning, anything else hides the animation
        switch (alertType) {
            case 1:
                alertLottie.setAnimation("success.json");
                break;
            case 2:
                alertLottie.setAnimation("error.json");
                break;
            case 3:
                alertLottie.setAnimation("warning.json");
                break;
            default:
                alertLottie.setVisibility(View.GONE);
                break;
        }
        // Runs even in the default case, where the animation view is hidden.
        alertLottie.playAnimation();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Ignores the argument, so the dialog can only be closed through its button.
        super.setCancelable(false);
    }

    public interface OnAlertConfirmListener {
        void onAlertConfirmClicked(String TAG);
    }

}
