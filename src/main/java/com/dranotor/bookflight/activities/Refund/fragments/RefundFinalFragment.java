/*
 * Runs the last step of a refund: the fragment receives a RefundRequest through its arguments,
 * sends it as soon as its view is built, and switches the layout between progress, success and
 * failure states when the request callback returns. The host activity must implement
 * OnRefundFinalFragmentListener. It is told when the refund succeeds and when the user asks to go
 * back to the main menu. The view holder's click listener is attached in onResume and cleared in
 * onDetach, so button clicks reach this fragment only between those two points.
 */
package com.dranotor.bookflight.activities.Refund.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.Refund.Listeners.OnFinalRefundListener;
import com.dranotor.bookflight.activities.Refund.ViewHolders.RefundFinalFragment_ViewHolder;
import com.dranotor.bookflight.models.Refund_Models.RefundRequest;
import com.dranotor.bookflight.models.Refund_Models.RefundResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class RefundFinalFragment extends Fragment implements OnFinalRefundListener,
        RefundFinalFragment_ViewHolder.OnRefundFinalFragmentListener {
    public static final String TAG = RefundFinalFragment.class.getName();
    private static final String ARG = "refund request";
    private RefundRequest refundRequest;
    private OnRefundFinalFragmentListener mListener;
    private RefundFinalFragment_ViewHolder viewHolder;
    private View rootView;

    public RefundFinalFragment() {
    }

    /**
     * Build the fragment through this factory so the request is stored as a Serializable in the
     * arguments Bundle, where onCreate reads it back after any recreation.
     */
    public static RefundFinalFragment newInstance(RefundRequest request) {
        RefundFinalFragment fragment = new RefundFinalFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG, request);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast mirrors putSerializable in newInstance. Without arguments, refundRequest
            // stays null and that null is what onCreateView sends.
            refundRequest = (RefundRequest) getArguments().get(ARG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refund_final, container, false);
        viewHolder = new RefundFinalFragment_ViewHolder(rootView);

        // The base path is switched before the refund call is prepared. The call is made on every
        // view creation, so a recreated view sends the request again.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getRefundInstance(getActivity());
        // Passing this routes the result to onFinalRefundSuccess or onFinalRefundError below.
        RetrofitRequests.refund(refundRequest, this);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so later mListener calls always have a host to reach while
        // attached.
        if (context instanceof OnRefundFinalFragmentListener) {
            mListener = (OnRefundFinalFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRefundFinalFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewHolder == null) {
            viewHolder = new RefundFinalFragment_ViewHolder(rootView);
            viewHolder.setOnRefundFinalFragmentListener(this);
        } else {
            viewHolder.setOnRefundFinalFragmentListener(this);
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
    public void onFinalRefundSuccess(RefundResponse response) {
        // Relies on the viewHolder created in onCreateView. The mListener check below skips the
        // host notice when the result arrives after onDetach.
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.setSuccussfulOperationVisibilityStatus(View.VISIBLE);
        viewHolder.setGetBackToMainMenuVisibilityStatus(View.VISIBLE);
        viewHolder.setRefundBePatinetTextVisibilityStatus(View.GONE);
        if (mListener != null) {
            mListener.onRefundFinalFragment();
        }

    }

    @Override
    public void onFinalRefundError() {
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.setUnSuccussfulOperationVisibilityStatus(View.VISIBLE);
        viewHolder.setRefundBePatinetTextVisibilityStatus(View.GONE);
    }

    @Override
    public void onRefundFinalButtonClicked() {
        if (mListener != null) {
            mListener.onGetBackToMainMenuClicked();
        }
    }

    public interface OnRefundFinalFragmentListener {
        void onRefundFinalFragment();

        void onGetBackToMainMenuClicked();
    }
}
