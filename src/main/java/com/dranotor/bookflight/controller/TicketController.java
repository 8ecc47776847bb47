/*
 * Delivers ticket outcomes to the static TicketListener held by TicketProvider: a parsed response
 * as success or error text, a numeric failure code, an unauthorized message, or a not-received
 * signal. Every method reads the listener anew and returns without doing anything when none is
 * set.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.ticket.TicketResponse;

public class TicketController {
    public static void ticketAnalyzer(TicketResponse ticketResponse) {
        TicketProvider.TicketListener ticketListener = new TicketProvider().getListener();
        if (ticketListener != null) {
            // On success the whole response is passed on, not only its ticket data.
            if (!ticketResponse.getHasError()) {
                ticketListener.onTicketSuccess(ticketResponse);
            } else {
                if (ticketResponse.getMessageText() != null) {
                    ticketListener.onTicketHasError(ticketResponse.getMessageText());
                } else {
                    // Fixed text used when an error response has a null message text; an empty
                    // message is passed through as is.
                    ticketListener.onTicketHasError("با عرض پوزش، مشکلی پیش آمده است.");
                }
            }
        }
    }

    public static void ticketFailed(int errorCode) {
        TicketProvider.TicketListener ticketListener = new TicketProvider().getListener();

        // Only 500 maps to onTicketServerError and 600 to the fixed error text; any other code
        // notifies nobody.
        switch (errorCode) {
            case 500:
                if (ticketListener != null) {
                    ticketListener.onTicketServerError();
                }
                break;
            case 600:
                if (ticketListener != null) {
                    ticketListener.onTicketHasError("با عرض پوزش، مشکلی پیش آمده است.");
                }
                break;
        }
    }

    public static void unauthorizedMessage(String message) {
        TicketProvider.TicketListener ticketListener = new TicketProvider().getListener();
        if (ticketListener != null) {
            ticketListener.onUnauthorizedUser(message);
        }
    }

    public static void ticketNotReceivedHandler() {
        TicketProvider.TicketListener ticketListener = new TicketProvider().getListener();
        if (ticketListener != null)
            ticketListener.onTicketsNotReceived();
    }
}
