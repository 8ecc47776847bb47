/*
 * Supplies the paginate library's loading row by inflating custom_loading_list_item. The row shows
 * no data, so binding does nothing and the holder keeps no view references.
 */
package com.dranotor.bookflight.models.pagination;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.paginate.recycler.LoadingListItemCreator;

public class CustomLoadingListItemCreator implements LoadingListItemCreator{
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_loading_list_item, parent, false);
        return new VH(view);
    }

    /**
     * Left empty because the loading layout has nothing to fill per position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

    }

    static class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);

        }
    }
}
