/*
 * Keeps the single TicketListener shared by all TicketProvider instances and issues the ticket
 * request. Setting a listener replaces the previous one for every caller, so only the last one
 * registered receives TicketController's callbacks.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.models.ticket.TicketResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class TicketProvider {
    private static TicketListener listener;

    public TicketListener getListener() {
        return listener;
    }

    public void setListener(TicketListener listener) {
        TicketProvider.listener = listener;
    }

    public interface TicketListener {
        void onTicketSuccess(TicketResponse ticketResponse);

        void onTicketHasError(String errorText);

        void onTicketServerError();

        void onTicketsNotReceived();

        void onUnauthorizedUser(String message);
    }

    public void ticketAction(Context context, TicketRequest ticketRequest) {
        // The UserData path is set before the request is issued; TransactionProvider uses the same
        // path.
        ApiClient.changeUrl("api/UserData/");
        RetrofitRequests.getInstance(context).TicketProcedure(ticketRequest);
    }


}
