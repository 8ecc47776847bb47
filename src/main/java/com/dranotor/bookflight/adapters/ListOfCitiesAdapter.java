/*
 * Shows cities in a pinned-section ListView, with header strings as section rows and City objects
 * as entries, and filters them by a typed prefix. The constructor's list is shared with
 * ArrayAdapter, so every change to it changes the visible rows. A separate snapshot list is the
 * source the filter searches. updateDataSet(ListOfCities) sets both the rows and the snapshot,
 * while the filter's results replace only the visible rows.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.ListOfCities;
import com.hb.views.PinnedSectionListView;

import java.util.ArrayList;

public class ListOfCitiesAdapter extends ArrayAdapter implements PinnedSectionListView.PinnedSectionListAdapter,Filterable {
    private Context mContext;
    private ListOfCitiesFilter listOfCitiesFilter;
    private ArrayList<Object> items;
    /**
     * The filter source is replaced as a whole, and volatile makes the new list visible to the
     * background filtering thread.
     */
    private volatile ArrayList<Object> filtredItems;
    /**
     * Until updateDataSet(ListOfCities) runs, the filter source is empty, so any search shows no
     * rows.
     */
    public ListOfCitiesAdapter(final Context mContext, final int textViewResourceId, final ArrayList<Object> items) {
        super(mContext, textViewResourceId, items);
        this.mContext = mContext;
        this.items = items;
        filtredItems = new ArrayList<>();
    }
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The textViewResourceId layout must be a TextView, since ArrayAdapter's row view is cast
        // to one.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(Utils.getFontIranSans(parent.getContext()));
        view.setTextColor(parent.getResources().getColor(android.R.color.black));
        // Section headers are black on the toolbar colour and centered.
        if (getItemViewType(position) == 1) {
            view.setTextColor(parent.getResources().getColor(android.R.color.black));
            view.setBackgroundColor(parent.getResources().getColor(R.color.toolbar_city));
            view.setGravity(Gravity.CENTER);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        // One filter instance is created lazily and reused for every search.
        if (listOfCitiesFilter == null) {
            listOfCitiesFilter = new ListOfCitiesFilter();
        }
        return listOfCitiesFilter;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType==1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Header rows are recognised by equality with the two section title strings, and everything
     * else is a city row.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position).equals(mContext.getResources().getString(R.string.all_cities)) ||
                getItem(position).equals(mContext.getResources().getString(R.string.frequent_cities)))
            return 1;
        else
            return 0;
    }

    /**
     * Replaces the rows and takes a fresh copy as the filter source, so later filtering searches
     * this data.
     */
    public void updateDataSet(ListOfCities citiesList) {
        items.clear();
        items.addAll(citiesList);
        final ArrayList<Object> source = new ArrayList<>();
        source.addAll(citiesList);
        filtredItems = source;
        notifyDataSetChanged();
    }
    /**
     * Replaces only the visible rows and leaves the filter source as it was.
     */
    public void updateDataSet(ArrayList<Object> citiesList) {
        items.clear();
        items.addAll(citiesList);
        notifyDataSetChanged();
    }
    private class ListOfCitiesFilter extends Filter {

        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            final FilterResults filterResults = new FilterResults();
            final ArrayList<Object> source = filtredItems;
            // An empty query returns the whole source, headers included.
            if (constraint == null || constraint.length() == 0) {
                filterResults.values = source;
                filterResults.count = source.size();
            } else {
                final ArrayList<Object> filterList = new ArrayList<>();
                for (int i = 0; i < source.size(); i++) {
                    Object item = source.get(i);
                    // Only City entries are tested, so header rows never survive a non-empty
                    // query.
                    if (item instanceof City) {
                        City city = (City) item;
                        // Case-insensitive prefix match on the name or the code. For example,
                        // "ist" matches a city named "Istanbul" or one with the code "IST".
                        if ((city.getName().toUpperCase().startsWith(constraint.toString().toUpperCase())) ||
                                (city.getCode().toUpperCase().startsWith(constraint.toString().toUpperCase()))) {
                            filterList.add(item);
                        }
                    }
                }
                filterResults.values = filterList;
                filterResults.count = filterList.size();
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults filterResults) {
            // With no matches every row is cleared. Otherwise the rows are replaced by the results
            // on the main thread.
            if (filterResults.count==0){
                items.clear();
                notifyDataSetChanged();
            }else {
                items.clear();
                items.addAll((ArrayList<Object>) filterResults.values);
                notifyDataSetChanged();
            }
        }
    }
}
