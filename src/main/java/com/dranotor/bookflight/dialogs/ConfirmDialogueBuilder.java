/*
 * Shows a two-button confirmation dialog built from one layout and reports which button was
 * pressed through OnConfirmDialogueListener. Each constructor runs the matching init overload.
 * That overload inflates the layout, sets the button labels (and, for the message overloads, the
 * message text) and wires click handlers that dismiss the dialog before calling the listener. The
 * handlers read the listener field only when a button is clicked, so setOnConfirmDialogueListener
 * may be called any time before the user taps.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;

public class ConfirmDialogueBuilder extends AppCompatDialog {
    private TextView positiveText;
    private TextView negativeText;
    private TextView messageText;
    private OnConfirmDialogueListener onConfirmDialogueListener;

    /**
     * Labels the buttons with the app's yes and no strings and leaves the message view as the
     * layout defines it.
     */
    public ConfirmDialogueBuilder(Context context) {
        super(context);
        init(context);
    }

    public ConfirmDialogueBuilder(Context context, String message, String positiveString, String negativeString) {
        super(context);
        init(context, message, positiveString, negativeString);
    }

    /**
     * Takes a SpannableStringBuilder so callers can pass styled message text; otherwise it behaves
     * like the String overload.
     */
    public ConfirmDialogueBuilder(Context context, SpannableStringBuilder message, String positiveString, String negativeString) {
        super(context);
        init(context, message, positiveString, negativeString);
    }

    public void setOnConfirmDialogueListener(OnConfirmDialogueListener onConfirmDialogueListener) {
        this.onConfirmDialogueListener = onConfirmDialogueListener;
    }

    private void init(Context context) {
        setContentView(R.layout.dialog_confirm_layout);

        positiveText = findViewById(R.id.txtPositive);
        positiveText.setText(context.getResources().getString(R.string.yes));
        // Unlike the other init overloads, this handler calls the listener without a null check,
        // so with this constructor a listener has to be set before either button is tapped.
        positiveText.setOnClickListener(view -> {
            dismiss();
            onConfirmDialogueListener.onConfirmDialoguePositiveClicked();
        });

        negativeText = findViewById(R.id.txtNegative);
        negativeText.setText(context.getResources().getString(R.string.no));
        negativeText.setOnClickListener(view -> {
            dismiss();
            onConfirmDialogueListener.onConfirmDialogueNegativeClicked();
        });
    }

    private void init(Context context, String message, String positiveString, String negativeString) {
        setContentView(R.layout.dialog_confirm_layout);

        positiveText = findViewById(R.id.txtPositive);
        positiveText.setText(positiveString);
        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs first, so the dialog is already closing when the listener reacts;
                // with no listener set, a click only closes the dialog.
                dismiss();
                if (onConfirmDialogueListener != null)
                    onConfirmDialogueListener.onConfirmDialoguePositiveClicked();
            }
        });

        negativeText = findViewById(R.id.txtNegative);
        negativeText.setText(negativeString);
        negativeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onConfirmDialogueListener != null)
                    onConfirmDialogueListener.onConfirmDialogueNegativeClicked();
            }
        });

        messageText = findViewById(R.id.txtMessage);
        messageText.setText(message);
    }

    private void init(Context context, SpannableStringBuilder message, String positiveString, String negativeString) {
        setContentView(R.layout.dialog_confirm_layout);

        positiveText = findViewById(R.id.txtPositive);
        positiveText.setText(positiveString);
        positiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onConfirmDialogueListener != null)
                    onConfirmDialogueListener.onConfirmDialoguePositiveClicked();
            }
        });

        negativeText = findViewById(R.id.txtNegative);
        negativeText.setText(negativeString);
        negativeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onConfirmDialogueListener != null)
                    onConfirmDialogueListener.onConfirmDialogueNegativeClicked();
            }
        });

        messageText = findViewById(R.id.txtMessage);
        messageText.setText(message);
    }

    @Override
    public void show() {
        super.show();
    }

    // The dialog is never cancelable, whatever the caller asks for.
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    /**
     * Exactly one of these methods fires per button click, always after the dialog has been
     * dismissed.
     */
    public interface OnConfirmDialogueListener {
        void onConfirmDialoguePositiveClicked();

        void onConfirmDialogueNegativeClicked();
    }
}
