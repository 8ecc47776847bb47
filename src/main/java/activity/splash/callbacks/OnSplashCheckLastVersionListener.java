/*
 * Reports a version check result: response data on success, an error message on failure, or a bare
 * server-error signal.
 */
package activity.splash.callbacks;

import com.dranotor.bookflight.models.version.VersionCheckResponse;

public interface OnSplashCheckLastVersionListener {
    void onCheckLastVersionSuccess(VersionCheckResponse data);
    void onCheckLastVersionFailed(String error);
    void onCheckLastVersionServerError();
}
