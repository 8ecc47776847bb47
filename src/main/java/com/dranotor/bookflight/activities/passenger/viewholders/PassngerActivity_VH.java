/*
 * Handles the discount-code part of a passenger list row: a checkbox that shows or hides a code
 * field, the field whose text is copied into strDiscountId, and a scroll view that can be moved
 * down to the field. Checking the box reports the current text to the listener, and unchecking
 * reports that no code is used. Typing alone reports nothing, so the listener holds the code only
 * as it was at the last check. Callers put error text on the field through setDiscountIdSetError.
 */
package com.dranotor.bookflight.activities.passenger.viewholders;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;

public class PassngerActivity_VH extends RecyclerView.ViewHolder{

    private CheckBox chkboxDiscountId;
    private EditText edtDiscountId;
    /**
     * Starts as "", so checking the box before any typing reports an empty string rather than
     * null.
     */
    private String strDiscountId = "";
    private ScrollView scrollView;

    public interface OnPassengerAVHListener{
        void onYesDiscountId(String discountId);
        void onNoDisCountId();
    }

    private OnPassengerAVHListener onPassengerAVHListener;

    public PassngerActivity_VH(final View itemView) {
        super(itemView);
        chkboxDiscountId = (CheckBox)itemView.findViewById(R.id.chkboxDiscountId);
        chkboxDiscountId.setOnCheckedChangeListener(new OnDiscountCheckBoxChangedListener());
        edtDiscountId = (EditText) itemView.findViewById(R.id.edtDiscountId);
        edtDiscountId.addTextChangedListener(new OnDiscountIdChangedListener());
        scrollView = (ScrollView)itemView.findViewById(R.id.scrollView);
    }

    public void scrollToDiscountIdBox(){
        // Posting runs the scroll after pending layout, so it uses the field's final bottom edge
        // rather than a value from before a visibility change.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0,edtDiscountId.getBottom());
            }
        });
    }

    public void setDiscountIdSetError(String Error){
        edtDiscountId.setError(Error);
    }

    public void setOnPassengerAVHListener(OnPassengerAVHListener onPassengerAVHListener) {
        this.onPassengerAVHListener = onPassengerAVHListener;
    }

    private class OnDiscountCheckBoxChangedListener implements android.widget.CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When checked, the field is shown before the listener hears of it. When unchecked,
            // the listener is told first and the field is hidden after. strDiscountId is not
            // cleared, so checking again reports the earlier code.
            if(isChecked) {
                edtDiscountId.setVisibility(View.VISIBLE);
                if (onPassengerAVHListener != null) {
                    onPassengerAVHListener.onYesDiscountId(strDiscountId);
                }
            }
            else{
                if (onPassengerAVHListener != null) {
                    onPassengerAVHListener.onNoDisCountId();
                }
                edtDiscountId.setVisibility(View.GONE);
            }
        }
    }

    private class OnDiscountIdChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Replaced in full on every edit; the other two TextWatcher methods are left empty.
            strDiscountId = s.toString();
        }
    }
}
