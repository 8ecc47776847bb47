/*
 * Requests a discount calculation for a booking request and holds the one static listener that
 * CalculateDiscountController reports to.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.CalculateResponse.CalculateDiscountResponse;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class CalculateDiscountProvider {


    /**
     * Public as well as static, so code can assign it directly without setListener; either way
     * every instance shares the same listener.
     */
    public static CalculateDiscountProvider.CalculateDiscountListener listener;

    public CalculateDiscountProvider.CalculateDiscountListener getListener() {
        return listener;
    }

    public void setListener(CalculateDiscountProvider.CalculateDiscountListener listener) {
        this.listener = listener;
    }


    public void calculateDiscount(BookRequest bookRequest, Context context) {
        // Uses the same flight path as booking, set again here because other providers change it.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests.getInstance(context).calculateDiscountRequest(bookRequest);

    }


    public interface CalculateDiscountListener {
        void onSuccessCalculateDiscount(CalculateDiscountResponse calculateDiscountResponse);
        void onFailureCalculateDiscount(String errorMessages);
        void onUnauthorizedUser(String unauthorizedMessage);
    }
}
