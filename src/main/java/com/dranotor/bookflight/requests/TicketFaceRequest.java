package com.dranotor.bookflight.requests;

/**
 * The ticket face is the web page BuildConfig.GET_TICKET_FACE + request id. A screen that waits
 * for it (AfterPayment) implements TicketListener: the page address on success, or a failure.
 */
public class TicketFaceRequest {

    public interface TicketListener {
        void onTicketSucces(String url);

        void onTicketFailed();
    }
}
