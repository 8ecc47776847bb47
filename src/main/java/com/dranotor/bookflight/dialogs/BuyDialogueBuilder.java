/*
 * Payment-choice dialog offering buy-by-credit and buy-by-cash, plus a temporary-booking option
 * only when the reservation type is 2. Each option calls the matching listener method and then
 * dismisses the dialog. The handlers have no null check, so the listener must be set before the
 * user taps an option. The dialog cannot be cancelled.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;

public class BuyDialogueBuilder extends AppCompatDialog {

    private OnBuyClickListener onBuyClickListener;

    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    /**
     * Both public constructors build the content at once; the protected constructor with a cancel
     * listener does not call init, so it has no content and no click handlers.
     */
    public BuyDialogueBuilder(Context context) {
        super(context);
        init(context);
    }

    @Override
    public void show() {
        super.show();
    }

    private void init(Context mContext) {
        setContentView(R.layout.dialog_buy);

        // The reservation type is read only once, here, so changing it later does not affect a
        // dialog that is already built.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(mContext);

        TextView txtBuyByCredit = findViewById(R.id.text_view_credit_buy);
        TextView txtBuyByCash = findViewById(R.id.text_view_cash_buy);


        txtBuyByCredit.setOnClickListener(new OnBuybyCredit());
        txtBuyByCash.setOnClickListener(new OnBuybyCash());

        TextView txtBookTemp = findViewById(R.id.text_view_temp_book);
        // The temporary-booking option is shown and clickable only when the reservation type is 2.
        // Otherwise it stays hidden, as the layout has it.
        if (sharedPrefManager.getReservationType().intValue() == 2) {
            txtBookTemp.setVisibility(View.VISIBLE);
            txtBookTemp.setOnClickListener(new OnTempBook());
        }
    }

    private class OnBuybyCredit implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener runs before dismiss, while the dialog is still showing.
            onBuyClickListener.onByCreditClicked();
            dismiss();
        }
    }

    private class OnBuybyCash implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBuyClickListener.onByCashClicked();
            dismiss();
        }
    }

    private class OnTempBook implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBuyClickListener.onTempBookClicked();
            dismiss();
        }
    }

    public interface OnBuyClickListener {
        void onByCashClicked();

        void onByCreditClicked();

        void onTempBookClicked();
    }

    public BuyDialogueBuilder(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected BuyDialogueBuilder(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Passes false whatever the argument is, so back presses and outside taps never close the
        // dialog.
        super.setCancelable(false);
    }
}
