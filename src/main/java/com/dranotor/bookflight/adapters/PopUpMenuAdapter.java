/*
 * Adapts a list of PopupMenuItem entries for a ListView-style popup, each row showing a title and
 * an icon. getView reuses a recycled row when one is passed in, and it keeps that row's view
 * lookups in a ViewHolder stored as the view's tag.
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
import com.dranotor.bookflight.models.PopupMenuItem;

import java.util.List;

public class PopUpMenuAdapter extends BaseAdapter {
    private final int NUMBER_OF_ITEMS;

    private List<PopupMenuItem> items;
    private Context context;

    public PopUpMenuAdapter(Context context, List<PopupMenuItem> items) {
        this.items = items;
        this.context = context;
        // The count is fixed here, so items added to or removed from the list afterwards do not
        // change getCount.
        this.NUMBER_OF_ITEMS = items.size();
    }

    @Override
    public int getCount() {
        return NUMBER_OF_ITEMS;
    }

    @Override
    public PopupMenuItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.item_list_popup, null);

            holder = new ViewHolder(convertView);

            // The tag is what lets the else branch skip findViewById for a recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItemViews(holder, position);

        return convertView;
    }

    private void bindItemViews(ViewHolder holder, int position) {
        holder.menuTitle.setText(items.get(position).menuTitle);
        holder.menuIcon.setImageResource(items.get(position).iconResId);
    }

    static class ViewHolder {
        TextView menuTitle;
        ImageView menuIcon;

        ViewHolder(View itemView) {
            menuTitle = itemView.findViewById(R.id.txtMenu);
            menuIcon = itemView.findViewById(R.id.imgMenu);
        }
    }
}
