/*
 * Callbacks for a ticket-rules request, which ends in success with the response, a failure, or a
 * server error.
 */
package com.dranotor.bookflight.activities.FlightDetails;

import com.dranotor.bookflight.models.ticket.TicketRules.TicketRulesResponse;

public interface OnGetTicketRulesListener {
    void onGetTicketRulesFailure();

    void onGetTicketRulesSuccess(TicketRulesResponse ticketRulesResponse);

    void onGetTicketRulesServerError();
}
