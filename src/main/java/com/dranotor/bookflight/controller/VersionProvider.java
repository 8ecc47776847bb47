/*
 * Keeps one shared version-check listener and sends a new Device model to the server. The listener
 * field is static, so VersionController finds it through any instance. The setter returns this, so
 * setting the listener and calling getLastDeviceVersionAction can be chained on getInstance().
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.version.Device;
import com.dranotor.bookflight.models.version.VersionCheckResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class VersionProvider {
    /**
     * Created eagerly; other instances can still be made with new, and they share the same static
     * listener.
     */
    private static VersionProvider ourInstance = new VersionProvider();
    private static OnGetLastDeviceVersionListener onGetLastDeviceVersionListener;

    public static VersionProvider getInstance() {
        return ourInstance;
    }

    public VersionProvider setOnGetLastDeviceVersionListener(OnGetLastDeviceVersionListener onGetLastDeviceVersionListener) {
        VersionProvider.onGetLastDeviceVersionListener = onGetLastDeviceVersionListener;
        return this;
    }

    public OnGetLastDeviceVersionListener getOnGetLastDeviceVersionListener() {
        return onGetLastDeviceVersionListener;
    }

    public void getLastDeviceVersionAction(Context context) {
        ApiClient.changeUrl("api/account/");
        // The account path is set before the request is issued, and the request carries a freshly
        // built Device.
        RetrofitRequests.getInstance(context).VersionControl(new Device());
    }

    public interface OnGetLastDeviceVersionListener {

        void OnVersionReceived(VersionCheckResponse versionCheckResponse);

        void onGetLastDeviceVersionFailed(String message);

        void onGetLastDeviceVersionServerError();
    }
}
