/*
 * Shows four fixed checkboxes labelled from the flight_class_types string array. Each change goes
 * to one of four listener methods by row: 0 economy, 1 business, 2 first class, 3 premium. Each
 * row's checked flag is kept in flight_class_types, copied onto the box on bind and reset by
 * clearClassTypesCheckBoxes, so the state stays with the row rather than with the recycled view.
 */
package com.dranotor.bookflight.activities.DepartFlight.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.FilterModels.CheckedBoxModel;

import java.util.ArrayList;
import java.util.List;

public class FilterFlightClassTypesAdapter extends RecyclerView.Adapter<FilterFlightClassTypesAdapter.FlightCLassTypesViewHolder> {

    /**
     * Four entries, one for each listener method; binding indexes the string array by position, so
     * it has to supply at least four labels.
     */
    private List<CheckedBoxModel> flight_class_types = new ArrayList<>();
    private Context context;
    private OnClassTypeCheckedListener onClassTypeCheckedListener;
    private String[] strings;

    public FilterFlightClassTypesAdapter(Context context) {
        this.context = context;
        strings = context.getResources().getStringArray(R.array.flight_class_types);
        flight_class_types.add(new CheckedBoxModel(false));
        flight_class_types.add(new CheckedBoxModel(false));
        flight_class_types.add(new CheckedBoxModel(false));
        flight_class_types.add(new CheckedBoxModel(false));
    }

    //region===============================================InterFaces______________________
    public interface OnClassTypeCheckedListener {
        void onEconomyChecked(boolean isChecked);

        void onBusinessChecked(boolean isChecked);

        void onFirstClassChecked(boolean isChecked);

        void onPremiumClassChecked(boolean isChecked);
    }

    public void setOnClassTypeCheckedListener(
            OnClassTypeCheckedListener onClassTypeCheckedListener) {
        this.onClassTypeCheckedListener = onClassTypeCheckedListener;
    }
    //endregion============================================InterFaces______________________

    @NonNull
    @Override
    public FlightCLassTypesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.checkbox_layout, parent, false);
        return new FlightCLassTypesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightCLassTypesViewHolder holder, int position) {
        holder.checkBox.setText(strings[position]);
        // Calling setChecked with a state different from the box's current one runs the change
        // listener, so a bind can repeat this row's callback with its stored flag.
        if (!flight_class_types.get(position).isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

    }

    public final class FlightCLassTypesViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public FlightCLassTypesViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.chkbox);
            checkBox.setTypeface(Utils.getFont(context));
            // A NO_POSITION change, which is -1, skips the flag write and matches no branch, so no
            // callback runs. For example, ticking the third box writes true to
            // flight_class_types[2] and calls onFirstClassChecked(true). The listener is called
            // without a null check, so it must be set first.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        flight_class_types.get(position).setChecked(b);
                    }
                    if (getAdapterPosition() == 0) {
                        onClassTypeCheckedListener.onEconomyChecked(b);
                    } else if (getAdapterPosition() == 1) {
                        onClassTypeCheckedListener.onBusinessChecked(b);
                    } else if (getAdapterPosition() == 2) {
                        onClassTypeCheckedListener.onFirstClassChecked(b);
                    } else if (getAdapterPosition() == 3) {
                        onClassTypeCheckedListener.onPremiumClassChecked(b);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return flight_class_types.size();
    }

    /**
     * Clears all four flags and redraws; boxes that were checked report false to their callbacks
     * as setChecked unchecks them.
     */
    public void clearClassTypesCheckBoxes() {
        System.out.println("FilterFlightClassTypesAdapter.clearClassTypesCheckBoxes");
        for (CheckedBoxModel checkedBoxModel : flight_class_types) {
            checkedBoxModel.setChecked(false);
        }
        notifyDataSetChanged();
    }


}
