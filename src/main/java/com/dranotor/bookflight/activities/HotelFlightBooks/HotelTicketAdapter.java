/*
 * Inflates hotel_ticket_row for a RecyclerView and reports a fixed row count. No data source is
 * passed in, so every row comes from the same layout.
 */
package com.dranotor.bookflight.activities.HotelFlightBooks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;

public class HotelTicketAdapter extends RecyclerView.Adapter<HotelTicketAdapter.Hotel_Ticket_VH> {
    private Context context;

    public HotelTicketAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Hotel_Ticket_VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot set to false lets the row take the RecyclerView's
        // layout params. The RecyclerView itself then attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.hotel_ticket_row, viewGroup, false);
        return new Hotel_Ticket_VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Hotel_Ticket_VH hotel_ticket_vh, int i) {

    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so the list always has 15 rows.
        return 15;
    }

    public class Hotel_Ticket_VH extends RecyclerView.ViewHolder {
        TextView textView;
        public Hotel_Ticket_VH(@NonNull View itemView) {
            super(itemView);

        }
    }
}
