/*
 * Forwards transaction results to the static TransactionListener in TransactionProvider, reading
 * it anew on each call and doing nothing if none is set. A parsed response becomes success or
 * error text, and an int failure code becomes a server error or fixed text. Unauthorized and
 * not-received cases each have their own callback.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.transactions.TransactionResponse;

public class TransactionController {
    public static void transactionAnalyze(TransactionResponse transactionResponse) {
        TransactionProvider.TransactionListener transactionListener = new TransactionProvider().getListener();
        if (transactionListener != null) {
            // A false hasError flag means success, and the full response goes to the listener.
            if (!transactionResponse.getHasError()) {
                transactionListener.onTransactionSuccess(transactionResponse);
            } else {
                if (transactionResponse.getMessageText() != null) {
                    transactionListener.onTransactionHasError(transactionResponse.getMessageText());
                } else {
                    // Fixed fallback for an error response whose message text is null; an empty
                    // message is passed on unchanged.
                    transactionListener.onTransactionHasError("مشکلی پیش آمده است! لطفا بعدا مجددا تلاش کنید");
                }
            }
        }
    }

    public static void transactionFailed(int errorCode) {
        TransactionProvider.TransactionListener transactionListener = new TransactionProvider().getListener();

        // Codes other than 500 and 600 are ignored; for example, 404 reaches no callback.
        switch (errorCode) {
            case 500:
                if (transactionListener != null)
                    transactionListener.onTransactionServerError();
                break;
            case 600:

                if (transactionListener != null) {
                    transactionListener.onTransactionHasError("با عرض پوزش، مشکلی پیش آمده است.");
                }
                break;
        }
    }

    public static void unauthorizedMessage(String message) {
        TransactionProvider.TransactionListener transactionListener = new TransactionProvider().getListener();
        if (transactionListener != null)
            transactionListener.onUnauthorizedUser(message);
    }


    public static void transactionNotReceived() {
        TransactionProvider.TransactionListener transactionListener = new TransactionProvider().getListener();
        if (transactionListener != null)
            transactionListener.onTransactionNotReceived();
    }
}
