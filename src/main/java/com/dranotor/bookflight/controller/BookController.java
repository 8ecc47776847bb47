/*
 * Routes a booking response to the listener registered on BookProvider, choosing the callback from
 * the response's error flag, error code and message text. Success first calls the two
 * BookEventsController hooks and then hands over the result object; errors map listed codes to
 * price-change, restart or low-credit callbacks and otherwise fall back to onBookFailed. The other
 * methods pass timeouts, parsing failures, unauthorized notices and plain errors straight through.
 * Every method does nothing when no listener is set.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.BookResponse.Result;

public class BookController {

    public static void analyzeBook(Result BookResult) {
        BookProvider.BookListener listener = new BookProvider().getListener();
        if (listener != null) {
            if (!BookResult.getHasError()) {
                BookEventsController.setAdjustBookEvent();
                BookEventsController.setMetrixBookEvent();

                listener.onBookSuccess(BookResult.getResultObject());

            } else {

                // Checked first because a switch on a null String throws NullPointerException; a
                // null code is handled in the else branch by message text alone.
                if (BookResult.getErrorCode() != null) {
                    switch (BookResult.getErrorCode()) {
                        // An empty code whose message is null or empty calls no callback at all,
                        // so the listener gets no reply.
                        case "":
                            if (BookResult.getMessageText() != null && !BookResult.getMessageText().equals(""))
                                listener.onBookFailed(BookResult.getMessageText());
                            break;

                        case "200005":
                        case "200002":
                        case "205":
                            // These codes get the whole Result, not just a message, so the
                            // listener can read any of its fields.
                            listener.onBookChangePrice(BookResult);
                            break;

                        case "203":
                        case "202":
                        case "201":
                        case "209":
                        case "204":
                        case "206":
                            // The text comes from Utils.getErrorText for the code itself, not from
                            // the server's message.
                            listener.onRestartBooking(Utils.getErrorText(BookResult.getErrorCode()));
                            break;
                        case "500002":
                            listener.onLowCredit(Utils.getErrorText(BookResult.getErrorCode()));
                            break;

                        // Any unlisted code, for example "999", gets the generic text from
                        // Utils.getErrorText("-20") instead of the server's message.
                        default:
                            listener.onBookFailed(Utils.getErrorText("-20"));
                            break;
                    }

                } else {
                    // Without a code, a non-empty server message is shown as is; a null or empty
                    // one falls back to the text for "-10".
                    if (BookResult.getMessageText() != null && !BookResult.getMessageText().equals("")) {
                        listener.onBookFailed(BookResult.getMessageText());
                    } else
                        listener.onBookFailed(Utils.getErrorText("-10"));
                }
            }
        }
    }
    public static void errorBook(String errorMessage) {
        BookProvider.BookListener listener = new BookProvider().getListener();
        if (listener != null)
            listener.onBookFailed(errorMessage);
    }

    public static void unauthorizedMessage(String unauthorizedMessage) {
        BookProvider.BookListener listener = new BookProvider().getListener();
        if (listener != null)
            listener.onUnauthorizedUser(unauthorizedMessage);
    }

    public static void bookTimeOut(String messageText) {
        BookProvider.BookListener listener = new BookProvider().getListener();
        if (listener != null)
            listener.onBookTimeout(messageText);
    }


    public static void parsingErrorException() {
        BookProvider.BookListener listener = new BookProvider().getListener();
        if (listener != null)
            listener.onParsingErrorException();
    }
}
