/*
 * Links the splash screen to five data providers: the latest app version, domestic and
 * international airports, and domestic and international airline names. Each fetch method creates
 * a new provider, registers this object as its listener and starts the provider's action with the
 * stored Context. Results come back through the implemented callbacks, which log them and pass
 * them to the matching splash listener only when one is set; with no listener the result is only
 * logged. The timestamp methods send an update-status request through the RetrofitRequests
 * singleton instead, and no callback of this class is registered for them. setListenersToNull
 * detaches the splash listeners and the providers.
 */
package activity.splash;

import activity.splash.callbacks.OnSplashCheckLastVersionListener;
import activity.splash.callbacks.OnSplashGetDomesticAirlineNamesListener;
import activity.splash.callbacks.OnSplashGetDomesticAirportsListener;
import activity.splash.callbacks.OnSplashGetInternationalAirlineNamesListener;
import activity.splash.callbacks.OnSplashGetInternationalAirportListener;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.controller.VersionProvider;
import com.dranotor.bookflight.controller.domesticcities.GetDomesticAirlineNameProvider;
import com.dranotor.bookflight.controller.domesticcities.GetDomesticAirportsProvider;
import com.dranotor.bookflight.controller.internationalairports.GetInternationalAirlineNameProvider;
import com.dranotor.bookflight.controller.internationalairports.GetInternationalAirportsProvider;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.GetUpdateStatusRequest;
import com.dranotor.bookflight.models.version.VersionCheckResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

/**
 * Because all five provider listener interfaces are implemented here, every provider calls back
 * into the same instance, and each callback picks its splash listener by the method that was
 * called.
 */
public class SplashNetworkUtils implements VersionProvider.OnGetLastDeviceVersionListener,
        GetInternationalAirportsProvider.OnGetInternationalAirportsListener,
        GetDomesticAirportsProvider.OnGetDomesticAirportsListener, GetDomesticAirlineNameProvider.GetDomesticAirlineNameListener,
        GetInternationalAirlineNameProvider.GetInternationalAirlineNameListener {


    private final String TAG = "SplashNetworkUtils";
    /**
     * The two type codes are passed to createUpdateStatusRequest. Together with the international
     * flag they select one of four timestamp queries.
     */
    final int AIRPORT_UPDATE_REQUEST_TYPE = 1;
    final int AIRLINE_NAME_UPDATE_REQUEST_TYPE = 0;


    /**
     * Every provider action and every RetrofitRequests.getInstance call receives this Context,
     * which is kept for as long as the object lives.
     */
    private Context context;


    /**
     * Each fetch call replaces the matching field with a new provider, so the field holds only the
     * most recent one. That is the only provider the cleanup helpers can reach.
     */
    private GetInternationalAirportsProvider getInternationalAirportsProvider;
    private GetDomesticAirportsProvider getDomesticAirportsProvider;
    private VersionProvider versionProvider;
    private GetInternationalAirlineNameProvider getInternationalAirlineNameProvider;
    private GetDomesticAirlineNameProvider getDomesticAirlineNameProvider;

    /**
     * These are the targets for the forwarded results. Each may be null; the matching callbacks
     * check for null and then only log.
     */
    private OnSplashGetInternationalAirportListener onGetInternationalAirportListener;
    private OnSplashGetDomesticAirportsListener onGetDomesticAirportsListener;
    private OnSplashCheckLastVersionListener onCheckLastVersionListener;
    private OnSplashGetInternationalAirlineNamesListener onGetInternationalAirlineNamesListener;
    private OnSplashGetDomesticAirlineNamesListener onGetDomesticAirlineNamesListener;


    /**
     * No request is started here. The caller sets listeners first and then calls the fetch
     * methods.
     */
    public SplashNetworkUtils(Context context) {
        this.context = context;

    }


    public void setOnGetDomesticAirlineNamesListener(OnSplashGetDomesticAirlineNamesListener onGetDomesticAirlineNamesListener) {
        this.onGetDomesticAirlineNamesListener = onGetDomesticAirlineNamesListener;
    }

    public void setOnGetInternationalAirlineNamesListener(OnSplashGetInternationalAirlineNamesListener onGetInternationalAirlineNamesListener) {
        this.onGetInternationalAirlineNamesListener = onGetInternationalAirlineNamesListener;
    }

    public void setOnGetInternationalAirportListener(OnSplashGetInternationalAirportListener onGetInternationalAirportListener) {
        this.onGetInternationalAirportListener = onGetInternationalAirportListener;
    }

    public void setOnGetDomesticAirportsListener(OnSplashGetDomesticAirportsListener onGetDomesticAirportsListener) {
        this.onGetDomesticAirportsListener = onGetDomesticAirportsListener;
    }


    public void setOnCheckLastVersionListener(OnSplashCheckLastVersionListener onCheckLastVersionListener) {
        this.onCheckLastVersionListener = onCheckLastVersionListener;
    }


    /**
     * Each call creates a new VersionProvider. Set onCheckLastVersionListener before calling, or
     * the result is only logged.
     */
    public void getLastDeviceVersion() {
        versionProvider = new VersionProvider();
        versionProvider.setOnGetLastDeviceVersionListener(this);
        versionProvider.getLastDeviceVersionAction(context);
    }


    /**
     * Passes the server response to the splash listener unchanged.
     */
    @Override
    public void OnVersionReceived(VersionCheckResponse response) {
        Log.d(TAG, "OnVersionReceived ");
        if (onCheckLastVersionListener != null) {
            onCheckLastVersionListener.onCheckLastVersionSuccess(response);
        }
    }

    /**
     * A failure carries a message for the caller, while a server error carries nothing. They go to
     * separate splash methods so the caller can tell the two apart.
     */
    @Override
    public void onGetLastDeviceVersionFailed(String errorMessage) {
        Log.d(TAG, "onGetLastDeviceVersionFailed ");
        if (onCheckLastVersionListener != null) {
            onCheckLastVersionListener.onCheckLastVersionFailed(errorMessage);
        }
    }

    @Override
    public void onGetLastDeviceVersionServerError() {
        Log.d(TAG, "onGetLastDeviceVersionServerError ");
        if (onCheckLastVersionListener != null) {
            onCheckLastVersionListener.onCheckLastVersionServerError();
        }
    }


    /**
     * Works like getLastDeviceVersion. The result comes back through the onGetDomesticAirports
     * callbacks below.
     */
    public void getDomesticAirports() {
        getDomesticAirportsProvider = new GetDomesticAirportsProvider();
        getDomesticAirportsProvider.setOnGetDomesticAirportsListener(this);
        getDomesticAirportsProvider.getDomesticAirportsAction(context);
    }


    /**
     * The international counterpart of getDomesticAirports. Its results arrive through the three
     * onGetInternationalAirports callbacks.
     */
    public void getInternationalAirports() {
        getInternationalAirportsProvider = new GetInternationalAirportsProvider();
        getInternationalAirportsProvider.setOnGetInternationalAirportsListener(this);
        getInternationalAirportsProvider.getGetInternationalAirportsAction(context);
    }

    /**
     * Success carries no data. Whatever the provider loaded is not passed through here, so the
     * splash listener only learns that it finished.
     */
    @Override
    public void onGetInternationalAirportsSuccess() {
        Log.d(TAG, "onGetInternationalAirportsSuccess ");
        if (onGetInternationalAirportListener != null) {
            onGetInternationalAirportListener.onGetInternationalAirportsSuccess();
        }
    }

    /**
     * Passes the provider's error text on unchanged.
     */
    @Override
    public void onGetInternationalAirportsFailed(String errorMessage) {
        Log.d(TAG, "onGetInternationalAirportsFailed ");
        if (onGetInternationalAirportListener != null) {
            onGetInternationalAirportListener.onGetInternationalAirportsFailed(errorMessage);
        }

    }

    @Override
    public void onGetInternationalAirportsServerError() {
        Log.d(TAG, "onGetInternationalAirportsServerError ");
        if (onGetInternationalAirportListener != null) {
            onGetInternationalAirportListener.onGetInternationalAirportsServerError();
        }
    }

    /**
     * Same pattern as the international airport callbacks, forwarding to the domestic listener.
     */
    @Override
    public void onGetDomesticAirportsSuccess() {
        Log.d(TAG, "onGetDomesticAirportsSuccess ");
        if (onGetDomesticAirportsListener != null) {
            onGetDomesticAirportsListener.onGetDomesticAirportsSuccess();
        }
    }

    @Override
    public void onGetDomesticAirportsFailed(String errorMessage) {
        Log.d(TAG, "onGetDomesticAirportsFailed ");
        if (onGetDomesticAirportsListener != null) {
            onGetDomesticAirportsListener.onGetDomesticAirportsFailed(errorMessage);
        }


    }

    @Override
    public void onGetDomesticAirportsServerError() {
        Log.d(TAG, "onGetDomesticAirportsServerError ");
        if (onGetDomesticAirportsListener != null) {
            onGetDomesticAirportsListener.onGetDomesticAirportsServerError();
        }

    }

    /**
     * The five splash references are cleared first, so any callback that arrives later reaches
     * only the log statements. Each helper then handles one provider.
     */
    public void setListenersToNull() {
        onGetInternationalAirportListener = null;
        onGetDomesticAirportsListener = null;
        onCheckLastVersionListener = null;
        onGetInternationalAirlineNamesListener = null;
        onGetDomesticAirlineNamesListener = null;
        setVersionProviderToNull();
        setDomesticAirportProviderToNull();
        setInternationalAirportProviderToNull();
        setInternationalAirlineNameProviderToNull();
        setDomesticAirlineNameProviderToNull();
    }

    /**
     * If getLastDeviceVersion was never called, a new VersionProvider is built only so that its
     * listener can be read. That listener is then handed to Utils.setObjectToNull.
     */
    private void setVersionProviderToNull() {
        if (versionProvider == null) {
            versionProvider = new VersionProvider();
        }
        Utils.setObjectToNull(versionProvider.getOnGetLastDeviceVersionListener());
    }

    /**
     * Same pattern for the domestic airport provider. A fresh instance is created when no fetch
     * has happened.
     */
    private void setDomesticAirportProviderToNull() {
        if (getDomesticAirportsProvider == null) {
            getDomesticAirportsProvider = new GetDomesticAirportsProvider();
        }
        Utils.setObjectToNull(getDomesticAirportsProvider.getOnGetDomesticAirportsListener());
    }


    /**
     * Same pattern for the international airport provider.
     */
    private void setInternationalAirportProviderToNull() {
        if (getInternationalAirportsProvider == null) {
            getInternationalAirportsProvider = new GetInternationalAirportsProvider();
        }
        Utils.setObjectToNull(getInternationalAirportsProvider.getOnGetInternationalAirportsListener());


    }

    /**
     * The airline-name providers expose their listener through getListener rather than a
     * specifically named getter.
     */
    private void setInternationalAirlineNameProviderToNull() {
        if (getInternationalAirlineNameProvider == null) {
            getInternationalAirlineNameProvider = new GetInternationalAirlineNameProvider();
        }
        Utils.setObjectToNull(getInternationalAirlineNameProvider.getListener());


    }

    /**
     * Same pattern for the domestic airline-name provider. It is the last helper run by
     * setListenersToNull.
     */
    private void setDomesticAirlineNameProviderToNull() {
        if (getDomesticAirlineNameProvider == null) {
            getDomesticAirlineNameProvider = new GetDomesticAirlineNameProvider();
        }
        Utils.setObjectToNull(getDomesticAirlineNameProvider.getListener());
    }


    /**
     * Builds the request (international false, type 0) and switches the ApiClient path to
     * "api/UserData/" before sending. The request goes through RetrofitRequests, and no listener
     * of this class handles its result.
     */
    public void getDomesticAirlineNamesTimeStamp() {
        Log.d(TAG, "getDomesticAirlineNamesTimeStamp: ");
        GetUpdateStatusRequest updateStatusRequest = createUpdateStatusRequest(false, AIRLINE_NAME_UPDATE_REQUEST_TYPE);
        ApiClient.changeUrl("api/UserData/");

        RetrofitRequests.getInstance(context).getUpdateStatusTimeStamp(context, updateStatusRequest);
    }

    /**
     * Each call replaces the stored provider and registers this object on the new one. The result
     * comes back through onGetDomesticAirlineName callbacks.
     */
    public void getDomesticAirlineNames() {
        Log.d(TAG, "getDomesticAirlineNames: ");
        getDomesticAirlineNameProvider = new GetDomesticAirlineNameProvider();
        getDomesticAirlineNameProvider.setGetDomesticAirlineNameListener(this);
        getDomesticAirlineNameProvider.getDomesticAirlineNameAction(context);
    }

    /**
     * Same as getDomesticAirlineNamesTimeStamp, but with international set to true, giving the
     * pair (true, 0).
     */
    public void getInternationalAirlineNamesTimeStamp() {
        Log.d(TAG, "getInternationalAirlineNamesTimeStamp: ");
        GetUpdateStatusRequest updateStatusRequest = createUpdateStatusRequest(true, AIRLINE_NAME_UPDATE_REQUEST_TYPE);
        ApiClient.changeUrl("api/UserData/");
        RetrofitRequests.getInstance(context).getUpdateStatusTimeStamp(context, updateStatusRequest);
    }

    /**
     * The international airline-name fetch. Its results are forwarded to
     * onGetInternationalAirlineNamesListener.
     */
    public void getInternationalAirlineNames() {
        Log.d(TAG, "getInternationalAirlineNames: ");
        getInternationalAirlineNameProvider = new GetInternationalAirlineNameProvider();
        getInternationalAirlineNameProvider.setGetInternationalAirlineNameListener(this);
        getInternationalAirlineNameProvider.getInternationalAirlineNameAction(context);
    }

    /**
     * Uses the pair (false, 1): domestic, airport type code. The path change happens before the
     * request is sent, as in the other timestamp methods.
     */
    public void getDomesticAirportsTimeStamp() {
        Log.d(TAG, "getDomesticAirportsTimeStamp: ");
        GetUpdateStatusRequest updateStatusRequest = createUpdateStatusRequest(false, AIRPORT_UPDATE_REQUEST_TYPE);
        ApiClient.changeUrl("api/UserData/");

        RetrofitRequests.getInstance(context).getUpdateStatusTimeStamp(context, updateStatusRequest);
    }

    /**
     * Bundles the two choices into one request object. For example,
     * getInternationalAirportsTimeStamp passes (true, 1), so the request has isInternational true
     * and request type 1.
     */
    private GetUpdateStatusRequest createUpdateStatusRequest(boolean isInternational, int updateTypeRequest) {
        GetUpdateStatusRequest updateStatusRequest = new GetUpdateStatusRequest();
        updateStatusRequest.setIsInternational(isInternational);
        updateStatusRequest.setUpdateRequestType(updateTypeRequest);
        return updateStatusRequest;
    }

    /**
     * Uses the pair (true, 1), the fourth combination alongside the three timestamp methods above.
     */
    public void getInternationalAirportsTimeStamp() {
        Log.d(TAG, "getInternationalAirportsTimeStamp: ");
        GetUpdateStatusRequest updateStatusRequest = createUpdateStatusRequest(true, AIRPORT_UPDATE_REQUEST_TYPE);
        ApiClient.changeUrl("api/UserData/");
        RetrofitRequests.getInstance(context).getUpdateStatusTimeStamp(context, updateStatusRequest);
    }

    /**
     * Forwarded only when the domestic airline-name listener is set; otherwise only the log line
     * runs.
     */
    @Override
    public void onGetDomesticAirlineNameSuccess() {
        Log.d(TAG, "onGetDomesticAirlineNameSuccess: ");
        if (onGetDomesticAirlineNamesListener != null) {
            onGetDomesticAirlineNamesListener.onGetDomesticAirlineNameSuccess();
        }
    }

    /**
     * The message from the provider is passed on unchanged.
     */
    @Override
    public void onGetDomesticAirlineNameFailed(String errorMessage) {
        Log.d(TAG, "onGetDomesticAirlineNameFailed: ");
        if (onGetDomesticAirlineNamesListener != null) {
            onGetDomesticAirlineNamesListener.onGetDomesticAirlineNameFailed(errorMessage);
        }

    }

    /**
     * Carries no message. A splash listener that needs text for this case has to supply its own.
     */
    @Override
    public void onGetDomesticAirlineNameServerError() {
        Log.d(TAG, "onGetDomesticAirlineNameServerError: ");
        if (onGetDomesticAirlineNamesListener != null) {
            onGetDomesticAirlineNamesListener.onGetDomesticAirlineNameServerError();
        }
    }

    /**
     * International counterpart of onGetDomesticAirlineNameSuccess. It signals completion with no
     * data.
     */
    @Override
    public void onGetInternationalAirlineNameSuccess() {
        Log.d(TAG, "onGetInternationalAirlineNameSuccess: ");
        if (onGetInternationalAirlineNamesListener != null) {
            onGetInternationalAirlineNamesListener.onGetInternationalAirlineNameSuccess();
        }
    }

    /**
     * The message from the provider is passed on unchanged.
     */
    @Override
    public void onGetInternationalAirlineNameFailed(String errorMessage) {
        Log.d(TAG, "onGetInternationalAirlineNameFailed: ");
        if (onGetInternationalAirlineNamesListener != null) {
            onGetInternationalAirlineNamesListener.onGetInternationalAirlineNameFailed(errorMessage);
        }

    }

    /**
     * After setListenersToNull this only logs, because the splash listener reference has been
     * cleared.
     */
    @Override
    public void onGetInternationalAirlineNameServerError() {
        Log.d(TAG, "onGetInternationalAirlineNameServerError: ");
        if (onGetInternationalAirlineNamesListener != null) {
            onGetInternationalAirlineNamesListener.onGetInternationalAirlineNameServerError();
        }
    }
}
