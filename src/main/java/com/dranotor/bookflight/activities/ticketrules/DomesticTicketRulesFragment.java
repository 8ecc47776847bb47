/*
 * Displays one RefundPolicy2 on a page. newInstance stores the policy in the arguments bundle and
 * onCreate restores it. onCreateView then inflates the layout, hands the support view to
 * CallSupportManager, and chooses between a non-refundable notice and a list of penalty rules.
 */
package com.dranotor.bookflight.activities.ticketrules;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.models.CallSupportManager;
import com.dranotor.bookflight.models.searchModel.PenaltyRule;
import com.dranotor.bookflight.models.searchModel.RefundPolicy2;

public class DomesticTicketRulesFragment extends Fragment {

    private final String TAG = "DomesticTicketRulesFrag";
    private static final String REFUND_POLICY = "REFUND_POLICY";

    private RefundPolicy2 refundPolicy2;
    private OnFragmentInteractionListener mListener;
    private View parentView;
    /**
     * A single penalty rule at this percent marks the ticket as non-refundable.
     */
    private final int WHOLE_TICKET_PERCENT=100;

    /**
     * The framework recreates fragments through this no-argument constructor, so data has to
     * arrive through arguments, as newInstance does.
     */
    public DomesticTicketRulesFragment() {
        // Required empty public constructor
    }


    public static DomesticTicketRulesFragment newInstance(RefundPolicy2 refundPolicy2) {
        DomesticTicketRulesFragment fragment = new DomesticTicketRulesFragment();
        Bundle args = new Bundle();
        // Storing the policy in the arguments lets it survive when the framework recreates the
        // fragment.
        args.putSerializable(REFUND_POLICY, refundPolicy2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments and keeps refundPolicy2 null.
        if (getArguments() != null) {
            refundPolicy2 = ((RefundPolicy2) getArguments().getSerializable(REFUND_POLICY));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // parentView is kept because both bind methods below look up child views on it, so it must
        // be assigned before they run.
        parentView = inflater.inflate(R.layout.fragment_tciket_rules, container, false);
        bindCallSupport();
        bindNonRefundableText();
        return parentView;
    }

    private void bindNonRefundableText() {
        Log.d(TAG, "bindNonRefundableText ");

        // There are three outcomes: null rules show nothing extra, a lone 100 percent rule shows
        // the non-refundable text, and any other list is shown as rows. isRefundPolicyCorrect runs
        // first, so the short-circuit keeps isTicketNonRefundable from reading a null list.
        if (isRefundPolicyCorrect()&&isTicketNonRefundable())
            parentView.findViewById(R.id.txtNonRefundable).setVisibility(View.VISIBLE);
        else if (isRefundPolicyCorrect())
            setUpRefundCRCNs();
    }

    private boolean isTicketNonRefundable() {
        // For example, a single rule at 100 gives true; rules at 30 and 100 give false because the
        // size is 2; a single rule at 50 gives false.
        return refundPolicy2.getPenaltyRules().size()==1&&refundPolicy2.getPenaltyRules().get(0).getPercent()==WHOLE_TICKET_PERCENT;
    }

    private boolean isRefundPolicyCorrect() {
        return refundPolicy2.getPenaltyRules()!=null;
    }

    private void setUpRefundCRCNs() {
        Log.d(TAG, "setUpRefundCRCNs ");
        RecyclerView recyclerViewRefundRules = parentView.findViewById(R.id.refundRuleRecyclerView);
        RefundPolicyAdapter refundPolicyAdapter = new RefundPolicyAdapter(getActivity(), refundPolicy2.getPenaltyRules());
        // Disabling nested scrolling lets an enclosing scrolling parent move the rows together
        // with the rest of the page.
        recyclerViewRefundRules.setNestedScrollingEnabled(false);
        recyclerViewRefundRules.setAdapter(refundPolicyAdapter);
    }


    private void bindCallSupport() {
        CallSupportManager callSupportManager = new CallSupportManager();
        callSupportManager.callSupport(parentView.findViewById(R.id.txtSupport));
    }



    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
