/*
 * Shows a low-credit dialog with a failure icon that offers to charge the balance or pay in cash,
 * and reports the choice through OnLowCreditDialogueListener. The charge handler dismisses before
 * calling the listener, while the cash handler calls the listener first and then dismisses. Both
 * handlers skip the call when no listener is set.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.squareup.picasso.Picasso;

public class LowCreditDialogueBuilder extends AppCompatDialog {
    private OnLowCreditDialogueListener onLowCreditDialogueListener;
    private Context context;

    public LowCreditDialogueBuilder(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public void setOnLowCreditDialogueListener(OnLowCreditDialogueListener onLowCreditDialogueListener) {
        this.onLowCreditDialogueListener = onLowCreditDialogueListener;
    }

    private void init(Context context) {
        setContentView(R.layout.dialogue_low_credit);
        Button chargeCredit = findViewById(R.id.btnChargeCredit);
        chargeCredit.setOnClickListener(new ChargeBalanceClickListener());
        Button cashBuy = findViewById(R.id.btnCashPay);
        cashBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLowCreditDialogueListener != null)
                    onLowCreditDialogueListener.onCashBuyClicked();
                dismiss();
            }
        });
        ImageView iconForNegativeCredit=findViewById(R.id.failed_logo);
        // Picasso loads the drawable resource into the layout's failed_logo view, using the
        // context passed to init.
        Picasso.with(context).load(R.drawable.ic_action_failed_operations).into(iconForNegativeCredit);
    }

    public interface OnLowCreditDialogueListener {
        void onBalanceChargeClicked();
        void onCashBuyClicked();
    }

    private class ChargeBalanceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            dismiss();
            if (onLowCreditDialogueListener != null)
                onLowCreditDialogueListener.onBalanceChargeClicked();
        }
    }
}
