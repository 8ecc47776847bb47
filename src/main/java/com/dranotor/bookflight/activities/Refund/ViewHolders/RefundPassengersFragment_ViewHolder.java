/*
 * Holds the passengers step's views: a list filled through setAdapter, a loader, a prompt text, a
 * button layout, and next and former buttons. The former button is wired in the constructor. The
 * next button gets its click listener, clickable flag and background only from
 * setNextButtonEnablingStatus. Both buttons forward to an optional listener, which setListenerNull
 * clears.
 */
package com.dranotor.bookflight.activities.Refund.ViewHolders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.adapters.RefundPassengersAdapter;
import com.dranotor.bookflight.essetials.Utils;
import com.tuyenmonkey.mkloader.MKLoader;

public class RefundPassengersFragment_ViewHolder extends RecyclerView.ViewHolder {

  /**
   * Receives its adapter through setAdapter; this holder adds no items itself.
   */
  private final RecyclerView recyclerView;

  private OnGetPassengersViewsClickListener onGetPassengersViewsClickListener;
  private MKLoader progress_bar;
  private LinearLayout buttons;
  private Button next_step;
  private Button former_step;
  private TextView select_passengers_text;

  public interface OnGetPassengersViewsClickListener {
    void onNextClicked();

    void onFormerClicked();
  }

  public void setOnGetPassengersViewsClickListener(
      OnGetPassengersViewsClickListener onGetPassengersViewsClickListener) {
    this.onGetPassengersViewsClickListener = onGetPassengersViewsClickListener;
  }

  /**
   * Each call attaches a new listener and then sets clickable, so passing false still leaves the
   * button unclickable; the background is how the caller shows that state.
   */
  public void setNextButtonEnablingStatus(boolean nextButtonEnablingStatus, Drawable background) {
    next_step.setOnClickListener(new NextStepClickListener());
    next_step.setClickable(nextButtonEnablingStatus);
    next_step.setBackgroundDrawable(background);
  }

  public RefundPassengersFragment_ViewHolder(@NonNull View itemView) {
    super(itemView);
    recyclerView = itemView.findViewById(R.id.refundPassengersRecyclerView);
    progress_bar = itemView.findViewById(R.id.progress_bar_refund_passengers);
    select_passengers_text = itemView.findViewById(R.id.refund_text_select_passengers);
    buttons = itemView.findViewById(R.id.refundPassengersButtonLayout);
    next_step = itemView.findViewById(R.id.btnRefundPassengers_Next_Step);
    next_step.setTypeface(Utils.getFont(itemView.getContext()));
    former_step = itemView.findViewById(R.id.btnRefundPassengers_Former_Step);
    former_step.setTypeface(Utils.getFont(itemView.getContext()));
    former_step.setOnClickListener(new FormerStepClickListener());
  }

  public void setAdapter(
      RefundPassengersAdapter refundPassengersAdapter) {
    recyclerView.setAdapter(refundPassengersAdapter);
  }

  public void setProgressBarVisibilityStatus(int progressBarStatus){
    progress_bar.setVisibility(progressBarStatus);
  }
  public void setButtonsLayoutVisibilityStatus(int status){
    buttons.setVisibility(status);
  }
  public void setSelectPassengersVisibilityStatus(int status){
    select_passengers_text.setVisibility(status);
  }

  /**
   * Later clicks on either button are ignored until setOnGetPassengersViewsClickListener attaches
   * a listener again.
   */
  public void setListenerNull(){
    onGetPassengersViewsClickListener = null;
  }
  /**
   * Attached only by setNextButtonEnablingStatus, so next does nothing until that has been called.
   */
  private final class NextStepClickListener implements View.OnClickListener {

    @Override public void onClick(View v) {
      if (onGetPassengersViewsClickListener != null){
        onGetPassengersViewsClickListener.onNextClicked();
      }
    }
  }
  private final class FormerStepClickListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      if (onGetPassengersViewsClickListener != null){
        onGetPassengersViewsClickListener.onFormerClicked();
      }
    }
  }
}
