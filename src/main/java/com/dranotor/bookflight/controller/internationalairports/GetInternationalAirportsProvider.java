/*
 * Starts the international airports request and keeps the callback for its outcome in a static
 * field. Every instance therefore shares one listener, and GetInternationalAirportsController can
 * read it from a fresh instance.
 */
package com.dranotor.bookflight.controller.internationalairports;

import android.content.Context;

import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class GetInternationalAirportsProvider {
	
	private static OnGetInternationalAirportsListener onGetInternationalAirportsListener;

	public void getGetInternationalAirportsAction(Context context) {
		// The client URL is changed to the flight path before RetrofitRequests issues the request.
		ApiClient.changeUrl("api/flight/");
		RetrofitRequests.getInstance(context).getInternationalAirports(context);
	}

	/**
	 * Setting a listener replaces the previous one for all instances, so only one receiver is
	 * notified at a time.
	 */
	public void setOnGetInternationalAirportsListener(OnGetInternationalAirportsListener onGetInternationalAirportsListener) {
		GetInternationalAirportsProvider.onGetInternationalAirportsListener = onGetInternationalAirportsListener;
	}

	public OnGetInternationalAirportsListener getOnGetInternationalAirportsListener() {
		return onGetInternationalAirportsListener;
	}

	public interface OnGetInternationalAirportsListener {
		void onGetInternationalAirportsSuccess();
		
		void onGetInternationalAirportsFailed(String message);
		
		void onGetInternationalAirportsServerError();
	}
}
