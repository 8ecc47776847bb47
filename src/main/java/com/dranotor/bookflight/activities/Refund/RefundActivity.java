/*
 * Runs a four-step refund flow in one container: ticket choice, payment and refund type, passenger
 * choice, then a final step that gets the built RefundRequest. Each forward callback hides the
 * current fragment and adds the next one under its tag with commitNow, so the tag lookup right
 * after it returns the new fragment. Each backward callback shows the previous fragment and
 * removes the current one. The chosen ticket and the two type ints are shared between steps and
 * are the only values saved across recreation, while fragment references are found again by tag.
 */
package com.dranotor.bookflight.activities.Refund;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.Refund.fragments.RefundFinalFragment;
import com.dranotor.bookflight.activities.Refund.fragments.RefundGetPaymentTypeFragment;
import com.dranotor.bookflight.activities.Refund.fragments.RefundPassengersFragment;
import com.dranotor.bookflight.activities.Refund.fragments.RefundTicketsFragment;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Refund_Models.DomesticRefundItem;
import com.dranotor.bookflight.models.Refund_Models.RefundPassengers;
import com.dranotor.bookflight.models.Refund_Models.RefundRequest;
import com.dranotor.bookflight.models.ticket.Entity;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends AppCompatActivity
    implements RefundTicketsFragment.OnRefundTicketsFragmentListener,
    RefundGetPaymentTypeFragment.OnRefundGetPaymentListener
    , RefundPassengersFragment.OnRefundPassengersFragmentListener, RefundFinalFragment.OnRefundFinalFragmentListener {
  /**
   * Assigned only in initialToolbar, and every step callback changes its text, so onCreate ends by
   * calling initialToolbar.
   */
  private TextView toolbarTitle;
  /**
   * Null until onRefundTickets runs. onRefundGetPayment and onRefundPassengers read ids and counts
   * from it, so they rely on that step, or on restored state, having set it.
   */
  private Entity refundTicketEntity = null;
  /**
   * Both ints come from onRefundGetPayment and are copied unchanged into the RefundRequest; before
   * that step they are 0.
   */
  private int paymentType = 0;
  private int refund_type;

  /**
   * Targets for hide, show and remove. Each is null until its step is added, and a lookup by tag
   * reassigns it after every add.
   */
  private Fragment refundMainTicketsFragment = null;
  private Fragment refundMainGetPaymentTypeFragment = null;
  private Fragment refundMainPassengersFragment = null;
  private Fragment refundMainFinalFragment = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_refund);
    // A recreated activity gets its step fragments back from the fragment manager, and the ticket
    // and types from the saved state.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.setCustomAnimations(R.anim.in_right, R.anim.out_right);
      // Only the first launch adds the tickets fragment, and commitNow makes it findable by tag at
      // once.
      transaction.add(R.id.refund_fragments_container, new RefundTicketsFragment(),
          RefundTicketsFragment.TAG).commitNow();
    } else {
      refundTicketEntity = (Entity) savedInstanceState.getSerializable("refundTicketEntity");
      paymentType = savedInstanceState.getInt("paymentType");
      refund_type = savedInstanceState.getInt("refund_type");
      // A step that had not been reached before recreation is not in the fragment manager, so its
      // field stays null.
      refundMainGetPaymentTypeFragment =
          getSupportFragmentManager().findFragmentByTag(RefundGetPaymentTypeFragment.TAG);
      refundMainPassengersFragment =
          getSupportFragmentManager().findFragmentByTag(RefundPassengersFragment.TAG);
      refundMainFinalFragment =
          getSupportFragmentManager().findFragmentByTag(RefundFinalFragment.TAG);
    }
    // Runs on both paths: it finds the fragment just committed on first launch, or the one the
    // fragment manager restored.
    refundMainTicketsFragment =
        getSupportFragmentManager().findFragmentByTag(RefundTicketsFragment.TAG);
    initialToolbar();
  }

  /**
   * The fragment manager saves the fragments, so only the ticket and the two types are stored
   * here, under the keys onCreate reads back.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("refundTicketEntity", refundTicketEntity);
    outState.putInt("paymentType", paymentType);
    outState.putInt("refund_type", refund_type);
  }

  public void initialToolbar() {
    Toolbar toolbar = findViewById(R.id.ticket_toolbar);
    ImageButton three_dots = toolbar.findViewById(R.id.three_dots);
    three_dots.setVisibility(View.GONE);
    final ImageButton toolbarButton = toolbar.findViewById(R.id.toolbar_navigation_btn);
    // This finds the same button as toolbarButton, and the INVISIBLE set here is overridden when
    // that button is made VISIBLE below, so it ends up shown.
    View view = toolbar.findViewById(R.id.toolbar_navigation_btn);
    view.setVisibility(View.INVISIBLE);
    TextView toolbarText = toolbar.findViewById(R.id.toolbar_txt);
    toolbarText.setVisibility(View.VISIBLE);
    toolbarButton.setImageResource(R.drawable.ic_back);
    toolbarButton.setVisibility(View.VISIBLE);
    toolbarTitle = toolbar.findViewById(R.id.title);
    toolbarTitle.setTypeface(Utils.getBoldFont(this));
    toolbarTitle.setText(R.string.my_ticket);
    setSupportActionBar(toolbar);
    toolbarButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Back leaves the whole flow rather than one step; stepping back is handled by the step
        // buttons' callbacks.
        finish();
      }
    });
  }

  /**
   * Stores the chosen ticket first, because the payment fragment is built from its request id and
   * later steps read it as well.
   */
  @Override public void onRefundTickets(Entity entity) {
    toolbarTitle.setText(R.string.refund_type_title);
    refundTicketEntity = entity;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    RefundGetPaymentTypeFragment refundGetPaymentTypeFragment =
        RefundGetPaymentTypeFragment.newInstance(refundTicketEntity.getRequestId());
    transaction.setCustomAnimations(R.anim.in_right, R.anim.out_right)
        .hide(refundMainTicketsFragment)
        .add(R.id.refund_fragments_container, refundGetPaymentTypeFragment,
            RefundGetPaymentTypeFragment.TAG)
        .commitNow();
    refundMainGetPaymentTypeFragment =
        getSupportFragmentManager().findFragmentByTag(RefundGetPaymentTypeFragment.TAG);
  }

  /**
   * The next fragment gets only the user ticket id; the two types are kept here until
   * onRefundPassengers puts them in the request.
   */
  @Override public void onRefundGetPayment(int refundPaymentType, int refundMethodType) {
    toolbarTitle.setText(R.string.refund_passengers_title);
    paymentType = refundPaymentType;
    refund_type = refundMethodType;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    RefundPassengersFragment passengersFragment =
        RefundPassengersFragment.newInstance(refundTicketEntity.getUserTicketId());
    transaction.setCustomAnimations(R.anim.in_right, R.anim.out_right)
        .hide(refundMainGetPaymentTypeFragment)
        .add(R.id.refund_fragments_container, passengersFragment, RefundPassengersFragment.TAG)
        .commitNow();
    refundMainPassengersFragment =
        getSupportFragmentManager().findFragmentByTag(RefundPassengersFragment.TAG);
  }

  /**
   * The animation pair is reversed for a backward step. The payment fragment is removed, since a
   * forward step adds a new one.
   */
  @Override public void onRefundGetPaymentFormerClick() {
    toolbarTitle.setText(getResources().getString(R.string.my_ticket));
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The tickets fragment was only hidden, so showing it brings back its earlier state; the
    // stored ticket stays set until the next onRefundTickets replaces it.
    transaction.setCustomAnimations(R.anim.out_right, R.anim.in_right)
        .show(refundMainTicketsFragment)
        .remove(refundMainGetPaymentTypeFragment)
        .commitNow();
  }

  /**
   * Builds one DomesticRefundItem per chosen passenger from its ticket number and id, then adds
   * the two types and the ticket's reference, request, user ticket and reservation type ids. An
   * empty list gives an empty item list.
   */
  @Override public void onRefundPassengers(List<RefundPassengers> passengers) {
    toolbarTitle.setText(getString(R.string.refund_final_fragment_toolbar_title));
    RefundRequest refundRequest = new RefundRequest();
    List<DomesticRefundItem> refundItems = new ArrayList<>();
    for (int i = 0; i < passengers.size(); i++) {
      DomesticRefundItem refundItem = new DomesticRefundItem();
      refundItem.setTicketNumber13(passengers.get(i).getTicketNumber());
      refundItem.setUserTicketTicketNumberId(passengers.get(i).getUserTicketTicketNumberId());
      refundItems.add(refundItem);
    }
    refundRequest.setDomesticRefundItems(refundItems);
    refundRequest.setPaymentType(paymentType);
    refundRequest.setRefundType(refund_type);
    refundRequest.setReference(refundTicketEntity.getOperatorReferenceNumber());
    refundRequest.setRequestId(refundTicketEntity.getRequestId());
    refundRequest.setUserTicketId(refundTicketEntity.getUserTicketId());
    refundRequest.setReservationType(refundTicketEntity.getReservationTypeId());
    //0 when only some of the passengers refund a ticket
    //1 when all the passengers refund a ticket
    if (passengers.size() == refundTicketEntity.getPassengerCount()) {
      refundRequest.setDomesticRefundItemType(1);
    } else {
      refundRequest.setDomesticRefundItemType(0);
    }
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The request is handed whole to the final fragment, and nothing is sent from this activity.
    RefundFinalFragment transactionFragment =
        RefundFinalFragment.newInstance(refundRequest);
    transaction.setCustomAnimations(R.anim.in_right, R.anim.out_right)
        .hide(refundMainPassengersFragment)
        .add(R.id.refund_fragments_container, transactionFragment, RefundFinalFragment.TAG)
        .commitNow();
    refundMainFinalFragment =
        getSupportFragmentManager().findFragmentByTag(RefundFinalFragment.TAG);
  }

  /**
   * Has no body, so this callback changes nothing here.
   */
  @Override public void onRefundFinalFragment() {

  }

  /**
   * This is a backward step from passengers to payment type. Like onRefundGetPaymentFormerClick,
   * it restores the toolbar title of the step it returns to.
   */
  @Override public void onRefundGetPassengersFormerStepClick() {
    toolbarTitle.setText(R.string.refund_type_title);
    // The payment fragment was only hidden, so its radio choices come back, and paymentType and
    // refund_type keep their earlier values until the next onRefundGetPayment.
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(R.anim.out_right, R.anim.in_right)
        .show(refundMainGetPaymentTypeFragment)
        .remove(refundMainPassengersFragment)
        .commitNow();
  }

  /**
   * Ends the activity and with it every step fragment; no result is set.
   */
  @Override public void onGetBackToMainMenuClicked() {
  finish();
  }

  
}
