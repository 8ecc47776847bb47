/*
 * Callback for a refund passengers request: success carries a GetRefundPassengersResponse, and
 * failure carries no detail about what went wrong.
 */
package com.dranotor.bookflight.activities.Refund.Listeners;

import com.dranotor.bookflight.models.Refund_Models.GetRefundPassengersResponse;

public interface OnGetRefundPassengersListener {
    void onGetRefundPassengersSuccess(GetRefundPassengersResponse getPassengerResponse);
    void onGetRefundPassengersFailure();
}
