/*
 * Second refund step: asks the server which payment type applies to a refund request id, then
 * shows the payment options and navigation buttons and hands the user's choice to the host
 * activity. The request fires from onCreateView with this fragment as callback, so
 * onGetPaymentSuccess or onGetPaymentFailure updates the view holder created there. The view
 * holder reports selection and clicks back through OnGetPaymentTypeViewsClickListener, which is
 * attached in onResume. onNextClicked and onFormerClicked forward to the host, and onAttach
 * requires the host to implement OnRefundGetPaymentListener.
 */
package com.dranotor.bookflight.activities.Refund.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.Refund.Listeners.OnGetPaymentResponseListener;
import com.dranotor.bookflight.activities.Refund.ViewHolders.RefundGetPaymentTypeFragment_VH;
import com.dranotor.bookflight.models.Refund_Models.GetPaymentTypeResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class RefundGetPaymentTypeFragment extends Fragment implements OnGetPaymentResponseListener,
        RefundGetPaymentTypeFragment_VH.OnGetPaymentTypeViewsClickListener {
    public static final String TAG = RefundGetPaymentTypeFragment.class.getSimpleName();
    private static final String ARG_PARAM = "userRequestID";
    private String requestId;
    private OnRefundGetPaymentListener mListener;
    private RefundGetPaymentTypeFragment_VH viewHolder;
    private View rootView;

    public RefundGetPaymentTypeFragment() {
    }

    /**
     * Stores the id under ARG_PARAM so it survives fragment recreation and is read back in
     * onCreate.
     */
    public static RefundGetPaymentTypeFragment newInstance(String requestId) {
        RefundGetPaymentTypeFragment fragment = new RefundGetPaymentTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, requestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requestId = getArguments().getString(ARG_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_refund_get_payment_type, container, false);
        viewHolder = new RefundGetPaymentTypeFragment_VH(rootView);

        ApiClient.changeUrl("api/flight/");
        // requestId is null here if the fragment was built without arguments.
        RetrofitRequests.getInstance(getActivity()).getPaymentTypeRefund(requestId, this);


        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRefundGetPaymentListener) {
            mListener = (OnRefundGetPaymentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRefundTicketsFragmentListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-creates the holder from rootView only when none exists. Either way, the click
        // listener is set again on each resume.
        if (viewHolder == null) {
            viewHolder = new RefundGetPaymentTypeFragment_VH(rootView);
            viewHolder.setOnGetPaymentTypeViewsClickListener(this);
        } else {
            viewHolder.setOnGetPaymentTypeViewsClickListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onGetPaymentSuccess(GetPaymentTypeResponse response) {
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
        viewHolder.setPaymentOptionsLayoutVisibilityStatus(View.VISIBLE);
        viewHolder.setButtonsLayoutVisibilityStatus(View.VISIBLE);

        // Any value other than 1 hides the bank refund option. For example, payment type 2 hides
        // it, while 1 leaves it as the layout shows it.
        if (response.getPaymentType() != 1) {
            viewHolder.setRefund_through_bankVisibilityStatus(View.GONE);
        }
    }

    @Override
    public void onGetPaymentFailure() {
        // On failure only the spinner is hidden. The options and buttons keep their layout
        // visibility.
        viewHolder.setProgressBarVisibilityStatus(View.GONE);
    }


    @Override
    public void onEnoughInfoSelected() {
        // Called by the view holder once the selection is complete. Nothing in this fragment
        // disables the button again.
        viewHolder.setNextButtonEnablingStatus(true, getActivity().getResources().getDrawable(R.drawable.ahead_button_enable));
    }


    @Override
    public void onNextClicked() {
        // Reads both selections from the view holder at click time. mListener is not null-checked,
        // so this assumes the fragment is still attached.
        mListener.onRefundGetPayment(viewHolder.getRefund_payment_type(), viewHolder.getRefundType());
    }

    @Override
    public void onFormerClicked() {
        mListener.onRefundGetPaymentFormerClick();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    public interface OnRefundGetPaymentListener {
        void onRefundGetPayment(int paymentType, int refundType);

        void onRefundGetPaymentFormerClick();
    }


}
