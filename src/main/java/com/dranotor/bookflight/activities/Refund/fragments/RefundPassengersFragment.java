/*
 * Refund step that lists the passengers on a ticket and lets the user pick which ones to refund.
 * onCreateView builds the view holder and a RefundPassengersAdapter that reports selection changes
 * back to this fragment, then getPassengers requests the passenger list with the fragment as
 * callback. The adapter's selection callbacks enable or disable the next button, and a
 * confirmation dialog stands between the checked passengers and the host activity. The host must
 * implement OnRefundPassengersFragmentListener, and the view holder's click listener lives from
 * onResume until onDetach clears it.
 */
package com.dranotor.bookflight.activities.Refund.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.Refund.Listeners.OnGetRefundPassengersListener;
import com.dranotor.bookflight.activities.Refund.ViewHolders.RefundPassengersFragment_ViewHolder;
import com.dranotor.bookflight.adapters.RefundPassengersAdapter;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Refund_Models.GetRefundPassengersResponse;
import com.dranotor.bookflight.models.Refund_Models.RefundPassengers;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

import java.util.List;

public class RefundPassengersFragment extends Fragment implements OnGetRefundPassengersListener,
        RefundPassengersAdapter.OnPassengersSelectedListener,
        RefundPassengersFragment_ViewHolder.OnGetPassengersViewsClickListener {
    public static final String TAG = RefundPassengersFragment.class.getName();
    private static final String USER_TICKET_ID = "userTicketId";
    private String userTicketId;
    private OnRefundPassengersFragmentListener mListener;
    private RefundPassengersFragment_ViewHolder viewHolder;
    private RefundPassengersAdapter adapter;
    private View rootView;

    public RefundPassengersFragment() {
    }

    /**
     * Puts the ticket id in the arguments Bundle so onCreate can restore it after recreation.
     */
    public static RefundPassengersFragment newInstance(String userTicketId) {
        System.out.println("RefundPassengersFragment.newInstance");
        RefundPassengersFragment fragment = new RefundPassengersFragment();
        Bundle args = new Bundle();
        args.putString(USER_TICKET_ID, userTicketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        System.out.println("RefundPassengersFragment.onCreate");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userTicketId = getArguments().getString(USER_TICKET_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refund_passengers, container, false);
        viewHolder = new RefundPassengersFragment_ViewHolder(rootView);
        // The adapter gets this fragment as its OnPassengersSelectedListener, so selection changes
        // arrive in onNoPassengerSelected and onAtLeastOnePassengerSelected.
        adapter = new RefundPassengersAdapter(getActivity(), this);
        viewHolder.setAdapter(adapter);

        // Must follow the viewHolder creation, since getPassengers shows the progress bar through
        // it and both callbacks update it.
        getPassengers();

        return rootView;
    }

    /**
     * Shows the progress bar before the request so it covers the wait. The success and failure
     * callbacks both hide it.
     */
    private void getPassengers() {
        viewHolder.setProgressBarVisibilityStatus(View.VISIBLE);
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(getActivity()).getRefundPassengers(userTicketId, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRefundPassengersFragmentListener) {
            mListener = (OnRefundPassengersFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRefundTicketsFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewHolder == null) {
            viewHolder = new RefundPassengersFragment_ViewHolder(rootView);
            viewHolder.setOnGetPassengersViewsClickListener(this);
        } else {
            viewHolder.setOnGetPassengersViewsClickListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if (viewHolder != null) {
            viewHolder.setListenerNull();
        }
    }


    @Override
    public void onGetRefundPassengersSuccess(GetRefundPassengersResponse response) {
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        // An empty result list only hides the progress bar: the adapter gets no data and the list
        // and buttons keep their layout visibility. With two passengers, both go to the adapter
        // and the list and buttons become visible.
        if (response.getResultObject().size() > 0) {
            adapter.setRefundPassengerList(response.getResultObject());
            viewHolder.setSelectPassengersVisibilityStatus(View.VISIBLE);
            viewHolder.setButtonsLayoutVisibilityStatus(View.VISIBLE);
        }
    }

    @Override
    public void onGetRefundPassengersFailure() {
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
    }

    @Override
    public void onNoPassengerSelected() {
        // The drawable and the enabled state change together, so the button looks disabled
        // whenever it is disabled.
        viewHolder.setNextButtonEnablingStatus(false, getActivity().getResources().getDrawable(R.drawable.ahead_button_disable));

    }

    @Override
    public void onAtLeastOnePassengerSelected() {
        viewHolder.setNextButtonEnablingStatus(true, getActivity().getResources().getDrawable(R.drawable.ahead_button_enable));
    }

    @Override
    public void onNextClicked() {
        // A new dialog is built on each click, and nothing reaches the host until the user
        // confirms.
        final AppCompatDialog appCompatDialog = new AppCompatDialog(getActivity());
        appCompatDialog.setContentView(R.layout.refund_confirmation_dialog);
        Button positive = (Button) appCompatDialog.findViewById(R.id.refund_positive_button);
        positive.setTypeface(Utils.getFont(getActivity()));
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked list is read when the positive button is pressed, not when the
                // dialog opened. The dialog is dismissed after the host has been called.
                mListener.onRefundPassengers(adapter.getCheckedPassengers());
                appCompatDialog.dismiss();
            }
        });
        Button negative = (Button) appCompatDialog.findViewById(R.id.refund_negative_button);
        negative.setTypeface(Utils.getFont(getActivity()));
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves the selection and the next button unchanged, so the user can
                // adjust and try again.
                appCompatDialog.dismiss();
            }
        });
        appCompatDialog.show();
    }

    @Override
    public void onFormerClicked() {
        // Back navigation is left to the host. mListener is not null-checked here.
        mListener.onRefundGetPassengersFormerStepClick();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public interface OnRefundPassengersFragmentListener {
        void onRefundPassengers(List<RefundPassengers> list);

        void onRefundGetPassengersFormerStepClick();
    }

}
