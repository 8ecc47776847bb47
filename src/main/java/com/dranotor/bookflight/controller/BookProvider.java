/*
 * Sends a booking request through RetrofitRequests and keeps the one static listener that
 * BookController notifies with the outcome.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.BookResponse.ResultObject;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class BookProvider {

    /**
     * Static and shared by every BookProvider instance, which is how BookController's throwaway
     * instances reach the listener set elsewhere; the last setListener call wins.
     */
    private static BookProvider.BookListener listener;

    public BookProvider.BookListener getListener() {
        return listener;
    }

    public void setListener(BookProvider.BookListener listener) {
        this.listener = listener;
    }

    public void bookAction(final Context context, BookRequest bookRequest) {

        Log.d("InvoicePreviewActivity", "bookAction: ");

        // The path is set on each call because other providers point ApiClient at api/Account/.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).bookProcedure(bookRequest);
    }

    /**
     * Callbacks for a booking's outcome; BookController picks one per response from its error code
     * and message, and a registered listener must implement all of them.
     */
    public interface BookListener {
        void onBookSuccess(ResultObject bookResult);
        void onBookFailed(String errorMessage);
        void onRestartBooking(String bookErrorText);
        void onBookChangePrice(Result errorBody);
        void onUnauthorizedUser(String unauthorizedMessage);
        void onInvalidFare(Result invalidData);
        void onBookTimeout(String errorMessage);
        void onParsingErrorException();
        void onLowCredit(String errorText);
    }
}
