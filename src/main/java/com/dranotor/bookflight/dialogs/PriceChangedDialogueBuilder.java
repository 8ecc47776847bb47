/*
 * Shows a non-cancelable dialog about a price change and forwards the user's choice to an
 * OnPriceChangedListener. The type argument picks one of two layouts. Type 1 shows the old and new
 * prices with confirm and cancel buttons; type 2 shows a single button that reports cancel.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;

public class PriceChangedDialogueBuilder extends AppCompatDialog {
    private OnPriceChangedListener onPriceChangedListener;
    private TextView oldPrice, newPrice;

    public void setOnPriceChangedListener(OnPriceChangedListener onPriceChangedListener) {
        this.onPriceChangedListener = onPriceChangedListener;
    }

    public PriceChangedDialogueBuilder(Context context, String oldPriceString, String newPriceString
            , int type) {
        super(context);
        // Any type other than 1 or 2 leaves the dialog with no content view.
        switch (type) {
            case 1:
                initSucceed(context, oldPriceString, newPriceString);
                break;
            case 2:
                initFailed();
                break;
        }

    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    private void initFailed() {
        setContentView(R.layout.price_changed_dialogue_failed);
        Button confirm = (Button) findViewById(R.id.btnConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The failed layout's single button reports cancel, not confirm; a listener must
                // be set before it is pressed.
                onPriceChangedListener.onPriceChangedCancel();
                dismiss();
            }
        });
    }

    private void initSucceed(Context context, String oldPriceString, String newPriceString) {

        setContentView(R.layout.price_changed_dialogue_succeed);
        TextView confirm = (TextView) findViewById(R.id.btnConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPriceChangedListener.onPriceChangedConfirm();
                dismiss();
            }
        });
        TextView cancel = (TextView) findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPriceChangedListener.onPriceChangedCancel();
                dismiss();
            }
        });
        oldPrice = (TextView) findViewById(R.id.oldPrice);
        oldPrice.setText(String.valueOf(oldPriceString));
        newPrice = (TextView) findViewById(R.id.newPrice);
        newPrice.setText(String.valueOf(newPriceString));
        // Both strings must parse as int, or Integer.parseInt throws NumberFormatException. A
        // lower new price is shown green and anything else red; for example, old 1200 and new 1000
        // is green, and equal prices are red.
        if (Integer.parseInt(newPriceString) < Integer.parseInt(oldPriceString)) {
            newPrice.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            newPrice.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    public interface OnPriceChangedListener {
        void onPriceChangedConfirm();

        void onPriceChangedCancel();
    }
}
