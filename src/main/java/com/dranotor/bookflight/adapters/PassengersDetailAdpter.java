package com.dranotor.bookflight.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.models.pnr.TicketDetail;
import com.google.gson.Gson;

/**
 * Lists passenger names from a JSON array of TicketDetail (a ticket's TicketJsonData), read once at construction.
 */
public class PassengersDetailAdpter extends RecyclerView.Adapter<PassengersDetailAdpter.PassengerViewHolder> {

    private TicketDetail[] ticketDetail;

    public PassengersDetailAdpter(String json) {
        Gson gson = new Gson();
        // A null JSON leaves ticketDetail null, so getItemCount returns 0. Malformed JSON throws
        // Gson's unchecked exception out of the constructor.
        ticketDetail = gson.fromJson(json, TicketDetail[].class);
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the layout view for the list rows
        View view = inflater.inflate(R.layout.passengers_ticket_detail_row, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, int position) {
        // First and last name are joined by two spaces.
        holder.namePassenger.setText(ticketDetail[position].getFirstName() + "  "  + ticketDetail[position].getLastName());
    }

    @Override
    public int getItemCount() {
        if (ticketDetail != null) {
            return ticketDetail.length;
        }else return 0;

    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder{
        private TextView namePassenger;

        public PassengerViewHolder(@NonNull View itemView) {
            super(itemView);
            namePassenger = itemView.findViewById(R.id.namePassenger);
        }
    }
}
