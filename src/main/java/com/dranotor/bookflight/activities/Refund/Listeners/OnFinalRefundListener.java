/*
 * Callback for the outcome of a final refund: a RefundResponse on success, nothing on error.
 */
package com.dranotor.bookflight.activities.Refund.Listeners;

import com.dranotor.bookflight.models.Refund_Models.RefundResponse;

public interface OnFinalRefundListener {
   void onFinalRefundSuccess(RefundResponse refundResponse);

    void onFinalRefundError();
}
