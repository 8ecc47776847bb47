/*
 * Asks the user for a discount code, sends it to the server inside the caller's BookRequest, and
 * turns the server's answer into a status code for OnDiscountDialogListener. A confirm click first
 * reads and checks the text. performDiscountOperation then locks the input, shows progress, writes
 * the code into the request and calls RetrofitRequests with this dialog as the
 * OnCheckDiscountListener. Whichever of the three callbacks arrives passes a message and one of
 * the public constants to the listener, then dismisses the dialog.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;
import com.google.android.material.textfield.TextInputLayout;

public class DiscountDialogueBuilder extends AppCompatDialog implements OnCheckDiscountListener {
    /**
     * Status codes passed as the second argument of onDiscountCallBack: SERVER_ERROR comes with an
     * empty message, FAILURE with the server's error text, and the other two with the matching
     * string resource.
     */
    public static final int SERVER_ERROR = -1;
    public static final int FAILURE = 0;
    public static final int CORRECT_DISCOUNT = 100;
    public static final int INCORRECT_DISCOUNT = 200;
    private final String TAG = "DiscountDialogueBuilder";
    /**
     * This is the caller's object, not a copy: every submitted code overwrites its discount id, so
     * the caller sees the new value even if the check fails.
     */
    private final BookRequest bookRequest;
    private String discountTicketId;
    private OnDiscountDialogListener onDiscountDialogListener;
    private TextInputLayout discountInput;

    public DiscountDialogueBuilder(Context context, BookRequest bookRequest) {
        super(context);
        this.bookRequest = bookRequest;
        init(context);
    }

    public void setOnDiscountDialogListener(OnDiscountDialogListener onDiscountDialogListener) {
        this.onDiscountDialogListener = onDiscountDialogListener;
    }

    private void init(Context context) {
        setContentView(R.layout.discount_dialog_layout);
        // Stretches the dialog window to full width while keeping its height to its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(false);
        discountInput = findViewById(R.id.discountInputLayout);
        discountInput.setHint(context.getString(R.string.enter_discount_code));
        discountInput.setTypeface(Utils.getFont(context));
        discountInput.getEditText().setFocusable(true);
        discountInput.getEditText().setTypeface(Utils.getFont(context));
        // Pre-fills the field with any code already stored on the request, so reopening the dialog
        // shows the previous entry.
        discountInput.getEditText().setText(bookRequest.getDiscountTicketId());
        TextView confirmBtn = findViewById(R.id.btnConfirm);
        confirmBtn.setOnClickListener(new OnConfirmClickListener());
        TextView cancelBtn = findViewById(R.id.btnCancel);
        cancelBtn.setTypeface(Utils.getFont(context));
        cancelBtn.setOnClickListener(new OnCancelClickListener());
    }

    /**
     * Maps the boolean result to CORRECT_DISCOUNT or INCORRECT_DISCOUNT; with no listener set, the
     * result is only logged and the dialog closes.
     */
    @Override
    public void onDiscountSuccess(boolean isDiscountValid) {
        Log.d(TAG, "onDiscountSuccess ");
        if (onDiscountDialogListener != null) {
            if (isDiscountValid) {
                onDiscountDialogListener.onDiscountCallBack(getContext().getString(R.string.correct_discount_code), CORRECT_DISCOUNT);
            } else {
                onDiscountDialogListener.onDiscountCallBack(getContext().getString(R.string.incorrect_discount_code), INCORRECT_DISCOUNT);
            }
        }
        dismiss();
    }

    @Override
    public void onDiscountFailed(String errorMessage) {
        Log.d(TAG, "onDiscountFailed ");
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        if (onDiscountDialogListener != null) {
            onDiscountDialogListener.onDiscountCallBack(errorMessage, FAILURE);
        }

        dismiss();
    }

    @Override
    public void onDiscountServerError() {
        Log.d(TAG, "onDiscountServerError ");
        Toast.makeText(getContext(), " با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.", Toast.LENGTH_SHORT).show();
        if (onDiscountDialogListener != null) {
            // A server error sends no message text: the listener gets only SERVER_ERROR, and the
            // user sees just the toast shown above.
            onDiscountDialogListener.onDiscountCallBack("", SERVER_ERROR);
        }
        dismiss();
    }

    private void performDiscountOperation() {
        Log.d(TAG, "performDiscountOperation ");
        Utils.hideSoftKeyBoard(discountInput);
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // Making the field non-focusable stops the user from editing the code while the request is
        // in flight; every callback dismisses the dialog, so focus is never restored.
        discountInput.getEditText().setFocusable(false);
        discountInput.setErrorEnabled(false);
        // discountTicketId is filled by isDiscountIdValid, so this method must run only after that
        // check has returned true.
        bookRequest.setDiscountTicketId(discountTicketId);
        checkDiscountTicketId();
    }

    private void checkDiscountTicketId() {
        Log.d(TAG, "checkDiscountTicketId ");
        // Sets the API path to the flight endpoint before the check request is sent.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(getContext()).checkDiscountId(bookRequest, this);
    }

    private boolean isDiscountIdValid() {
        Log.d(TAG, "isDiscountIdValid ");
        // Stores the typed text in discountTicketId as a side effect; performDiscountOperation
        // later copies it into the request.
        discountTicketId = discountInput.getEditText().getText().toString();
        return Utils.isStringValid(discountTicketId);
    }

    private class OnConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isDiscountIdValid()) {
                performDiscountOperation();
            } else {
                // For an invalid code the dialog stays open with an error on the field, and no
                // request is sent.
                discountInput.setError(getContext().getString(R.string.discount_code_invalid));
            }
        }
    }

    private class OnCancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    public interface OnDiscountDialogListener {
        /**
         * errorAmount carries one of the status constants above, not an amount.
         */
        void onDiscountCallBack(String discountErrorDescription, int errorAmount);
    }
}
