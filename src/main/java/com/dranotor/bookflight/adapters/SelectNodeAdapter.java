/*
 * Holds a context and a node type but reports zero items, so a RecyclerView using it shows no rows
 * and never asks it to create or bind one.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SelectNodeAdapter extends RecyclerView.Adapter<SelectNodeAdapter.NodeHolder> {

    private Context context;
    private int nodeType;

    public SelectNodeAdapter(Context context, int nodeType) {
        this.context = context;
        this.nodeType = nodeType;
    }

    @Override
    public NodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(NodeHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Because the count is always zero, the null returned by onCreateViewHolder is never
        // reached.
        return 0;
    }

    public class NodeHolder extends RecyclerView.ViewHolder {

        public NodeHolder(View itemView) {
            super(itemView);

        }

    }

}
