/*
 * Supplies the views a paginated list shows for its error row: DEFAULT inflates the error_row
 * layout into a plain holder and binds nothing, and other implementations can build and fill their
 * own.
 */
package com.paginate.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.paginate.R;

public interface ErrorListItemCreator {
  ErrorListItemCreator DEFAULT = new ErrorListItemCreator() {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.error_row, parent, false);
      // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
      return new RecyclerView.ViewHolder(view) {
      };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
  };

  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

  void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
