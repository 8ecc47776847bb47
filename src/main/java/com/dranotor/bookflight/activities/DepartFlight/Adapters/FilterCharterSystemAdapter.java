/*
 * Shows two fixed checkboxes labelled from the charter_system string array and sends their changes
 * to a listener: position 0 to onCharterChecked and position 1 to onSystemChecked. The checked
 * flags live in charter_system, one model per row, so they survive view recycling.
 * onBindViewHolder copies them onto the boxes, and clearCharterSystemCheckBoxes resets them.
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

public class FilterCharterSystemAdapter extends RecyclerView.Adapter<FilterCharterSystemAdapter.Charter_SystemViewHolder> {


    /**
     * Holds exactly two entries, created in the constructor; getItemCount follows this list, so
     * the string array needs at least two labels or binding fails on strings[position].
     */
    private List<CheckedBoxModel> charter_system = new ArrayList<>();
    private Context context;
    private OnSellerTypeCheckedListener onSellerTypeCheckedListener;
    private String[] strings;

    public FilterCharterSystemAdapter(Context context) {
        this.context = context;
        strings = context.getResources().getStringArray(R.array.charter_system);
        charter_system.add(new CheckedBoxModel(false));
        charter_system.add(new CheckedBoxModel(false));
    }

    //region===============================================InterFaces_______________________________
    public interface OnSellerTypeCheckedListener {
        void onCharterChecked(boolean isChecked);

        void onSystemChecked(boolean isChecked);
    }

    public void setOnSellerTypeCheckedListener(
            OnSellerTypeCheckedListener onSellerTypeCheckedListener) {
        this.onSellerTypeCheckedListener = onSellerTypeCheckedListener;
    }
    //endregion============================================InterFaces_______________________________

    @NonNull
    @Override
    public Charter_SystemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.checkbox_layout, parent, false);
        return new Charter_SystemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Charter_SystemViewHolder holder, int position) {
        bindCharterSystemText(holder, position);
        // setChecked runs the change listener when the recycled box's state differs; that writes
        // the same flag back and repeats the callback for this row.
        if (!charter_system.get(position).isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

    }

    /**
     * Position 0 is drawn in red and every other position in black; the colour is set on each bind
     * because a holder can move between positions.
     */
    private void bindCharterSystemText(Charter_SystemViewHolder holder, int position) {
        holder.checkBox.setText(strings[position]);
        if (position == 0) {
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.checkBox.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return charter_system.size();
    }

    public class Charter_SystemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public Charter_SystemViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.chkbox);
            checkBox.setTypeface(Utils.getFont(context));
            // The row flag is written only when the holder has a position. The callback then reads
            // the position again, so a NO_POSITION change updates nothing and calls neither
            // method. The listener has no null check and must be set before any box changes.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        charter_system.get(position).setChecked(b);
                    }
                    if (getAdapterPosition() == 0) {
                        onSellerTypeCheckedListener.onCharterChecked(b);
                    } else if (getAdapterPosition() == 1) {
                        onSellerTypeCheckedListener.onSystemChecked(b);
                    }
                }
            });
        }
    }

    /**
     * Resets both flags and rebinds; a box that was checked is unchecked through setChecked and so
     * reports false to its callback.
     */
    public void clearCharterSystemCheckBoxes() {
        for (CheckedBoxModel checkedBoxModel : charter_system) {
            checkedBoxModel.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
