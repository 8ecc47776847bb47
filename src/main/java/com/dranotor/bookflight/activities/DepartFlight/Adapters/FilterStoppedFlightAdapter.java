/*
 * Shows three fixed checkboxes labelled from the filter_stopped string array, for flights with no
 * stop, one stop and two stops. Each change goes to the matching listener method along with the
 * isRounded flag set at construction. The flags sit in stopped_flights so they outlive view
 * recycling; binding copies them onto the boxes and clearStoppedCheckBoxes resets them.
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

public class FilterStoppedFlightAdapter extends RecyclerView.Adapter<FilterStoppedFlightAdapter.Stopped_ViewHolder> {

    /**
     * Three entries in row order: 0 no stop, 1 one stop, 2 two stops; getItemCount follows this
     * list, so filter_stopped needs at least three labels.
     */
    private List<CheckedBoxModel> stopped_flights = new ArrayList<>();
    private final Context context;
    private OnStoppedFlightsListener onStoppedFlightsListner;
    private String[] strings;
    /**
     * Fixed at construction and passed as the second argument of every callback.
     */
    private final boolean isRounded;

    public FilterStoppedFlightAdapter(Context context, boolean isRounded) {
        this.context = context;
        this.isRounded =isRounded;
        strings = context.getResources().getStringArray(R.array.filter_stopped);
        stopped_flights.add(new CheckedBoxModel(false));
        stopped_flights.add(new CheckedBoxModel(false));
        stopped_flights.add(new CheckedBoxModel(false));
    }

    //region=================================================InterFaces_____________________________
    public interface OnStoppedFlightsListener {
        void onNoneStoppedChecked(boolean noneStoppedState, boolean isRounded);

        void onOneStoppedChecked(boolean oneStoppedState, boolean isRounded);

        void onTwoStoppedChecked(boolean twoStoppedState, boolean isRounded);
    }

    public void setOnStoppedFlightsListner(
            OnStoppedFlightsListener onStoppedFlightsListner) {
        this.onStoppedFlightsListner = onStoppedFlightsListner;
    }
    //endregion==============================================InterFaces

    @NonNull
    @Override
    public Stopped_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.checkbox_layout, parent, false);
        return new Stopped_ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Stopped_ViewHolder holder, int position) {
        if (stopped_flights != null) {
            holder.checkBox.setText(strings[position]);
        }
        // A box whose recycled state differs from the row's flag fires its change listener here,
        // repeating this row's callback with the stored value.
        if (!stopped_flights.get(position).isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
    }

    @Override
    public int getItemCount() {
        return stopped_flights.size();
    }

    public final class Stopped_ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;

        public Stopped_ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.chkbox);
            checkBox.setTypeface(Utils.getFont(context));
            // The flag is written only for a valid position; the dispatch reads the position again
            // and calls no method for NO_POSITION. For example, ticking row 2 on an instance built
            // with isRounded false calls onTwoStoppedChecked(true, false). onStoppedFlightsListner
            // is used without a null check, so setOnStoppedFlightsListner must run first.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        stopped_flights.get(getAdapterPosition()).setChecked(b);
                    }
                    if (getAdapterPosition() == 0) {
                        onStoppedFlightsListner.onNoneStoppedChecked(b, isRounded);
                    } else if (getAdapterPosition() == 1) {
                        onStoppedFlightsListner.onOneStoppedChecked(b,isRounded);
                    } else if (getAdapterPosition() == 2) {
                        onStoppedFlightsListner.onTwoStoppedChecked(b, isRounded);
                    }
                }
            });
        }
    }

    /**
     * Clears all three flags and rebinds; boxes that were checked are unchecked and report false
     * to their callbacks.
     */
    public void clearStoppedCheckBoxes() {
        System.out.println("FilterStoppedFlightAdapter.clearStoppedCheckBoxes");
        for (CheckedBoxModel checkedBoxModel : stopped_flights) {
            checkedBoxModel.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
