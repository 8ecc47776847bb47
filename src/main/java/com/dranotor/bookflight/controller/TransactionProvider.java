/*
 * Holds the TransactionListener in a static field and sends a TransactionRequest through
 * RetrofitRequests. A setListener call on any instance replaces the listener that every
 * TransactionController call uses.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.transactions.TransactionRequest;
import com.dranotor.bookflight.models.transactions.TransactionResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class TransactionProvider {
    private static TransactionListener listener;

    public TransactionListener getListener() {
        return listener;
    }

    public void setListener(TransactionListener listener) {
        TransactionProvider.listener = listener;
    }

    public interface TransactionListener {
        void onTransactionSuccess(TransactionResponse transactionResponse);

        void onTransactionHasError(String errorText);

        void onTransactionServerError();

        void onTransactionNotReceived();

        void onUnauthorizedUser(String message);
    }

    public void transactionAction(Context context, TransactionRequest transactionRequest) {
        // The UserData path, the same one TicketProvider uses, is set before the request is
        // issued.
        ApiClient.changeUrl("api/UserData/");
        RetrofitRequests.getInstance(context).TransactionProcedure(transactionRequest);
    }


}
