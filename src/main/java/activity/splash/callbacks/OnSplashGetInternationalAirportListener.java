/*
 * Reports international airport loading as success, failure with a message, or server error.
 */
package activity.splash.callbacks;

public interface OnSplashGetInternationalAirportListener {
    void onGetInternationalAirportsSuccess();
    void onGetInternationalAirportsFailed(String error);
    void onGetInternationalAirportsServerError();
}
