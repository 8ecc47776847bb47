/*
 * Shows one checkbox row per airline, with the airline's name and logo, and reports each check
 * change to one listener. A single shared instance comes from getInstance and is kept in a static
 * field. A caller supplies rows through setFilterAirlineRow and the listener through
 * setOnAirlinesSelectedListener. Binding picks the domestic or international name table by the
 * stored reservation type, loads the logo from a local file and falls back to a remote one, then
 * copies the row's checked flag onto its box.
 */
package com.dranotor.bookflight.activities.DepartFlight.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirlineName;
import com.dranotor.bookflight.models.domesticcities.DomesticAirlineName;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FilterAirlinesAdapter extends RecyclerView.Adapter<FilterAirlinesAdapter.AirlinesFilterViewHolder> {

    /**
     * Starts empty, so getItemCount gives 0 until setFilterAirlineRow supplies rows; after that
     * the field holds the caller's own list, not a copy.
     */
    private List<FilterAirlineRow> filterAirlineRow = new ArrayList<>();
    private Context context;
    /**
     * Lives as long as the class, and so does the context given to the first getInstance call.
     */
    private static FilterAirlinesAdapter filterAirlinesAdapter;
    private OnAirlinesSelectedListener onAirlinesSelectedListener;
    private DomesticAirlineName domesticAirlineNames;
    private InternationalAirlineName internationalAirlineNames;

    private FilterAirlinesAdapter(Context context) {
        this.context = context;
        this.domesticAirlineNames = DomesticAirlineName.getInstance(context);
        this.internationalAirlineNames = InternationalAirlineName.getInstance(context);
    }

    /**
     * Creates the instance on the first call only; later calls return the same object and ignore
     * their context argument.
     */
    public static FilterAirlinesAdapter getInstance(Context context) {
        if (filterAirlinesAdapter == null) {
            filterAirlinesAdapter = new FilterAirlinesAdapter(context);
        }
        return filterAirlinesAdapter;
    }

    //region==============================================InterFaces________________________________
    public void setOnAirlinesSelectedListener(
            OnAirlinesSelectedListener onAirlinesSelectedListener) {
        this.onAirlinesSelectedListener = onAirlinesSelectedListener;
    }

    public interface OnAirlinesSelectedListener {
        void onOneAirlineTouched(FilterAirlineRow filterAirlineRow, boolean isChecked);
    }
    //end region==========================================InterFaces________________________________

    @NonNull
    @Override
    public AirlinesFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.airline_names_row, parent, false);

        return new AirlinesFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AirlinesFilterViewHolder holder, int position) {
        // A row with a null airline code gets the placeholder text and no logo; every row still
        // has its box state set below.
        if (filterAirlineRow != null) {
            if (filterAirlineRow.get(position).getAirlineCode() != null) {
                bindAirlineName(holder, position);

                // The callback captures the bind-time position, so a failed local load fetches the
                // remote logo for the row that was bound here.
                Picasso.with(context)
                        .load(Utils.getFileAirlineLogo(context, filterAirlineRow.get(position).getAirlineCode()))
                        .placeholder(R.mipmap.ic_launcher)
                        .into(holder.airLineLogo, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // the local logo could not be loaded, fall back to the remote one
                                Picasso.with(context)
                                        .load("https://airline-logos.example/Content/Images/airlineslogo//"
                                                + filterAirlineRow.get(position).getAirlineCode() + ".png")
                                        .into(holder.airLineLogo);
                            }
                        });
            } else {
                holder.airlineName.setText("---");
                // The holder may be recycled from a row whose logo load is still running;
                // cancelling it and clearing the drawable keeps that airline's logo off this row.
                Picasso.with(context).cancelRequest(holder.airLineLogo);
                holder.airLineLogo.setImageDrawable(null);
            }
            // setChecked runs the holder's change listener when the recycled box's state differs.
            // For example, a checked row bound into a box last used for an unchecked row writes
            // true back and calls onOneAirlineTouched with true.
            if (!filterAirlineRow.get(position).isChecked()) {
                holder.airlineChecked.setChecked(false);
            } else {
                holder.airlineChecked.setChecked(true);
            }
        }
    }

    private void bindAirlineName(AirlinesFilterViewHolder holder, int position) {
        // Only type 1 reads the domestic name table; every other value uses the international one.
        // The type is read at each bind: the instance is shared by domestic and international
        // searches.
        if (new SharedPrefManager(context).getReservationType() == 1) {
            bindDomesticAirlineName(holder, position);
        } else {
            bindInternationalAirlineName(holder, position);
        }
    }

    private void bindInternationalAirlineName(AirlinesFilterViewHolder holder, int position) {
        String airlineCode = filterAirlineRow.get(position).getAirlineCode();
        // A valid code is looked up in the first map of the table's list, so that list needs at
        // least one map; an invalid code shows the placeholder.
        String airlineName =
                Utils.isStringValid(airlineCode) ?
                        internationalAirlineNames.getInternationalAirlineNames().get(0).get(airlineCode) :
                        "---";
        holder.airlineName.setText(airlineName);
    }

    private void bindDomesticAirlineName(AirlinesFilterViewHolder holder, int position) {
        String airlineCode = filterAirlineRow.get(position).getAirlineCode();
        String airlineName =
                Utils.isStringValid(airlineCode) ?
                        domesticAirlineNames.getDomesticAirlineNames().get(0).get(airlineCode) :
                        "---";

        holder.airlineName.setText(airlineName);
    }

    @Override
    public int getItemCount() {
        return filterAirlineRow.size();
    }

    /**
     * Returns the live list, so a caller's edits show up at the next bind.
     */
    public List<FilterAirlineRow> getFilterAirlineRow() {
        return filterAirlineRow;
    }

    /**
     * The clear acts on the list held until now, which is the previous caller's list. Passing that
     * same list back therefore empties it, and the adapter then shows no rows.
     */
    public void setFilterAirlineRow(List<FilterAirlineRow> filterAirlineRow) {
        this.filterAirlineRow.clear();
        this.filterAirlineRow = filterAirlineRow;
        notifyDataSetChanged();
    }

    public class AirlinesFilterViewHolder extends RecyclerView.ViewHolder {

        private CheckBox airlineChecked;
        private TextView airlineName;
        private ImageView airLineLogo;

        public AirlinesFilterViewHolder(@NonNull View itemView) {
            super(itemView);

            airlineChecked = itemView.findViewById(R.id.chkboxAirLine);
            airlineChecked.setTypeface(Utils.getFont(context));
            // Attached once per holder; the position is read at each change, so a recycled holder
            // updates the row it now shows. onAirlinesSelectedListener is called without a null
            // check, so it must be set before any box changes, including changes made during
            // binding.
            airlineChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    System.out.println("AirlinesFilterViewHolder.onCheckedChanged");
                    System.out.println("compoundButton = [" + compoundButton + "], b = [" + b + "]");

                    filterAirlineRow.get(getAdapterPosition()).setChecked(b);
                    onAirlinesSelectedListener.onOneAirlineTouched(
                            filterAirlineRow.get(getAdapterPosition()), b);
                }
            });
            airlineName = itemView.findViewById(R.id.txtAirlineName);
            airLineLogo = itemView.findViewById(R.id.img_airLine);

        }
    }

    /**
     * Resets every flag, then rebinds all rows; each box that was checked is unchecked by
     * setChecked and reports false to onOneAirlineTouched.
     */
    public void clearAirlineCheckBoxes() {
        System.out.println("FilterAirlinesAdapter.clearAirlineCheckBoxes");
        for (FilterAirlineRow airlineRow : filterAirlineRow) {
            airlineRow.setChecked(false);
        }
        notifyDataSetChanged();
    }
}
