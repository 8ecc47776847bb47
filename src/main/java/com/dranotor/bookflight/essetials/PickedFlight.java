/*
 * Mutable holder for a single BookRequest.
 */
package com.dranotor.bookflight.essetials;

import com.dranotor.bookflight.models.bookModel.BookRequest;

public class PickedFlight {
    private BookRequest request;

    public BookRequest getRequest() {
        return request;
    }

    public void setRequest(BookRequest request) {
        this.request = request;
    }

}
