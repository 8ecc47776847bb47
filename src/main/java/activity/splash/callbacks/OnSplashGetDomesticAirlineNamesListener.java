/*
 * Reports domestic airline-name loading as success, failure with a message, or server error.
 */
package activity.splash.callbacks;

public interface OnSplashGetDomesticAirlineNamesListener {
    void onGetDomesticAirlineNameSuccess();
    void onGetDomesticAirlineNameFailed(String error);
    void onGetDomesticAirlineNameServerError();
}
