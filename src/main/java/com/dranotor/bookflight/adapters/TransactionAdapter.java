/*
 * Shows a user's transaction history in a RecyclerView, with one row per EntityTransaction held in
 * entityTransactions. clearAndAddAll replaces the whole list from a ResultObjectTransaction, and
 * setData appends a page of entities. Both notify the RecyclerView, which then calls
 * onCreateViewHolder and onBindViewHolder for each row. Every row is reported as the TRANSACTION
 * type, so only row_tarakonesh is inflated and the holder finds all of its views. Binding formats
 * debit and credit through Utils, builds the credit line in the shared availableMoneyText field,
 * and splits the created-date string into a date and a time.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.transactions.EntityTransaction;
import com.dranotor.bookflight.models.transactions.ResultObjectTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * this is adapter for showing transaction list
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.FlightViewHolder> {
    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and the holder;
     * getItemViewType only ever returns TRANSACTION.
     */
    private final int TRANSACTION = 0;
    private final int TRANSACTION_CREDIT = 1;
    private final int LOAD_MORE = 2;
    public final String TRANSACTION_CREDIT_CHARGE_TEXT = "شارژ اعتبار";
    public final String TRANSACTION_CREDIT_TEXT = "اعتبار";
    public final String TRANSACTION_TEXT = "خريد بليط";
    public final String REFUND_TEXT = "استرداد";
    public final String LOAD_MORE_TEXT = "LoadMore";

    private List<EntityTransaction> entityTransactions;
    Context mContext;
    /**
     * Scratch field that bindDepositAmount writes for the row being bound and onBindViewHolder
     * reads right after, so it holds only the latest row's text.
     */
    private String availableMoneyText;
    ResultObjectTransaction transactions;
    private String tomanText;
    private String creditAmount;
    private String priceText;
    private int dp55;


    public TransactionAdapter(Context context) {
        this.entityTransactions = new ArrayList<>();
        this.transactions = new ResultObjectTransaction();
        mContext = context;
        // Converts 55 dp to pixels using the screen density, for example 110 px at density 2.0;
        // the int cast truncates any fraction.
        dp55 = (int) (55 * context.getResources().getDisplayMetrics().density);
        extractStringResources();
    }

    private void extractStringResources() {
        tomanText = mContext.getString(R.string.toman);
        creditAmount = mContext.getString(R.string.inventory);
    }

    public void addNewTransactiones(List<ResultObjectTransaction> resultObjectTransactionsList) {
        notifyDataSetChanged();
    }

    /**
     * Keeps the same entityTransactions list object but replaces its contents, and stores the
     * passed result object; an empty entity list leaves the adapter with no rows.
     */
    public void clearAndAddAll(ResultObjectTransaction resultObjectTransactionsList) {
        transactions = resultObjectTransactionsList;
        entityTransactions.clear();
        entityTransactions.addAll(resultObjectTransactionsList.getEntities());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TRANSACTION;
    }

    @Override
    public FlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TRANSACTION:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_tarakonesh, parent, false);
                break;

            case TRANSACTION_CREDIT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_tarakonesh_credit, parent, false);
                break;

            case LOAD_MORE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_load_more, parent, false);
                break;
        }
        return new FlightViewHolder(view, viewType);
    }

    public void setData(List<EntityTransaction> items) {

        // Records the old size before appending so the insert notice covers only the new rows:
        // with 10 rows and 5 new items, it reports 5 rows inserted starting at position 10.
        int start = entityTransactions.size();

        entityTransactions.addAll(items);
        notifyItemRangeInserted(start, items.size());

    }

    @Override
    public void onBindViewHolder(FlightViewHolder holder, int position) {

        EntityTransaction entityTransaction = entityTransactions.get(position);

        holder.textAvailableMoney.setText(mContext.getString(R.string.inventory) + entityTransaction.getDebit());

        bindTransactionAmount(holder, entityTransaction);

        // Must run before the next line, which reads the availableMoneyText that this call fills.
        bindDepositAmount(holder, entityTransaction);
        // Shrinks the last five characters of the credit text to 0.8 of normal size; a text
        // shorter than five characters gives a negative span start, and setSpan then throws.
        holder.textAvailableMoney.setText(decreaseFont(availableMoneyText, availableMoneyText.length() - 5, availableMoneyText.length()));


        priceText = entityTransaction.getUserTransactionTypeName()
                + ": " + entityTransaction.getDebit() + mContext.getString(R.string.toman);

        // Characters 0 to 9 of the created date go to Utils as the date part, and characters 11 to
        // 15 are shown in airLineName as the time; a created date shorter than 16 characters
        // throws StringIndexOutOfBoundsException.
        holder.txtShamsi.setText(Utils.setTimeFromMiladi2(entityTransaction.getCreatedDate().substring(0, 10)));
        holder.airLineName.setText(entityTransaction.getCreatedDate().substring(11, 16));
        holder.textTypeNumber.setText(entityTransaction.getDocument());
    }

    private void bindDepositAmount(FlightViewHolder holder, EntityTransaction entityTransaction) {
        availableMoneyText = creditAmount + Utils.formattedPrice(entityTransaction.getCredit()) + tomanText;
    }

    private void bindTransactionAmount(FlightViewHolder holder, EntityTransaction entityTransaction) {
        // The debit is truncated to a whole number by longValue before formatting, and the short
        // suffix "ت" is used here instead of tomanText.
        holder.textPrice.setText(entityTransaction.getUserTransactionTypeName()
                        + ": " + Utils.formattedPrice(entityTransaction.getDebit().longValue()) + "ت");
    }

    @Override
    public int getItemCount() {
        return entityTransactions.size();
    }

    private Spannable decreaseFont(String s, int start, int end) {
        Spannable spannable = new SpannableString(s);
        spannable.setSpan(new RelativeSizeSpan(0.8F), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    class FlightViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView airLineName;
        private TextView txtShamsi;
        private TextView textAvailableMoney;
        private TextView textPrice;
        private TextView textTypeNumber;
        private ImageView airLineLogo;
        ResultObjectTransaction transaction;

        FlightViewHolder(View itemView, int viewType) {
            super(itemView);
            // Only this branch finds airLineName and textTypeNumber, which onBindViewHolder writes
            // to unconditionally, so binding relies on every row being of type TRANSACTION.
            if (viewType == TRANSACTION) {
                itemView.setOnClickListener(this);
                airLineLogo = itemView.findViewById(R.id.img_airLine);
                airLineName = itemView.findViewById(R.id.text_airLine);
                airLineName.setTypeface(Utils.getBoldFont(mContext));
                txtShamsi = itemView.findViewById(R.id.date);
                txtShamsi.setTypeface(Utils.getBoldFont(mContext));
                textTypeNumber = itemView.findViewById(R.id.text_type_number);
                textTypeNumber.setTypeface(Utils.getBoldFont(mContext));
                textPrice = itemView.findViewById(R.id.text_price_with_discount);
                textPrice.setTypeface(Utils.getBoldFont(mContext));
                textAvailableMoney = itemView.findViewById(R.id.text_available);
                textAvailableMoney.setTypeface(Utils.getBoldFont(mContext));
            } else {
                txtShamsi = itemView.findViewById(R.id.date);
                txtShamsi.setTypeface(Utils.getBoldFont(mContext));
                textAvailableMoney = itemView.findViewById(R.id.text_available);
                textAvailableMoney.setTypeface(Utils.getBoldFont(mContext));
                textPrice = itemView.findViewById(R.id.text_price_with_discount);
                textPrice.setTypeface(Utils.getBoldFont(mContext));
            }
        }


        /**
         * Registered as the click listener for TRANSACTION rows only; the empty body means taps on
         * a row have no effect.
         */
        @Override
        public void onClick(final View v) {
        }
    }


    public interface FlightsSelectedListener {

        void onItemClicked(int position);

    }

}
