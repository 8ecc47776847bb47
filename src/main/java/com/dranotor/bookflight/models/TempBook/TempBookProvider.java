/*
 * Starts temporary-booking network calls and holds the listeners that receive their outcomes. The
 * listeners live in static fields set through instance setters, so every TempBookProvider instance
 * shares them and the last registration wins. The controllers read these fields when replies are
 * analyzed. Each request method sets an API path through ApiClient.changeUrl and then fires the
 * matching RetrofitRequests call, so the listener should be registered before that call.
 */
package com.dranotor.bookflight.models.TempBook;

import android.content.Context;

import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class TempBookProvider {

    /**
     * Read directly by TempBookController and TempBookInfoController. Null until its setter runs.
     */
    public static OnTemBookListener onTemBookListener;
    public static OnListOfTempBooksListener onListOfTempBooksListener;
    public static OnTempBookInfoListener onTempBookInfoListener;

    public void setOnTemBookListener(OnTemBookListener onTemBookListener) {
        TempBookProvider.onTemBookListener = onTemBookListener;
    }

    public void setOnListOfTempBookListener(OnListOfTempBooksListener listOfTempBookListener) {
        TempBookProvider.onListOfTempBooksListener = listOfTempBookListener;
    }

    public void setOnTempBookInfoListener(OnTempBookInfoListener onTempBookInfoListener) {
        TempBookProvider.onTempBookInfoListener = onTempBookInfoListener;
    }

    /**
     * Sends the ticket request under the UserData path. The list controller reports outcomes to
     * onListOfTempBooksListener.
     */
    public void getListOfTempBook(Context context, TicketRequest ticketRequest) {
        // Runs before the request call. The other methods set a different path, so each request
        // sets its own path rather than relying on whichever call ran last.
        ApiClient.changeUrl("api/UserData/");
        RetrofitRequests.getInstance(context).getTempBooks(ticketRequest);
    }

    /**
     * Sends the booking request under the flight path. TempBookController.analyzeTempBookSuccess
     * reports the outcome to onTemBookListener.
     */
    public void setTempBook(Context context, BookRequest bookRequest) {
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).tempBook(bookRequest);
    }

    public interface OnTemBookListener {
        void onTempBookSuccess(TempBookResponse tempBookResponse);
        void onTempBookFailure(String failureMessage);
        void onTempBookServerError();
    }

    public interface OnListOfTempBooksListener {
        void onTempBookSuccess(ListOfTempBookResponse listOfTempBookResponse);
        void onTempBookHasError(String failureMessage);
        void onTempBookServerError();
    }

    public interface OnTempBookInfoListener {
        void onTempBookInfoSuccess(TempBookInfoResponse tempBookInfoResponse);
        void onTempBookInfoFailure(String failureMessage);
        void onTempBookInfoServerError();
    }

    /**
     * Fetches one booking's details by request id under the flight path. TempBookInfoController
     * reports the outcome to onTempBookInfoListener.
     */
    public void getSingleTempBook(Context context, String requestId) {

        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).getTempBookInfo(requestId);
    }
}
