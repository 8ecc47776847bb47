/*
 * Routes the reply to a single temporary-booking details request to
 * TempBookProvider.onTempBookInfoListener, which must be set before a reply is processed.
 */
package com.dranotor.bookflight.models.TempBook;

import android.text.TextUtils;

import com.dranotor.bookflight.essetials.Utils;

public class TempBookInfoController {

    private static final String TAG = "TempBookInfoController";

    public static void anylyzeResponseSuccess(TempBookInfoResponse response) {
        // A null response, or any HasError value other than true, takes this branch. Success then
        // also needs a non-null ResultObject, so a null response or a missing result produces no
        // callback. Failure text follows the same order as TempBookController: the mapped
        // ErrorCode, then MessageText, then a fixed fallback.
        if (response == null || !Boolean.TRUE.equals(response.getHasError())) {
            if (response != null) {
                if (response.getResultObject() != null) {
                    TempBookProvider.onTempBookInfoListener.onTempBookInfoSuccess(response);
                }
            }
        } else {
            if (response.getErrorCode() != null && !TextUtils.isEmpty(response.getErrorCode())) {
                TempBookProvider.onTempBookInfoListener.onTempBookInfoFailure(Utils.getErrorText(response.getErrorCode()));
            } else if (response.getMessageText() != null && !TextUtils.isEmpty(response.getMessageText())) {
                TempBookProvider.onTempBookInfoListener.onTempBookInfoFailure(response.getMessageText());
            } else {
                TempBookProvider.onTempBookInfoListener.onTempBookInfoFailure("مشکلی پیش آمده است. با پشتیبانی تماس بگیرید.");
            }
        }
    }

    public static void analyzeServerError() {
        TempBookProvider.onTempBookInfoListener.onTempBookInfoServerError();
    }

    /**
     * Passes null as the failure message, so the listener has to handle a null string from this
     * path.
     */
    public static void analyseResponseFailure() {
        TempBookProvider.onTempBookInfoListener.onTempBookInfoFailure(null);
    }

}
