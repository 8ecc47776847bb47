/*
 * Starts the international airline names request and holds the callback that receives its result.
 * The listener lives in a static field, so any instance reads the listener last set through any
 * other instance. This includes the fresh instances that GetInternationalAirlineNameController
 * creates.
 */
package com.dranotor.bookflight.controller.internationalairports;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class GetInternationalAirlineNameProvider {
    
    private static GetInternationalAirlineNameListener listener;
    
    public GetInternationalAirlineNameListener getListener() {
        return listener;
    }
    
    
    public void setGetInternationalAirlineNameListener(GetInternationalAirlineNameListener listener) {
        GetInternationalAirlineNameProvider.listener = listener;
    }
    
    public interface GetInternationalAirlineNameListener {
        void onGetInternationalAirlineNameSuccess();
        
        void onGetInternationalAirlineNameFailed(String message);
        
        void onGetInternationalAirlineNameServerError();
    }

    public void getInternationalAirlineNameAction(Context context) {
        Log.e("TEST", "getInternationalAirlineNameAction" );

        // The base URL of the shared ApiClient is changed before the request is issued, so this
        // call has to come first.
        ApiClient.modifyBaseAPIUrl("https://api.booking.example/api/flight/");
        RetrofitRequests.getInstance(context).getInternationalAirlineNames(context);
    }
}
