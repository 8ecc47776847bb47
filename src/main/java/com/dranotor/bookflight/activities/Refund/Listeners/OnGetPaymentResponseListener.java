/*
 * Callback for a payment type request: success carries a GetPaymentTypeResponse, and failure
 * carries no data.
 */
package com.dranotor.bookflight.activities.Refund.Listeners;

import com.dranotor.bookflight.models.Refund_Models.GetPaymentTypeResponse;

public interface OnGetPaymentResponseListener {
    void onGetPaymentSuccess(GetPaymentTypeResponse getPaymentTypeResponse);
    void onGetPaymentFailure();
}
