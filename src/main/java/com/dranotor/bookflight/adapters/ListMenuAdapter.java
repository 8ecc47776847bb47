/*
 * Backs a ListView menu whose rows are ListHeaderModel entries, each shown as a text and an icon
 * from the menu_row layout. Entries are appended one at a time through addItem, which refreshes
 * the list immediately. Row ids are simply their positions.
 */
package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.models.ListHeaderModel;

import java.util.ArrayList;
import java.util.List;

public class ListMenuAdapter extends BaseAdapter {

    private List<ListHeaderModel> models = new ArrayList<>();


    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.menu_row, parent, false);
        }
        ListHeaderModel listHeaderModel = (ListHeaderModel) getItem(position);

        TextView textView = convertView.findViewById(R.id.textMenu);
        textView.setText(listHeaderModel.getMenu());

        ImageView imageView = convertView.findViewById(R.id.iconMenu);
        // If the icon resource cannot be set, the error is printed and the row keeps whatever
        // image the reused view already showed.
        try {
            imageView.setImageResource(listHeaderModel.getIcon());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return convertView;
    }

    /**
     * Each addition triggers a refresh, so adding many items redraws once per item.
     */
    public void addItem(ListHeaderModel item) {
        models.add(item);
        notifyDataSetChanged();
    }
}
