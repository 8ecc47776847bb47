/*
 * Date-picker dialog with confirm and cancel buttons. The constructor lays out the picker and
 * buttons and applies an optional date limit, and show(SimpleDate) preselects a date before
 * showing. Confirm copies the picker's year, month and day into a new SimpleDate and passes it to
 * the listener with a null view, while cancel only notifies the listener. Both buttons dismiss the
 * dialog even when no listener is set, and setListenerNull lets the owner detach.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.calendar.SimpleDate;
import com.dranotor.bookflight.essetials.Utils;

import java.util.Calendar;

public class CalendarDialogueBuilder extends AppCompatDialog {

    private DatePicker datePicker;
    Button cancel;
    Button confirm;
    private OnDialogClickListener onDialogClickListener;

    /**
     * dateLimitType goes to setMinOrMaxDate; values other than 1 and 2 leave the picker without
     * limits.
     */
    public CalendarDialogueBuilder(Context context, int dateLimitType) {
        super(context);
        init(context, dateLimitType);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    private void init(Context mContext, int DateLimitType) {

        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.calendar_dialog);
        datePicker = findViewById(R.id.date_picker);

        TextView dialogTitle = findViewById(R.id.dialog_title);
        dialogTitle.setTypeface(Utils.getFont(mContext));

        confirm = findViewById(R.id.confirm);
        confirm.setTypeface(Utils.getFont(mContext));
        confirm.setOnClickListener(new OnConfirmClickListener());

        cancel = findViewById(R.id.cancel);
        cancel.setTypeface(Utils.getFont(mContext));
        cancel.setOnClickListener(new OnCancelClickListener());

        setMinOrMaxDate(DateLimitType);
    }

    // 1 limits the picker to a maximum date of today, 2 to a minimum date of today
    private void setMinOrMaxDate(int minOrMaxDate) {
        switch (minOrMaxDate) {
            case 1:
                Calendar maxDateCal = Calendar.getInstance();
                // Truncating to midnight puts the limit at the start of today rather than at the
                // current moment; at 15:30 on some day, for example, the limit becomes that day at
                // 00:00:00.000.
                maxDateCal.set(Calendar.HOUR_OF_DAY, 0);
                maxDateCal.set(Calendar.MINUTE, 0);
                maxDateCal.set(Calendar.SECOND, 0);
                maxDateCal.set(Calendar.MILLISECOND, 0);
                datePicker.setMaxDate(maxDateCal.getTimeInMillis());
                break;
            case 2:
                Calendar minDateCal = Calendar.getInstance();
                // The same midnight truncation applies, so the lower bound is the start of today.
                minDateCal.set(Calendar.HOUR_OF_DAY, 0);
                minDateCal.set(Calendar.MINUTE, 0);
                minDateCal.set(Calendar.SECOND, 0);
                minDateCal.set(Calendar.MILLISECOND, 0);
                datePicker.setMinDate(minDateCal.getTimeInMillis());
                break;
        }
    }

    public void show(SimpleDate selectedDate) {
        // A null date keeps whatever the picker already shows. The month is passed as stored, so
        // it must use DatePicker's zero-based numbering, which is also what the confirm handler
        // produces.
        if (selectedDate != null)
            datePicker.updateDate(selectedDate.year, selectedDate.month, selectedDate.dayOfMonth);
        this.show();
    }

    /**
     * Lets the owner detach the listener; the buttons still dismiss the dialog afterwards.
     */
    public void setListenerNull() {
        this.onDialogClickListener = null;
    }

    private class OnCancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (onDialogClickListener != null)
                onDialogClickListener.onCalendarCancelClicked();
            dismiss();
        }
    }

    private class OnConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            SimpleDate simpleDate = new SimpleDate();
            simpleDate.year = datePicker.getYear();
            // DatePicker months are zero-based, so March is stored as 2.
            simpleDate.month = datePicker.getMonth();
            simpleDate.dayOfMonth = datePicker.getDayOfMonth();

            if (onDialogClickListener != null)
                onDialogClickListener.onCalendarConfirmClicked(null, simpleDate);
            dismiss();
        }
    }

    public interface OnDialogClickListener {
        void onCalendarCancelClicked();

        void onCalendarConfirmClicked(View catchedView, SimpleDate catchedDate);
    }
}
