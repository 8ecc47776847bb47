/*
 * Turns parsed temporary-booking replies into listener callbacks. Each analyze method reads the
 * reply and calls one of the static listeners held on TempBookProvider, so the matching listener
 * has to be registered before a reply is analyzed or the call lands on a null field. The list flow
 * and the single-booking flow mirror each other: the error flag selects between a success callback
 * and a failure message. The parameterless methods report server errors or unreadable replies
 * without looking at any data.
 */
package com.dranotor.bookflight.models.TempBook;

import android.text.TextUtils;

import com.dranotor.bookflight.essetials.Utils;

public class TempBookController {
    /**
     * Success fires only when HasError is not true and both ResultObject and its entities list are
     * present. Otherwise, on that branch, no listener is called. For example, HasError null with
     * entities present gives onTempBookSuccess.
     */
    public static void analyzeListOfTempBooksResponse(ListOfTempBookResponse response) {
        if (!Boolean.TRUE.equals(response.getHasError())) {
            if (response != null) {
                if (response.getResultObject() != null) {
                    if (response.getResultObject().getEntities() != null) {
                        TempBookProvider.onListOfTempBooksListener.onTempBookSuccess(response);
                    }
                }
            }
        } else {
            // Failure text is chosen in this order: a non-empty ErrorCode mapped through
            // Utils.getErrorText, then a non-empty MessageText as sent, then a fixed fallback
            // message. TextUtils.isEmpty already returns true for null, so the extra null checks
            // change nothing.
            if (response.getErrorCode() != null && !TextUtils.isEmpty(response.getErrorCode())) {
                TempBookProvider.onListOfTempBooksListener.onTempBookHasError(Utils.getErrorText(response.getErrorCode()));
            } else if (response.getMessageText() != null && !TextUtils.isEmpty(response.getMessageText())) {
                TempBookProvider.onListOfTempBooksListener.onTempBookHasError(response.getMessageText());
            } else {
                TempBookProvider.onListOfTempBooksListener.onTempBookHasError("مشکلی پیش آمده است. با پشتیبانی تماس بگیرید.");
            }

        }
    }

    /**
     * Makes the same decision as the list flow. Here success needs a non-null Reference in the
     * result object, and failures go to onTempBookFailure.
     */
    public static void analyzeTempBookSuccess(TempBookResponse response) {
        if (!Boolean.TRUE.equals(response.getHasError())) {
            if (response.getResultObject() != null) {
                if (response.getResultObject().getReference() != null) {
                    TempBookProvider.onTemBookListener.onTempBookSuccess(response);
                }
            }
        } else {
            if (response.getErrorCode() != null && !TextUtils.isEmpty(response.getErrorCode())) {
                TempBookProvider.onTemBookListener.onTempBookFailure(Utils.getErrorText(response.getErrorCode()));
            } else if (response.getMessageText() != null && !TextUtils.isEmpty(response.getMessageText())) {
                TempBookProvider.onTemBookListener.onTempBookFailure(response.getMessageText());
            } else {
                TempBookProvider.onTemBookListener.onTempBookFailure("مشکلی پیش آمده است. با پشتیبانی تماس بگیرید.");
            }
        }
    }

    public static void analyzeListOfTempServerError() {
        TempBookProvider.onListOfTempBooksListener.onTempBookServerError();
    }

    /**
     * Reports a fixed message through the list error callback rather than through
     * onTempBookServerError.
     */
    public static void analyzeListOfTempErrorResponse() {
        TempBookProvider.onListOfTempBooksListener.onTempBookHasError("پاسخ نامعتبر");
    }

    public static void analyzeTempBookServerError() {
        TempBookProvider.onTemBookListener.onTempBookServerError();
    }

    public static void analyzeTempBookErrorResponse() {
        TempBookProvider.onTemBookListener.onTempBookFailure("پاسخ نامعتبر");
    }
}
