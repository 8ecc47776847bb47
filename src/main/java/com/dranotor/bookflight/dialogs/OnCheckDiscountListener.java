/*
 * Callbacks for one discount check: a valid or invalid result, an error message, or a server
 * error.
 */
package com.dranotor.bookflight.dialogs;

public interface OnCheckDiscountListener {

    void onDiscountSuccess(boolean isDiscountValid);

    void onDiscountFailed(String errorMessage);

    void onDiscountServerError();
}
