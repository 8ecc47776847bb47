/*
 * Shows a fare's ticket rules in a two-tab pager. The fare rule request id arrives through the
 * fragment arguments, and onCreateView requests the rules with this fragment as the listener. One
 * of the three result callbacks then hides the progress bar and, through the view holder, shows
 * either the pager or an error message. Close clicks from the view holder are forwarded to the
 * host activity, which must implement OnParentTicketRulesFragmentListener or attachment fails.
 * onResume registers this fragment with the view holder, and onDetach clears both listeners.
 */
package com.dranotor.bookflight.activities.FlightDetails.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.FlightDetails.OnGetTicketRulesListener;
import com.dranotor.bookflight.activities.FlightDetails.ParentTicketRulesFragmentVH;
import com.dranotor.bookflight.activities.FlightDetails.adapters.TicketRulesPagerAdapter;
import com.dranotor.bookflight.models.ticket.TicketRules.TicketRulesResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ParentTicketRulesFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ParentTicketRulesFragment extends Fragment implements ParentTicketRulesFragmentVH.OnTicketRulesFragmentVHListener,
        OnGetTicketRulesListener {

    public static final String TAG = "ParentTicketRulesFragment";
    /**
     * Bundle key under which newInstance stores the request id and onCreate reads it back.
     */
    private static final String ARG_KEY = "fareRuleRequestId";

    private View rootView;
    private ParentTicketRulesFragmentVH viewHolder;

    private String fareRuleRequestId;

    private OnParentTicketRulesFragmentListener mListener;

    public ParentTicketRulesFragment() {

        // Required empty public constructor
    }

    /**
     * Only this factory puts the id into the arguments; with the plain constructor
     * fareRuleRequestId stays null, and that null is what gets passed to the request.
     */
    public static ParentTicketRulesFragment newInstance(String fareRuleRequestId) {
        ParentTicketRulesFragment fragment = new ParentTicketRulesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, fareRuleRequestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate ");
        if (getArguments() != null) {
            fareRuleRequestId = getArguments().getString(ARG_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.parent_fragment_ticket_rules, container, false);
        viewHolder = new ParentTicketRulesFragmentVH(rootView);
        // changeUrl is called before getTicketRules, so the request is issued only after the URL
        // change; keep this order.
        ApiClient.changeUrl("flight/");
        // The result comes back through the onGetTicketRules callbacks below, which all use
        // viewHolder, so the holder is created before the request is made.
        RetrofitRequests.getTicketRules(fareRuleRequestId, this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The holder is recreated only if onCreateView has not set it. The listener is set here
        // rather than in onCreateView, so close clicks reach this fragment from the first resume
        // on.
        if (viewHolder == null) {
            viewHolder = new ParentTicketRulesFragmentVH(rootView);
        }
        viewHolder.setOnTicketRulesFragmentVHListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment throws a RuntimeException unless the host context implements the listener
        // interface, so mListener is non-null from attach until detach.
        if (context instanceof OnParentTicketRulesFragmentListener) {
            mListener = (OnParentTicketRulesFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnParentTicketRulesFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Calls setListenerNull on the holder as well, undoing the listener set in onResume.
        if (viewHolder != null) {
            viewHolder.setListenerNull();
        }
    }

    @Override
    public void onCloseClicked() {
        // The null check covers clicks that arrive after onDetach has cleared mListener.
        if (mListener != null) {
            mListener.onCloseClicked();
        }
    }

    @Override
    public void onGetTicketRulesSuccess(TicketRulesResponse ticketRulesResponse) {
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        // The pager is shown only for a non-empty result list whose first element has a non-null
        // rules list. Both tab fragments read getResultObject().get(0).getRules() without checks,
        // so this condition is what they rely on. Any other shape, including a null response,
        // shows the error message instead.
        if (ticketRulesResponse != null && ticketRulesResponse.getResultObject() != null && !ticketRulesResponse.getResultObject().isEmpty() && ticketRulesResponse.getResultObject().get(0) != null && ticketRulesResponse.getResultObject().get(0).getRules() != null) {
            viewHolder.setTablayoutVisibilityStatus(View.VISIBLE);
            viewHolder.setViewPagerVisibilityStatus(View.VISIBLE);
            TicketRulesPagerAdapter adapter = null;
            // The adapter is built with the child fragment manager because the tab fragments are
            // nested inside this fragment; without an activity the adapter stays null.
            if (getActivity() != null) {

                getActivity().getSupportFragmentManager();
                adapter = new TicketRulesPagerAdapter(getChildFragmentManager(), ticketRulesResponse);

            }
            viewHolder.setAdapter(adapter);
        } else {
            viewHolder.setErrorMessageVisibilityStatus(View.VISIBLE);
        }
    }

    @Override
    public void onGetTicketRulesFailure() {
        Log.d(TAG, "onGetTicketRulesFailure ");
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.setErrorMessageVisibilityStatus(View.VISIBLE);
    }

    @Override
    public void onGetTicketRulesServerError() {
        Log.d(TAG, "onGetTicketRulesServerError ");
        // A server error shows its own message, separate from the one used by
        // onGetTicketRulesFailure.
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.setServerErrorMessageVisibilityStatus(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every hide or show change of this fragment is reported to the host.
        if (mListener != null) {
            mListener.onParentTicketRuleFragmentHiddenChanged(hidden);
        }
    }

    /**
     * Implemented by the host activity: onCloseClicked relays the view holder's close button, and
     * the hidden-change method receives each onHiddenChanged value.
     */
    public interface OnParentTicketRulesFragmentListener {
        void onCloseClicked();

        void onParentTicketRuleFragmentHiddenChanged(boolean hidden);
    }
}
