/*
 * Reports domestic airport loading as success, failure with a message, or server error.
 */
package activity.splash.callbacks;

public interface OnSplashGetDomesticAirportsListener {
    void onGetDomesticAirportsSuccess();
    void onGetDomesticAirportsFailed(String error);
    void onGetDomesticAirportsServerError();
}
