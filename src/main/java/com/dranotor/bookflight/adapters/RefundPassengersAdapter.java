/*
 * Shows a booking's passengers for refund selection. Each row gives the names, document and ticket
 * numbers, ticket price, cancellation fine and the price minus the fine, and rows not yet refunded
 * carry a checkbox. Checking a box writes the model's checked flag and notifies
 * OnPassengersSelectedListener. A check always reports at least one passenger selected, while an
 * uncheck reports none only when getCheckedPassengers finds no checked passenger left. Callers
 * read the final selection through getCheckedPassengers.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.Refund_Models.RefundPassengers;

import java.util.ArrayList;
import java.util.List;

public class RefundPassengersAdapter extends RecyclerView.Adapter<RefundPassengersAdapter.RefundPassengersViewHolder> {

    private Context context;
    private List<RefundPassengers> refundPassengersList;
    private OnPassengersSelectedListener listener;

    public RefundPassengersAdapter(Context context, OnPassengersSelectedListener listener) {
        this.context = context;
        refundPassengersList = new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public RefundPassengersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.refund_passengers_row, parent, false);

        return new RefundPassengersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundPassengersViewHolder holder, int position) {
        if (refundPassengersList.get(position) != null) {

            // Refunded rows are dimmed and lose their checkbox, so they cannot be selected. Both
            // branches set visibility and alpha, so a recycled row keeps nothing from its previous
            // passenger.
            if (refundPassengersList.get(position).getIsRefunded()){
                holder.text_refunded.setVisibility(View.VISIBLE);
                holder.refund_passengers_layout.setAlpha(0.3f);
                holder.checkBox.setVisibility(View.GONE);
            }
            else{
                holder.text_refunded.setVisibility(View.GONE);
                holder.refund_passengers_layout.setAlpha(1.0f);
                holder.checkBox.setVisibility(View.VISIBLE);
                // setChecked fires the change listener, and isBinding makes that listener return
                // early. Restoring state from the model therefore neither writes it back to the
                // model nor notifies the listener.
                holder.isBinding = true;
                // A null checked flag is shown as unchecked.
                holder.checkBox.setChecked(Boolean.TRUE.equals(refundPassengersList.get(position).isChecked()));
                holder.isBinding = false;
            }

            // A name is shown only when both its first and last parts are non-null; otherwise a
            // dash placeholder is used.
            if (refundPassengersList.get(position).getPersianName() != null &&
                    refundPassengersList.get(position).getPersianLastName() != null) {
                holder.persianName.setText(refundPassengersList.get(position).getPersianName()
                        + " " + refundPassengersList.get(position).getPersianLastName());
            } else {
                holder.persianName.setText("------");
            }

            if (refundPassengersList.get(position).getEnglishName() != null &&
                    refundPassengersList.get(position).getEnglishLastName() != null) {
                holder.englishName.setText(refundPassengersList.get(position).getEnglishName()
                        + " " + refundPassengersList.get(position).getEnglishLastName());
            } else {
                holder.englishName.setText("-----");
            }

            if (refundPassengersList.get(position).getDocumentNumber() != null) {
                holder.nationalCode.setText(refundPassengersList.get(position).getDocumentNumber());
            } else {
                holder.nationalCode.setText("-----");
            }

            if (refundPassengersList.get(position).getTicketNumber() != null) {
                holder.ticket_number.setText(refundPassengersList.get(position).getTicketNumber());
            } else {
                holder.ticket_number.setText("-----");
            }

            if (refundPassengersList.get(position).getPrice() != null) {
                // Price and fine are shown as raw numbers, while the final price goes through the
                // Rial formatter.
                holder.ticket_price.setText(String.valueOf(refundPassengersList.get(position).getPrice()));
            } else {
                holder.ticket_price.setText("-----");
            }

            if (refundPassengersList.get(position).getRefundCrcnPrice() != null) {
                holder.ticket_fine.setText(String.valueOf(refundPassengersList.get(position).getRefundCrcnPrice()));
            } else {
                holder.ticket_fine.setText("-----");
            }

            bindFinalTicketPrice(holder.ticket_final_price, refundPassengersList.get(position));

        }
    }

    private void bindFinalTicketPrice(TextView ticket_final_price, RefundPassengers refundPassengers1) {
        // Either price may be missing; show the placeholder instead of failing
        if (refundPassengers1.getPrice() == null || refundPassengers1.getRefundCrcnPrice() == null) {
            ticket_final_price.setText("-----");
            return;
        }
        // Example: a price of 1200000 and a fine of 300000 give 900000, which is then formatted. A
        // fine larger than the price gives a negative value.
        int finalPrice = refundPassengers1.getPrice() - refundPassengers1.getRefundCrcnPrice();
        ticket_final_price.setText(Utils.formattedPriceInRial(finalPrice));
    }

    @Override
    public int getItemCount() {
        System.out.println("RefundPassengersAdapter.getItemCount");
        return refundPassengersList.size();
    }

    public void setRefundPassengerList(List<RefundPassengers> refundPassengerList) {
        // Appends to the current list instead of replacing it, so calling this twice shows both
        // batches.
        this.refundPassengersList.addAll(refundPassengerList);
        notifyDataSetChanged();
    }

    public final class RefundPassengersViewHolder extends RecyclerView.ViewHolder {

        private TextView ticket_final_price;
        private TextView persianName;
        private TextView englishName;
        private TextView nationalCode;
        private TextView ticket_number;
        private TextView ticket_price;
        private TextView text_refunded;
        private TextView ticket_fine;
        private LinearLayout refund_passengers_layout;
        private CheckBox checkBox;
        private boolean isBinding;

        public RefundPassengersViewHolder(@NonNull View itemView) {
            super(itemView);

            ticket_final_price = itemView.findViewById(R.id.txtTicketFinalPrice);
            persianName = itemView.findViewById(R.id.txtPersianName);
            englishName = itemView.findViewById(R.id.txtEnglishName);
            nationalCode = itemView.findViewById(R.id.txtNationalCode);
            ticket_number = itemView.findViewById(R.id.txtTicketNumber);
            ticket_price = itemView.findViewById(R.id.txtTicketPrice);
            ticket_fine = itemView.findViewById(R.id.txtTicketFine);
            text_refunded = itemView.findViewById(R.id.isRefundedText);
            refund_passengers_layout = itemView.findViewById(R.id.refund_passengers_layout);
            checkBox = (CheckBox) itemView.findViewById(R.id.chkboxRefundPassenger);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isBinding)
                        return;

                    // getAdapterPosition indexes the same list the row was bound from. The
                    // listener passed to the constructor is called without a null check, so it
                    // must not be null.
                    if (isChecked == true) {
                        refundPassengersList.get(getAdapterPosition()).setChecked(isChecked);
                        listener.onAtLeastOnePassengerSelected();
                    } else {
                        refundPassengersList.get(getAdapterPosition()).setChecked(isChecked);
                        // Only the drop to zero checked passengers is reported; unchecking one of
                        // several says nothing.
                        if (getCheckedPassengers().size() == 0)
                            listener.onNoPassengerSelected();
                    }
                }
            });
        }
    }

    public List<RefundPassengers> getCheckedPassengers() {
        List<RefundPassengers> checkedPassengers = new ArrayList<>();

        for (RefundPassengers passengers : refundPassengersList) {
            // A null checked flag counts as not selected.
            if ((passengers.isChecked()!= null)&&(passengers.isChecked())) {
                checkedPassengers.add(passengers);
            }
        }

        return checkedPassengers;
    }

    /**
     * Returns the live list, so changes the caller makes show up in the adapter.
     */
    public List<RefundPassengers> getRefundPassengersList() { return refundPassengersList; }

    public interface OnPassengersSelectedListener {
        void onAtLeastOnePassengerSelected();

        void onNoPassengerSelected();
    }

}
