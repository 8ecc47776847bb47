/*
 * Holds the ticket step's loader and no-tickets text, and lets callers set each one's visibility
 * with a View constant such as View.GONE.
 */
package com.dranotor.bookflight.activities.Refund.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.tuyenmonkey.mkloader.MKLoader;

public class RefundTicketsFragment_VH extends RecyclerView.ViewHolder {

  private MKLoader progressbar;

  private TextView no_ticket_text;
  public RefundTicketsFragment_VH(@NonNull View itemView) {
    super(itemView);
    progressbar = itemView.findViewById(R.id.progress_bar_tickets);
    no_ticket_text = itemView.findViewById(R.id.txt_no_refund_tickets);
  }

  public void setProgressbarVisibilityStatus(int visibilityStatus){
    progressbar.setVisibility(visibilityStatus);
  }
  /**
   * The two setters are independent, so showing this text does not hide the loader; callers set
   * both.
   */
  public void setNoTicketTextVisibilityStatus(int visibilityStatus){
    no_ticket_text.setVisibility(visibilityStatus);
  }
}
