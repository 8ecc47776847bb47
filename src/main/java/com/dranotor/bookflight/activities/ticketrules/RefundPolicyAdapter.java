/*
 * Acts as a RecyclerView adapter with one row per PenaltyRule. onCreateViewHolder inflates
 * refund_policy_row, and the holder caches its two TextViews. onBindViewHolder writes the rule's
 * percent into one view and its getPersianBy text into the other. The rules are copied at
 * construction, so later changes to the caller's list are not shown.
 */
package com.dranotor.bookflight.activities.ticketrules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.searchModel.PenaltyRule;

import java.util.ArrayList;
import java.util.List;

public class RefundPolicyAdapter extends RecyclerView.Adapter<RefundPolicyAdapter.RefundPolicy_VH> {

    private final String TAG = "RefundPolicyAdapter";
    private Context context;
    private List<PenaltyRule> penaltyRules;


    public RefundPolicyAdapter(Context context, List<PenaltyRule> refundPolicies) {
        this.context = context;
        penaltyRules = new ArrayList<>();
        // Copying into a new list fixes the row count at construction time, and a null list throws
        // a NullPointerException here.
        penaltyRules.addAll(refundPolicies);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RefundPolicy_VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.refund_policy_row, parent, false);
        return new RefundPolicy_VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundPolicy_VH holder, int position) {
        bindRefundTimeRespite(holder, penaltyRules.get(position));
        bindRefundPercent(holder, penaltyRules.get(position));
    }

    private void bindRefundPercent(RefundPolicy_VH holder, PenaltyRule penaltyRule) {
        // The getPersianBy text goes into the penaltyRespite view, and a value that
        // Utils.isStringValid rejects shows as "---".
        String percent = Utils.isStringValid(penaltyRule.getPersianBy()) ? penaltyRule.getPersianBy() : "---";
        holder.penaltyRespite.setText(percent);
    }

    private void bindRefundTimeRespite(RefundPolicy_VH holder, PenaltyRule penaltyRule) {

        // The rule's percent goes into the penaltyPercent view, followed by a space and a percent
        // sign.
        holder.penaltyPercent.setText(penaltyRule.getPercent() + " %");
    }

    @Override
    public int getItemCount() {
        return penaltyRules.size();
    }


    /**
     * The child views are looked up once per inflated row, and each later bind reuses them.
     */
    public static class RefundPolicy_VH extends RecyclerView.ViewHolder {
        private TextView penaltyRespite;
        private TextView penaltyPercent;

        public RefundPolicy_VH(@NonNull View itemView) {
            super(itemView);
            penaltyRespite = itemView.findViewById(R.id.txtRefundCRCNTimeRespite);
            penaltyPercent = itemView.findViewById(R.id.txtRefundCRCNPercent);
        }
    }
}
