/*
 * Passes the version-check outcome to the OnGetLastDeviceVersionListener stored in
 * VersionProvider, checking for null on each call. A response without an error goes to
 * OnVersionReceived. An error response or a plain failure message goes to the failure callback,
 * and a server error to its own callback.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.version.VersionCheckResponse;

public class VersionController {

    public static void analyzeVersionResponse(VersionCheckResponse versionCheckResponse) {
        // new VersionProvider() reads the same static listener that getInstance() would.
        VersionProvider.OnGetLastDeviceVersionListener getLastDeviceVersionListener = new VersionProvider().getOnGetLastDeviceVersionListener();

        if (getLastDeviceVersionListener != null) {
            if (!versionCheckResponse.getHasError()) {
                getLastDeviceVersionListener.OnVersionReceived(versionCheckResponse);
            } else {
                // The response's own message text is not used; every error response gets the same
                // fixed text.
                getLastDeviceVersionListener.onGetLastDeviceVersionFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        }
    }

    public static void analyzeVersionFailed(String message) {
        VersionProvider.OnGetLastDeviceVersionListener getLastDeviceVersionListener = new VersionProvider().getOnGetLastDeviceVersionListener();
        if (getLastDeviceVersionListener != null) {
            getLastDeviceVersionListener.onGetLastDeviceVersionFailed(message);
        }
    }

    public static void analyzeVersionServerError() {
        VersionProvider.OnGetLastDeviceVersionListener getLastDeviceVersionListener = new VersionProvider().getOnGetLastDeviceVersionListener();
        if (getLastDeviceVersionListener != null) {
            getLastDeviceVersionListener.onGetLastDeviceVersionServerError();
        }
    }
}
