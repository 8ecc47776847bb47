/*
 * Shows three fixed checkboxes labelled from the filter_time string array, for morning, afternoon
 * and night. Each change is reported together with the isRounded flag given at construction, so
 * one listener can tell instances apart by that flag. The flags are kept per row in timeModel,
 * copied onto the boxes at bind and reset by clearTimeCheckboxes.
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

public class FilterFlightTimeAdapter extends RecyclerView.Adapter<FilterFlightTimeAdapter.FilterFlightTimeViewHolder> {

    /**
     * Three entries, one per listener method; getItemCount follows this list, so filter_time must
     * hold at least three labels.
     */
    private List<CheckedBoxModel> timeModel = new ArrayList<>();
    private Context context;
    private OnFilterTimeFlightCheckedListener onFilterTimeFlightCheckedListener;
    private String[] strings;
    /**
     * Set once in the constructor and passed unchanged as the second argument of every callback.
     */
    private boolean isRounded;

    public FilterFlightTimeAdapter(Context context, boolean isRounded) {
        this.context = context;
        strings = context.getResources().getStringArray(R.array.filter_time);
        timeModel.add(new CheckedBoxModel(false));
        timeModel.add(new CheckedBoxModel(false));
        timeModel.add(new CheckedBoxModel(false));
        this.isRounded = isRounded;
    }

    //region=================================================InterFaces______________________
    public interface OnFilterTimeFlightCheckedListener {
        void onFilterMorningTimeChecked(boolean morningTimeState, boolean isRounded);

        void onFilterAfterNoonTimeChecked(boolean afternoonTimeState, boolean isRounded);

        void onFilterNightTimeChecked(boolean nightTimeState, boolean isRounded);
    }

    public void setOnFilterTimeFlightCheckedListener(
            OnFilterTimeFlightCheckedListener onFilterTimeFlightCheckedListener) {
        this.onFilterTimeFlightCheckedListener = onFilterTimeFlightCheckedListener;
    }
    //endregion============================================InterFaces______________________

    @NonNull
    @Override
    public FilterFlightTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.checkbox_layout, parent, false);
        return new FilterFlightTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterFlightTimeViewHolder holder, int position) {
        holder.checkBox.setText(strings[position]);
        // setChecked triggers the change listener only when the state changes; a recycled box
        // showing another row's state therefore repeats this row's callback with its stored flag.
        if (!timeModel.get(position).isChecked()) {
                holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

    }

    @Override
    public int getItemCount() {
        return timeModel.size();
    }

    public final class FilterFlightTimeViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        public FilterFlightTimeViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.chkbox);
            checkBox.setTypeface(Utils.getFont(context));
            // Each branch writes its own fixed index and then calls the matching method, so a
            // change at NO_POSITION matches no branch and updates nothing. For example, ticking
            // row 1 on an instance built with isRounded true sets timeModel[1] and calls
            // onFilterAfterNoonTimeChecked(true, true). The listener is used without a null check
            // and must be set before any box changes.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    System.out.println("FilterFlightTimeViewHolder.onCheckedChanged");
                    System.out.println("compoundButton = [" + compoundButton + "], b = [" + b + "]");
                    if (getAdapterPosition() == 0) {
                        timeModel.get(0).setChecked(b);
                        onFilterTimeFlightCheckedListener.onFilterMorningTimeChecked(b,isRounded);
                    } else if (getAdapterPosition() == 1) {
                        timeModel.get(1).setChecked(b);
                        onFilterTimeFlightCheckedListener.onFilterAfterNoonTimeChecked(b,isRounded);
                    } else if (getAdapterPosition() == 2) {
                        timeModel.get(2).setChecked(b);
                        onFilterTimeFlightCheckedListener.onFilterNightTimeChecked(b,isRounded);
                    }
                }
            });
        }
    }

    /**
     * Clears all three flags and rebinds; boxes that were checked report false, with isRounded, to
     * their callbacks as they are unchecked.
     */
    public void clearTimeCheckboxes() {
        System.out.println("FilterFlightTimeAdapter.clearTimeCheckboxes");
        for (CheckedBoxModel checkedBoxModel : timeModel) {
            checkedBoxModel.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
