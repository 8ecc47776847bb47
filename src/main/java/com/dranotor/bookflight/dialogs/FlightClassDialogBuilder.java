/*
 * Lets the user pick a flight class from five radio buttons and returns the choice as an index
 * from 0 to 4. The constructor pre-checks the button for the caller's last index. A checked-change
 * listener keeps the item field in step with the user's choice. The confirm button hands item to
 * OnFlightClassCheckedListener and then dismisses the dialog.
 */
package com.dranotor.bookflight.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

public class FlightClassDialogBuilder extends AppCompatDialog {
    private RadioGroup classes;
    /**
     * Index of the chosen class: 0 all classes, 1 economy, 2 business, 3 first class, 4 premium;
     * the constructor always overwrites this default.
     */
    private int item = 1;
    private OnFlightClassCheckedListener onFlightClassCheckedListener;
    private Button confirmButton;

    public FlightClassDialogBuilder(Context context, int lastChecked) {
        super(context);
        init(context, lastChecked);
    }

    private void init(Context context, int lastChecked) {
        setContentView(R.layout.flight_class_dialog);
        classes = findViewById(R.id.rdg_flight_classes);
        // The listener is registered before the pre-check, so checking the last button also fires
        // it, and it writes the same index back into item.
        classes.setOnCheckedChangeListener(new OnClassesCheckedChangedListener());
        setLastCheckedRadioButton(lastChecked);
        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setTypeface(Utils.getFont(context));
        confirmButton.setOnClickListener(new OnConfirmClickListener());
    }

    /**
     * For example, lastChecked 2 checks the business button and leaves item at 2. A value outside
     * 0 to 4 checks nothing but is still stored in item, and confirm returns it unless the user
     * picks a button first.
     */
    private void setLastCheckedRadioButton(int item) {
        this.item = item;
        switch (item) {
            case 0:
                RadioButton allClasses = findViewById(R.id.rdb_all_classes);
                allClasses.setChecked(true);
                break;
            case 1:
                RadioButton economy = findViewById(R.id.rdb_economy);
                economy.setChecked(true);
                break;
            case 2:
                RadioButton business = findViewById(R.id.rdb_business);
                business.setChecked(true);
                break;
            case 3:
                RadioButton firstClass = findViewById(R.id.rdb_first_class);
                firstClass.setChecked(true);
                break;
            case 4:
                RadioButton premium = findViewById(R.id.rdb_premium);
                premium.setChecked(true);
                break;
        }
    }

    // The dialog is never cancelable, whatever the caller asks for.
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    public void setOnFlightClassCheckedListener(OnFlightClassCheckedListener onFlightClassCheckedListener) {
        this.onFlightClassCheckedListener = onFlightClassCheckedListener;
    }

    public interface OnFlightClassCheckedListener {
        void onFlightClassChecked(int item);
    }

    private class OnClassesCheckedChangedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // This mapping is the inverse of setLastCheckedRadioButton and must stay in step with
            // it, or a reopened dialog would pre-check a different class from the one returned.
            switch (checkedId) {
                case R.id.rdb_all_classes:
                    item = 0;
                    break;
                case R.id.rdb_economy:
                    item = 1;
                    break;
                case R.id.rdb_business:
                    item = 2;
                    break;
                case R.id.rdb_first_class:
                    item = 3;
                    break;
                case R.id.rdb_premium:
                    item = 4;
                    break;
            }
        }
    }

    private class OnConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener is called directly, so setOnFlightClassCheckedListener has to be called
            // before the user can tap confirm; the listener runs before dismiss.
            onFlightClassCheckedListener.onFlightClassChecked(item);
            dismiss();
        }
    }
}
