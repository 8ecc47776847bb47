/*
 * Holds the payment-type step's views: two radio groups, a loader, option and button layouts, and
 * next and former buttons. The fine group records refundType (1 with fine, 2 fineless), and the
 * payment group records refund_payment_type (1 bank, 2 credit). Each group also sets its own
 * checked flag, and once the other group has a choice, a change calls onEnoughInfoSelected. The
 * host reads the two getters, both -1 until a choice is made, and enables next through
 * setNextButtonEnablingStatus.
 */
package com.dranotor.bookflight.activities.Refund.ViewHolders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.tuyenmonkey.mkloader.MKLoader;

public class RefundGetPaymentTypeFragment_VH extends RecyclerView.ViewHolder {

  private RadioGroup fine_type;
  private RadioGroup payment_type;
  private RadioButton refund_with_fine;
  private RadioButton refund_fineless;
  private RadioButton refund_through_bank;
  private RadioButton refund_through_credit;
  private MKLoader progress_bar;
  private LinearLayout payment_options_layout;
  private LinearLayout buttons ;
  private Button next_step;
  private Button former_step;

  public void setNextButtonEnablingStatus(boolean nextButtonEnablingStatus, Drawable background) {
    // A new click listener replaces the previous one on every call. It is set first because
    // setOnClickListener makes a view clickable, so the setClickable call after it lets false
    // take effect.
    next_step.setOnClickListener(new NextStepClickListener());
    next_step.setClickable(nextButtonEnablingStatus);
    next_step.setBackgroundDrawable(background);
  }

  /**
   * Attached in the constructor, so the former button works from the start; a click is dropped
   * while no listener is set.
   */
  private class FormerClickListener implements View.OnClickListener {

    @Override public void onClick(View v) {
      if (onGetPaymentTypeViewsClickListener != null)
        onGetPaymentTypeViewsClickListener.onFormerClicked();
    }
  }



  /**
   * onEnoughInfoSelected fires from a group change once the other group already has a choice; the
   * other two methods fire from button clicks.
   */
  public interface OnGetPaymentTypeViewsClickListener{
    void onNextClicked();
    void onFormerClicked();
    void onEnoughInfoSelected();
  }
  public void setOnGetPaymentTypeViewsClickListener(
      OnGetPaymentTypeViewsClickListener onGetPaymentTypeViewsClickListener) {
    this.onGetPaymentTypeViewsClickListener = onGetPaymentTypeViewsClickListener;
  }
  /**
   * Read only when a click or a check change fires, so it may be set after construction; while it
   * is null, changes still update the stored values.
   */
  private OnGetPaymentTypeViewsClickListener onGetPaymentTypeViewsClickListener;

  public int getRefundType() {
    return refundType;
  }

  /**
   * 1 with fine, 2 fineless, and -1 until the fine group gets a matching check.
   */
  private int refundType = -1;
  public int getRefund_payment_type(){
    return refund_payment_type;
  }
  /**
   * 1 through bank, 2 through credit, and -1 until the payment group gets a matching check.
   */
  private int refund_payment_type = -1;



  /**
   * Both flags only ever turn true; a later check in the same group changes the value, not the
   * flag.
   */
  private boolean isFineTypeChecked = false;
  public boolean isFineTypeChecked(){
    return isFineTypeChecked;
  }

  private boolean isRefundTypeChecked = false;
  public boolean isRefundTypeChecked(){
    return isRefundTypeChecked;
  }

  /**
   * The group listeners are attached before the radio buttons are looked up, which works because
   * the listeners read those fields only when a check changes.
   */
  public RefundGetPaymentTypeFragment_VH(@NonNull View itemView) {
    super(itemView);
    fine_type = itemView.findViewById(R.id.fine_types);
    fine_type.setOnCheckedChangeListener(new FineTypesCheckedChangeListener());
    payment_type = itemView.findViewById(R.id.paymentTypes);
    payment_type.setOnCheckedChangeListener(new PaymentTypesCheckedChangeListener());
    refund_with_fine = itemView.findViewById(R.id.rdb_refund_fine);
    refund_with_fine.setTypeface(Utils.getFont(itemView.getContext()));
    refund_fineless = itemView.findViewById(R.id.rdb_credit_fineless);
    refund_fineless.setTypeface(Utils.getFont(itemView.getContext()));
    refund_through_bank = itemView.findViewById(R.id.rdb_bank_refund);
    refund_through_bank.setTypeface(Utils.getFont(itemView.getContext()));
    refund_through_credit = itemView.findViewById(R.id.rdb_credit_refund);
    refund_through_credit.setTypeface(Utils.getFont(itemView.getContext()));
    progress_bar = itemView.findViewById(R.id.progress_bar_refund_get_payment_type);
    payment_options_layout = itemView.findViewById(R.id.payments_options_layout);
    buttons = itemView.findViewById(R.id.getPaymentTypeLayout);
    next_step = itemView.findViewById(R.id.btnNextStep_getpayment_type);
    next_step.setTypeface(Utils.getFont(itemView.getContext()));
    former_step = itemView.findViewById(R.id.btnFormerStep_getpayment_type);
    former_step.setTypeface(Utils.getFont(itemView.getContext()));
    former_step.setOnClickListener(new FormerClickListener());
  }

  public void setProgressBarVisibilityStatus(int progressBarStatus){
    progress_bar.setVisibility(progressBarStatus);
  }
  public void setPaymentOptionsLayoutVisibilityStatus(int status){
    payment_options_layout.setVisibility(status);
  }
  /**
   * Hiding a button does not uncheck it, so a choice made before hiding still counts.
   */
  public void setRefund_finelessVisibilityStatus(int status){
    refund_fineless.setVisibility(status);
  }
  public void setButtonsLayoutVisibilityStatus(int status){
    buttons.setVisibility(status);
  }
  public void setRefund_through_bankVisibilityStatus(int status){
    refund_through_bank.setVisibility(status);
  }


  public final class FineTypesCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
      // The notice goes out before this group's values change. If the payment group is already
      // chosen and "with fine" is checked, the call fires while refundType is still -1, and only
      // afterwards does it become 1.
      if (isRefundTypeChecked() && onGetPaymentTypeViewsClickListener != null){
        onGetPaymentTypeViewsClickListener.onEnoughInfoSelected();
      }
      // An id matching neither button, such as -1 after a clear, leaves refundType and the flag as
      // they were.
      if (checkedId == refund_with_fine.getId()) {
        isFineTypeChecked = true;
        refundType = 1;
      }
      else if (checkedId == refund_fineless.getId()) {
        isFineTypeChecked = true;
        refundType = 2;
      }
    }
  }

  public final class PaymentTypesCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Same order as the fine group: refund_payment_type updates only after the notice has fired.
      if (isFineTypeChecked() && onGetPaymentTypeViewsClickListener != null){
        onGetPaymentTypeViewsClickListener.onEnoughInfoSelected();
      }
      if (checkedId == refund_through_bank.getId()){
        isRefundTypeChecked = true;
        refund_payment_type = 1;
      }
      else if (checkedId == refund_through_credit.getId()){
        isRefundTypeChecked = true;
        refund_payment_type = 2;
      }

    }
  }

  /**
   * Attached only by setNextButtonEnablingStatus, so the next button does nothing before that
   * first call.
   */
  private class NextStepClickListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      if (onGetPaymentTypeViewsClickListener != null)
        onGetPaymentTypeViewsClickListener.onNextClicked();
    }
  }


}
