/*
 * Holds the final step's views: a loader, success and failure texts, a patience text and a button
 * back to the menu. Each setter passes a View visibility constant straight to one view, so callers
 * must combine the setters for each state. The button forwards clicks to an optional listener,
 * which setListenerNull drops.
 */
package com.dranotor.bookflight.activities.Refund.ViewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.tuyenmonkey.mkloader.MKLoader;

public class RefundFinalFragment_ViewHolder extends RecyclerView.ViewHolder {
  private MKLoader progress_bar;
  private TextView text_successful_operation;
  private TextView text_unsuccessful_operation;
  private TextView text_refund_be_patient;
  /**
   * Optional: it is null until set and again after setListenerNull, and clicks are ignored while
   * it is null.
   */
  private OnRefundFinalFragmentListener onRefundFinalFragmentListener;
  private Button button;

  public RefundFinalFragment_ViewHolder(@NonNull View itemView) {
    super(itemView);
    progress_bar = itemView.findViewById(R.id.progress_bar_refund_final_fragment);
    text_successful_operation = itemView.findViewById(R.id.text_refund_successful_operation);
    text_unsuccessful_operation = itemView.findViewById(R.id.text_refund_unsuccessful_operation);
    text_refund_be_patient = itemView.findViewById(R.id.refund_be_patient_text);
    button = itemView.findViewById(R.id.btnGoToMainActivity);
    button.setTypeface(Utils.getFont(itemView.getContext()));
    // Attached once here; it reads the listener field at click time, so setting or clearing the
    // listener later needs no rewiring.
    button.setOnClickListener(new OnButtonClickListener());
  }

  public void setOnRefundFinalFragmentListener(
      OnRefundFinalFragmentListener onRefundFinalFragmentListener) {
    this.onRefundFinalFragmentListener = onRefundFinalFragmentListener;
  }

  /**
   * status is expected to be View.VISIBLE, View.INVISIBLE or View.GONE, as for every setter here.
   */
  public void setProgressBarVisibilityStatus(int status) {
    progress_bar.setVisibility(status);
  }

  public void setSuccussfulOperationVisibilityStatus(int status) {
    text_successful_operation.setVisibility(status);
  }

  public void setUnSuccussfulOperationVisibilityStatus(int status) {
    text_unsuccessful_operation.setVisibility(status);
  }

  public void setRefundBePatinetTextVisibilityStatus(int status){
    text_refund_be_patient.setVisibility(status);
  }
  public void setGetBackToMainMenuVisibilityStatus(int status){
    button.setVisibility(status);
  }
  private final class OnButtonClickListener implements View.OnClickListener{
    @Override public void onClick(View v) {
      if (onRefundFinalFragmentListener != null)
        onRefundFinalFragmentListener.onRefundFinalButtonClicked();
    }
  }

  /**
   * Its single method fires when the menu button is clicked and a listener is set.
   */
  public interface OnRefundFinalFragmentListener {
    void onRefundFinalButtonClicked();
  }

  public void setListenerNull(){
    onRefundFinalFragmentListener = null;
  }
}
