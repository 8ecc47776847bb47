/*
 * Shows ticket rules as category-and-text rows, filtered by a mode fixed at construction, or a
 * single placeholder row when the list is empty. setDataSet copies the given rules into the
 * adapter's own list, filters that copy and redraws. The view type, item count, inflated layout
 * and view holder setup all branch on whether this list is empty, so they have to stay consistent
 * with one another.
 */
package com.dranotor.bookflight.activities.FlightDetails.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.ticket.TicketRules.TicketRule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RulesRecyclerViewAdapter extends RecyclerView.Adapter<RulesRecyclerViewAdapter.RulesVH> {

    private List<TicketRule> ticketRules;
    private Context context;
    /**
     * Mode values passed by the tab fragments: 2 from TicketRulesFragment and 1 from
     * TicketBaggageRulesFragment.
     */
    private final int FLIGHT_RULE_TYPE = 2;
    private final int BAGGAGE_RULE_TYPE = 1;
    private int adapter_type;

    /**
     * Removals happen on the adapter's copy, never on the caller's list. Baggage mode keeps only
     * categories containing "Baggage" (case-sensitive), flight mode removes them, and other modes
     * keep everything. Null rules and null categories survive either mode. Example: categories
     * "Baggage allowance", "Refund", null leave "Baggage allowance" and null in baggage mode, and
     * "Refund" and null in flight mode.
     */
    public void setDataSet(List<TicketRule> ticketRules) {
        this.ticketRules.clear();
        this.ticketRules.addAll(ticketRules);
        Iterator<TicketRule> ruleIterator = this.ticketRules.iterator();
        if (adapter_type == BAGGAGE_RULE_TYPE) {
            while (ruleIterator.hasNext()) {
                TicketRule rule = ruleIterator.next();
                if (rule != null && rule.getCategory() != null && !rule.getCategory().contains("Baggage"))
                    ruleIterator.remove();
            }
        } else if (adapter_type == FLIGHT_RULE_TYPE) {
            while (ruleIterator.hasNext()) {
                TicketRule rule = ruleIterator.next();
                if (rule != null && rule.getCategory() != null && rule.getCategory().contains("Baggage"))
                    ruleIterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public RulesRecyclerViewAdapter(Context context, int adapter_type) {
        this.context = context;
        this.adapter_type = adapter_type;
        ticketRules = new ArrayList<>();
    }

    @NonNull
    @Override
    public RulesVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // The layout depends on whether the list is empty, which getItemViewType reports as the
        // view type. An empty list inflates the placeholder row.
        if (ticketRules.size() > 0) {
            view = LayoutInflater.from(context).inflate(R.layout.rules_row, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.no_rule_row, viewGroup, false);
        }
        return new RulesVH(view);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type: 1 when the list is filled, 0 for the placeholder. This stops
        // the RecyclerView from reusing a placeholder holder, whose text views are unset, for a
        // rule row once setDataSet fills the list.
        return ticketRules.size() > 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RulesVH rulesVH, int i) {
        // Skips the placeholder row and null rules; a rule with null text shows a dashed line
        // instead.
        if (hasDataSetData(i)) {
            if (ticketRules.get(i).getCategory() != null) {
                rulesVH.rulesCategory.setVisibility(View.VISIBLE);
                rulesVH.rulesCategory.setText(ticketRules.get(i).getCategory());
            } else
                rulesVH.rulesCategory.setVisibility(View.GONE);
            if (ticketRules.get(i).getText() != null)
                rulesVH.rulesCatDesc.setText(ticketRules.get(i).getText().toString());
            else
                rulesVH.rulesCatDesc.setText("------");
        }
    }

    private boolean hasDataSetData(int position) {
        return ticketRules.size() > 0 && ticketRules.get(position) != null;
    }

    @Override
    public int getItemCount() {
        // one placeholder row when there are no rules
        if (ticketRules.size() > 0) {
            return ticketRules.size();
        }
        // With no rules the count is 1, so exactly one placeholder row is drawn.
        return 1;
    }

    /**
     * Non-static so it can read the adapter's list and context. The text views are looked up only
     * when the list is filled, matching the layout chosen in onCreateViewHolder, so a placeholder
     * holder keeps them null and binding never touches them.
     */
    public final class RulesVH extends RecyclerView.ViewHolder {


        private TextView rulesCategory;
        private TextView rulesCatDesc;

        public RulesVH(@NonNull View itemView) {
            super(itemView);
            if (ticketRules.size() > 0) {
                rulesCategory = itemView.findViewById(R.id.rulesCategory);
                rulesCategory.setTypeface(Utils.getFont(context));

                rulesCatDesc = itemView.findViewById(R.id.rulesCategoryDesc);
                rulesCatDesc.setTypeface(Utils.getFont(context));
            }
        }
    }
}
