/*
 * Non-cancelable error dialog that shows a message with two buttons. One opens a phone number
 * through an ACTION_VIEW tel: intent and leaves the dialog open; the other calls the listener and
 * dismisses. The cancel handler has no null check, so the listener must be set before that button
 * is tapped.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

public class CallSupportDialogueBuilder extends AppCompatDialog {

    private TextView errorMessage;
    private Button callWithSupport;
    private Button cancel;
    private OnSupportDialogueListener onSupportDialogueListener;

    public void setOnSupportDialogueListener(OnSupportDialogueListener onSupportDialogueListener) {
        this.onSupportDialogueListener = onSupportDialogueListener;
    }

    public CallSupportDialogueBuilder(Context context, String errorMess) {
        super(context);
        init(context, errorMess);
    }

    private void init(Context mContext, String errorMess) {
        setContentView(R.layout.dialogue_call_support);

        // The override below turns this into false whatever value is passed.
        setCancelable(false);

        errorMessage = findViewById(R.id.txtMessage);
        errorMessage.setText(errorMess);

        callWithSupport = findViewById(R.id.btnSupport);
        callWithSupport.setTypeface(Utils.getFont(mContext));
        callWithSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a tel: URI hands the number to a dialer without placing the
                // call. The dialog stays open afterwards.
                Intent support = new Intent(Intent.ACTION_VIEW);
                support.setData(Uri.parse("tel:5550100"));
                mContext.startActivity(support);
            }
        });

        cancel = findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSupportDialogueListener.onCancelSupportClicked();
                dismiss();
            }
        });
    }

    public interface OnSupportDialogueListener {
        void onCancelSupportClicked();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Always passes false, so back presses and outside taps never close the dialog.
        super.setCancelable(false);
    }
}
