/*
 * Reports international airline-name loading as success without data, failure with a message, or
 * server error.
 */
package activity.splash.callbacks;

public interface OnSplashGetInternationalAirlineNamesListener {
    void onGetInternationalAirlineNameSuccess();
    void onGetInternationalAirlineNameFailed(String error);
    void onGetInternationalAirlineNameServerError();
}
