/*
 * Shows one preview row per passenger in a booking: the full name with the last name enlarged,
 * ticket price, discount, document number, an ordinal label and an age-type label. Each row reads
 * two lists at the same index, PassengerInFlight entries for name and age type and Passenger
 * entries for prices and document number. The passengers list must therefore be at least as long
 * as list and in the same order, while getItemCount follows list alone. Each view holder picks the
 * document-number font from the reservation type stored in SharedPrefManager.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.PassengerInFlight;
import com.dranotor.bookflight.models.bookModel.Passenger;
import com.dranotor.bookflight.models.searchModel.FlightProposal;

import java.util.List;

public class PassengersPreviewAdapter extends RecyclerView.Adapter<PassengersPreviewAdapter.ViewHolder> {

    private List<PassengerInFlight> list;
    private final Context context;
    private final int reseervationType;

    private FlightProposal flight;

    private List<Passenger> passengers;

    public PassengersPreviewAdapter(Context context, List<PassengerInFlight> list, FlightProposal flight, List<Passenger> passengers) {
        this.context = context;
        this.list = list;
        this.flight = flight;
        this.passengers = passengers;

        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        // Read once here; each view holder reads the same preference again when it is created.
        this.reseervationType = sharedPrefManager.getReservationType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passenger_preview_tmp, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.passenger = list.get(position);

        String name = holder.passenger.FirstName + " " + holder.passenger.LastName;

        // Only the last name is enlarged: for FirstName "Ab" and LastName "Cde" the text is "Ab
        // Cde" (length 6), so the span runs from 6 - 3 = 3 to 6 and covers "Cde" at 1.2 times the
        // size.
        holder.name.setText(changeFont(name, name.length() - holder.passenger.LastName.length(), name.length(), 1.2f));

        // Prices come from passengers at the same position, not from holder.passenger, and the
        // Toman suffix string goes after the formatted number.
        String ticket = Utils.formattedPrice(passengers.get(position).getTotalPrice()) + context.getString(R.string.toman);

        holder.price.setText(ticket);

        String s = Utils.formattedPrice(passengers.get(position).getDiscountPrice()) + context.getString(R.string.toman);

        holder.discountAmount.setText(s);

        holder.passengerId.setText(passengers.get(position).getDocumentNumber());

        bindPassengerNumber(holder, position);
        bindPassengerType(holder, holder.passenger.AgeType);
    }

    private void bindPassengerNumber(ViewHolder holder, int position) {
        // position is zero-based as RecyclerView gives it, and Utils turns it into the Persian
        // ordinal text shown after a fixed label.
        holder.passengetNumberOf.setText("مسافر " + Utils.getPositionInPersianString(position));
    }

    private void bindPassengerType(ViewHolder holder, String ageType) {
        holder.passengerType.setText(getAgeType(ageType));
    }

    /**
     * Matching ignores case, so "ADL" and "adl" both give the adult string, and any other code
     * gives "---". A null ageType throws because equalsIgnoreCase is called on it.
     */
    private String getAgeType(String ageType) {
        if (ageType.equalsIgnoreCase("adl"))
            return context.getString(R.string.adult);
        else if (ageType.equalsIgnoreCase("chd")) {
            return context.getString(R.string.child);
        } else if (ageType.equalsIgnoreCase("inf")) {
            return context.getString(R.string.infant);
        }
        return "---";
    }

    /**
     * With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at start takes the larger size and text
     * inserted at end does not. start and end must lie within name.
     */
    private Spannable changeFont(String name, int start, int end, float sizeOfBiggerText) {
        Spannable nameSpan = new SpannableString(name);
        nameSpan.setSpan(new RelativeSizeSpan(sizeOfBiggerText), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return nameSpan;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView price;
        /**
         * This initializer can use itemView because Java runs field initializers right after
         * super(v), which is where itemView is set.
         */
        public TextView discountAmount = itemView.findViewById(R.id.txtTicketDiscount);
        PassengerInFlight passenger;
        private TextView passengerId;
        private TextView passengerType;
        private TextView passengetNumberOf;

        public ViewHolder(View v) {
            super(v);

            name = v.findViewById(R.id.txtPassengerName);
            price = v.findViewById(R.id.txtTicketPrice1);
            passengerId = itemView.findViewById(R.id.txtPassengerId);
            // Reservation type 2 gets the English font for the document number and every other
            // value gets the default app font. The check runs once per holder, not once per bind.
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            int reservationType = sharedPrefManager.getReservationType();
            if (reservationType == 2) {
                passengerId.setTypeface(Utils.getFontEnglish(context));
            } else {
                passengerId.setTypeface(Utils.getFont(context));
            }

            passengerType = itemView.findViewById(R.id.txtPassengerType);

            passengetNumberOf = itemView.findViewById(R.id.txtPassengerNumberOf);
        }
    }
}
