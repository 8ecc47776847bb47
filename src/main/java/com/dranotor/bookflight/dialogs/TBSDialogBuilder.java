/*
 * Shows a non-cancelable dialog with a reservation code, a done image and two buttons. Each button
 * calls one method of an OnTempBookSuccessListener, onTempBooks or onCurrentTempBook, and then
 * closes the dialog.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.squareup.picasso.Picasso;

public class TBSDialogBuilder extends AppCompatDialog {
    private OnTempBookSuccessListener onTempBookSuccessListener;

    public void setOnTempBookSuccessListener(OnTempBookSuccessListener onTempBookSuccessListener) {
        this.onTempBookSuccessListener = onTempBookSuccessListener;
    }

    public TBSDialogBuilder(Context context, String code) {
        super(context);
        init(context,code);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    private void init(Context context,String reserveNumber) {

        setContentView(R.layout.tbs_dialog_layout);

        setCancelable(false);
        Button tempBooks = (Button) findViewById(R.id.btnListOfBooks);
        tempBooks.setOnClickListener(new OnTempBooksListener());
        Button currentTempBook=(Button)findViewById(R.id.btnBookInfo);
        currentTempBook.setOnClickListener(new OnCurrentBookInfoListener());
        TextView txtCode=(TextView)findViewById(R.id.txtReserveNumber);
        // A null code leaves the text view with whatever text the layout defines.
        if(reserveNumber!=null)
        txtCode.setText(reserveNumber);
        ImageView imageView=(ImageView)findViewById(R.id.success_logo);
        // Picasso loads the done drawable into the logo view.
        Picasso.with(context).load(R.drawable.done).into(imageView);
    }

    private class OnTempBooksListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The callback runs without a null check, so a listener must be set before the click;
            // the dialog dismisses after the callback returns.
            onTempBookSuccessListener.onTempBooks();
            dismiss();
        }
    }
    private class OnCurrentBookInfoListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onTempBookSuccessListener.onCurrentTempBook();
            dismiss();
        }
    }

    public interface OnTempBookSuccessListener {

        void onTempBooks();
        void onCurrentTempBook();
    }
}
