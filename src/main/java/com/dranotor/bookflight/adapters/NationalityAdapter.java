/*
 * Shows a filterable list of country names from Constants.countries and reports the name of a
 * tapped row to a listener. The Filter always matches against the full country array and replaces
 * the shown list's contents with the result, so typing more or deleting characters both work.
 * clearAndAddAll restores the full list without going through the filter.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Constants;

import java.util.ArrayList;
import java.util.Arrays;

public class NationalityAdapter extends RecyclerView.Adapter<NationalityAdapter.NationalityViewHolder> implements Filterable {


    /**
     * No null check guards its use, so it must be set before any row can be tapped.
     */
    ClickNationalityListener clickNationalityListener;


    public void setClickNationalityListener(ClickNationalityListener clickNationalityListener) {
        this.clickNationalityListener = clickNationalityListener;
    }

    public interface ClickNationalityListener {
        void onClickCountry(String nameCountry);
    }

    Context context;
    /**
     * The list currently shown. It starts as every country, and the filter and clearAndAddAll
     * replace its contents in place.
     */
    ArrayList<String> arrayListNationality = new ArrayList<>();

    public NationalityAdapter(Context context) {
        this.context = context;
        arrayListNationality.addAll(Arrays.asList(Constants.countries));
    }

    @NonNull
    @Override
    public NationalityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.country_layout_spinner, parent, false);
        return new NationalityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NationalityViewHolder holder, int position) {

        holder.country_name = arrayListNationality.get(position);
        holder.textView.setText(holder.country_name);

    }

    public class NationalityViewHolder extends RecyclerView.ViewHolder {

        private String country_name;
        private TextView textView;

        public NationalityViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_country);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The name is read from the shown list at the current adapter position, not
                    // from the holder's stored country_name.
                    clickNationalityListener.onClickCountry(arrayListNationality.get(getAdapterPosition()));

                }
            });
        }
    }


    ListOfNationalityFilter listOfNationalityFilter;

    @Override
    public Filter getFilter() {
        if (listOfNationalityFilter == null) {
            listOfNationalityFilter = new ListOfNationalityFilter();
        }
        return listOfNationalityFilter;
    }

    @Override
    public int getItemCount() {
        return arrayListNationality.size();
    }

    private class ListOfNationalityFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            if (constraint != null && constraint.length() != 0) {
                ArrayList<String> newList = new ArrayList<>();
                for (int index = 0; index < Arrays.asList(Constants.countries).size(); index++) {
                    String name = Arrays.asList(Constants.countries).get(index);
                    if (name.toUpperCase().startsWith(constraint.toString().toUpperCase())) {
                        newList.add(name);
                    }
                }
                filterResults.values = newList;
                filterResults.count = newList.size();
            } else {
                filterResults.values = new ArrayList<>(Arrays.asList(Constants.countries));
                filterResults.count = Arrays.asList(Constants.countries).size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if (results.count == 0) {
                arrayListNationality.clear();
                notifyDataSetChanged();
            } else {
                arrayListNationality.clear();
                arrayListNationality.addAll((ArrayList<String>) results.values);
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Brings back every country directly, for example after a search is dismissed.
     */
    public void clearAndAddAll(){
        arrayListNationality.clear();
        arrayListNationality.addAll(Arrays.asList(Constants.countries));
        notifyDataSetChanged();
    }
}
