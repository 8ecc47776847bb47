/*
 * Runs the start screen: it shows an animated GIF and asks the server for the latest version. Once
 * that answer and a 3.1-second timer after first window focus have both arrived, it walks a fixed
 * chain of four data steps: domestic airports, international airports, domestic airline names,
 * international airline names. Each step uses the copy held by SharedPrefManager if present,
 * otherwise downloads it, and the matching success callback resumes the chain at the next step.
 * Five boolean flags record progress, and gotoMain leaves only when all are set; any failed
 * request shows an indefinite snackbar whose retry button reissues that same request.
 */
package activity.splash;

import activity.MainActivity;
import activity.splash.callbacks.OnSplashCheckLastVersionListener;
import activity.splash.callbacks.OnSplashGetDomesticAirlineNamesListener;
import activity.splash.callbacks.OnSplashGetDomesticAirportsListener;
import activity.splash.callbacks.OnSplashGetInternationalAirlineNamesListener;
import activity.splash.callbacks.OnSplashGetInternationalAirportListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dranotor.bookflight.activities.UpdateActivity;
import com.dranotor.bookflight.customView.SnackController;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.version.VersionCheckResponse;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import ir.bahamro.R;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity implements
        OnSplashCheckLastVersionListener,
        OnSplashGetDomesticAirportsListener,
        OnSplashGetInternationalAirportListener,
        OnSplashGetDomesticAirlineNamesListener,
        OnSplashGetInternationalAirlineNamesListener {

    private final String TAG = SplashActivity.class.getSimpleName();

    private SharedPrefManager sharedPrefManager;

    /**
     * Stays null until the first successful version check; check() refuses to start the chain
     * while it is null, and gotoMain reads it when choosing the next screen.
     */
    private VersionCheckResponse version = null;

    /**
     * Created lazily by refreshSplashNetworkUtils, with this activity registered for every
     * callback role.
     */
    private SplashNetworkUtils splashNetworkUtils;

    /**
     * Each of these five flags becomes true when its step is satisfied, from the cache or a
     * finished download; gotoMain requires all five.
     */
    private boolean isDomesticAirportsExisted = false;
    private boolean isInternationalAirportsExisted = false;
    private boolean isCheckVersionDone = false;
    private boolean isDomesticAirlineNamesExisted = false;
    private boolean isInternationalAirlineNamesExisted = false;
    /**
     * True until the splash timer fires, so a version answer that arrives early cannot start the
     * chain before the minimum splash time has passed.
     */
    private boolean lock = true;

    private Timer splashTimer;

    /**
     * Snackbar type codes: 1 shows only the message, while 2 to 6 each map in doSnackBarAction to
     * the request that the retry button reissues.
     */
    private final int SNACK_BAR_NO_ACTION = 1;
    private final int SNACK_BAR_CHECK_VERSION_ACTION = 2;
    private final int SNACK_BAR_GET_DOMESTIC_AIRPORTS_VERSION = 3;
    private final int SNACK_BAR_GET_INTERNATIONAL_AIRPORTS_VERSION = 4;
    private final int SNACK_BAR_GET_DOMESTIC_AIRLINE_NAMES_VERSION = 5;
    private final int SNACK_BAR_GET_INTERNATIONAL_AIRLINE_NAMES_VERSION = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindGifSplash();
        sharedPrefManager = new SharedPrefManager(this);
        refreshSplashNetworkUtils();
        // Starts the whole flow; the answer comes back through onCheckLastVersionSuccess, Failed
        // or ServerError.
        checkLastDeviceVersion();
    }


    private void bindGifSplash() {
        GifImageView gifSplash = findViewById(R.id.image_splash);
        // The stream is closed by try-with-resources, and any exception is swallowed, so a missing
        // or unreadable asset leaves the image still but does not stop startup.
        try (InputStream splashStream = getAssets().open("splash.gif")) {
            gifSplash.setBytes(IOUtils.toByteArray(splashStream));
            gifSplash.startAnimation();
        } catch (Exception ignored) {
        }
    }

    private void setUpNetWorkUtils() {
        splashNetworkUtils = new SplashNetworkUtils(getApplicationContext());
        // Registering this activity for all five listener types makes the callback methods below
        // the only route by which request results return.
        splashNetworkUtils.setOnCheckLastVersionListener(this);
        splashNetworkUtils.setOnGetDomesticAirportsListener(this);
        splashNetworkUtils.setOnGetInternationalAirportListener(this);
        splashNetworkUtils.setOnGetDomesticAirlineNamesListener(this);
        splashNetworkUtils.setOnGetInternationalAirlineNamesListener(this);
    }

    /**
     * Third step of the chain. If names are cached it fires the timestamp request without waiting
     * for it and goes straight to step four; otherwise onGetDomesticAirlineNameSuccess continues
     * once the download finishes.
     */
    private void checkForDomesticAirlineNames() {
        Log.d(TAG, "checkForDomesticAirlineNames: ");
        refreshSplashNetworkUtils();
        if (isDomesticAirlineNamesExisted()) {
            splashNetworkUtils.getDomesticAirlineNamesTimeStamp();
            isDomesticAirlineNamesExisted = true;
            checkForInternationalAirlineNames();
        } else splashNetworkUtils.getDomesticAirlineNames();
    }

    /**
     * Last step: the cached path calls gotoMain directly, while the download path reaches it
     * through onGetInternationalAirlineNameSuccess.
     */
    private void checkForInternationalAirlineNames() {
        Log.d(TAG, "checkForInternationalAirlineNames: ");
        refreshSplashNetworkUtils();
        if (isInternationalAirlineNameExisted()) {
            splashNetworkUtils.getInternationalAirlineNamesTimeStamp();
            isInternationalAirlineNamesExisted = true;
            gotoMain();
        } else {
            isInternationalAirlineNamesExisted = false;
            splashNetworkUtils.getInternationalAirlineNames();
        }
    }

    private boolean isInternationalAirlineNameExisted() {
        return sharedPrefManager.isInternationalAirlineNameExisted();
    }

    private boolean isDomesticAirlineNamesExisted() {
        return sharedPrefManager.isDomesticAirlineNameExisted();
    }

    /**
     * Second step: the cached path continues at once to the domestic airline names, while the
     * download path continues from onGetInternationalAirportsSuccess.
     */
    private void checkForInternationalAirports() {
        Log.d(TAG, "checkForInternationalAirports ");
        refreshSplashNetworkUtils();
        if (isInternationalAirportsExisted()) {
            splashNetworkUtils.getInternationalAirportsTimeStamp();
            isInternationalAirportsExisted = true;
            checkForDomesticAirlineNames();
        } else {
            isInternationalAirportsExisted = false;
            splashNetworkUtils.getInternationalAirports();
        }
    }

    private boolean isInternationalAirportsExisted() {
        Log.d(TAG, "isInternationalAirportsExisted ");
        // Any stored value other than this marker string counts as cached data.
        return !sharedPrefManager.getInternationalAirports().equals("DOMESTIC_AIRLINE_NAME_IS_EMPTY");
    }

    /**
     * First step of the chain, started only from check(). Unlike the later steps, it shows a
     * message-only snackbar before downloading.
     */
    private void checkForDomesticAirports() {
        Log.d(TAG, "checkForDomesticAirports ");
        refreshSplashNetworkUtils();
        if (isDomesticAirportsExisted()) {
            splashNetworkUtils.getDomesticAirportsTimeStamp();
            isDomesticAirportsExisted = true;
            checkForInternationalAirports();
        } else {
            showSnackBar(getString(R.string.set_defaults), SNACK_BAR_NO_ACTION);
            splashNetworkUtils.getDomesticAirports();
        }
    }

    private boolean isDomesticAirportsExisted() {
        Log.d(TAG, "isDomesticAirportsExisted ");
        return !sharedPrefManager.getDomesticAirports().equals("DOMESTIC_AIRPORT_IS_EMPTY");
    }

    private void checkLastDeviceVersion() {
        Log.d(TAG, "checkLastDeviceVersion ");
        refreshSplashNetworkUtils();
        splashNetworkUtils.getLastDeviceVersion();
    }

    /**
     * Called both from the version callback and from the timer; whichever arrives second finds
     * both conditions met and starts the chain. Example: version arrives at 1 s and returns here
     * because lock is still true; at 3.1 s the timer clears lock and the chain starts. If the
     * version arrives at 5 s instead, the timer's call returns because version is null, and the
     * success callback starts it.
     */
    private void check() {
        // Set on every call, including a timer call made before any version has arrived.
        isCheckVersionDone = true;
        if (version != null && !lock) {
            checkForDomesticAirports();
        }
    }

    /**
     * This is reached from both the cached path and the download callback of the last step, so it
     * rechecks all five flags and only navigates when all are true. A newer server version opens
     * UpdateActivity instead of the home, once the data is stored.
     */
    private void gotoMain() {
        if (
                isDomesticAirportsExisted &&
                        isCheckVersionDone &&
                        isInternationalAirportsExisted &&
                        isDomesticAirlineNamesExisted &&
                        isInternationalAirlineNamesExisted
        ) {
            Intent intent = new Intent(this, MainActivity.class);
            // The update screen is chosen only when the server result object is present and its
            // version number exceeds 102; otherwise the home screen opens.
            if (version.getResultObjectVersion() != null &&
                    version.getResultObjectVersion().getVersion() > 102) {
                intent = new Intent(this, UpdateActivity.class);
                intent.putExtra("update_key", version.getResultObjectVersion());
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            SplashActivity.this.finish();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && splashTimer == null) {
            // The timer is scheduled only the first time focus is gained, so check() is not run
            // again if focus is lost and regained.
            splashTimer = new Timer();
            splashTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the flag change and check(),
                    // which may start requests and show snackbars, are moved onto the UI thread.
                    SplashActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lock = false;
                            check();
                        }
                    });
                }
            }, 3100);
        }
    }

    @Override
    public void onCheckLastVersionSuccess(VersionCheckResponse versionCheckResponse) {
        Log.d(TAG, "onCheckLastVersionSuccess ");
        version = versionCheckResponse;
        check();
    }

    @Override
    public void onCheckLastVersionFailed(String message) {
        Log.d(TAG, "onCheckLastVersionFailed ");
        // Makes sure the helper exists, because the retry action in doSnackBarAction uses
        // splashNetworkUtils without a null check.
        refreshSplashNetworkUtils();
        showSnackBar(message, SNACK_BAR_CHECK_VERSION_ACTION);
    }

    @Override
    public void onCheckLastVersionServerError() {
        Log.d(TAG, "onCheckLastVersionServerError ");
        refreshSplashNetworkUtils();
        showSnackBar(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.",
                SNACK_BAR_CHECK_VERSION_ACTION);
    }

    /**
     * Idempotent: it builds and wires the helper only on the first call, so every step can call it
     * before use.
     */
    private void refreshSplashNetworkUtils() {
        if (splashNetworkUtils == null) setUpNetWorkUtils();
    }

    @Override
    public void onGetDomesticAirportsSuccess() {
        Log.d(TAG, "onGetDomesticAirportsSuccess ");
        // The flag is set before moving on so that the later gotoMain check sees this step as
        // done.
        isDomesticAirportsExisted = true;
        checkForInternationalAirports();
    }

    @Override
    public void onGetDomesticAirportsFailed(String message) {
        Log.d(TAG, "onGetDomesticAirportsFailed ");
        refreshSplashNetworkUtils();
        showSnackBar(message, SNACK_BAR_GET_DOMESTIC_AIRPORTS_VERSION);
    }

    @Override
    public void onGetDomesticAirportsServerError() {
        Log.d(TAG, "onGetDomesticAirportsServerError ");
        refreshSplashNetworkUtils();
        showSnackBar(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.",
                SNACK_BAR_GET_DOMESTIC_AIRPORTS_VERSION);
    }

    @Override
    public void onGetInternationalAirportsSuccess() {
        Log.d(TAG, "onGetInternationalAirportsSuccess ");
        isInternationalAirportsExisted = true;
        checkForDomesticAirlineNames();
    }

    @Override
    public void onGetInternationalAirportsFailed(String message) {
        Log.d(TAG, "onGetInternationalAirportsFailed ");
        refreshSplashNetworkUtils();
        showSnackBar(message, SNACK_BAR_GET_INTERNATIONAL_AIRPORTS_VERSION);
    }

    @Override
    public void onGetInternationalAirportsServerError() {
        Log.d(TAG, "onGetInternationalAirportsServerError ");
        refreshSplashNetworkUtils();
        showSnackBar(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.",
                SNACK_BAR_GET_INTERNATIONAL_AIRPORTS_VERSION);
    }

    /**
     * Routes message-only notices and retryable failures; a code outside 1 to 6 shows nothing.
     */
    private void showSnackBar(String message, int snackBarType) {
        Log.d(TAG, "showSnackBar ");
        switch (snackBarType) {
            case SNACK_BAR_NO_ACTION:
                showNoActionSnackBar(message);
                break;
            case SNACK_BAR_CHECK_VERSION_ACTION:
            case SNACK_BAR_GET_DOMESTIC_AIRPORTS_VERSION:
            case SNACK_BAR_GET_INTERNATIONAL_AIRPORTS_VERSION:
            case SNACK_BAR_GET_DOMESTIC_AIRLINE_NAMES_VERSION:
            case SNACK_BAR_GET_INTERNATIONAL_AIRLINE_NAMES_VERSION:
                showActionSnackBar(message, snackBarType);
                break;
        }
    }

    /**
     * The snackbar stays until retry is pressed; the click reissues the failed request and then
     * dismisses the shared SnackController snackbar.
     */
    private void showActionSnackBar(String message, final int actionType) {
        SnackController
                .getInstance()
                .init(this, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.retry_connection), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doSnackBarAction(actionType);
                        SnackController.getInstance().dismiss();
                    }
                })
                .showSnackBar();
    }

    /**
     * Only the failed request is repeated; its callbacks then resume the chain from that step. A
     * retried version check goes through check() again.
     */
    private void doSnackBarAction(int actionType) {
        switch (actionType) {
            case SNACK_BAR_CHECK_VERSION_ACTION:
                splashNetworkUtils.getLastDeviceVersion();
                break;
            case SNACK_BAR_GET_DOMESTIC_AIRPORTS_VERSION:
                splashNetworkUtils.getDomesticAirports();
                break;
            case SNACK_BAR_GET_INTERNATIONAL_AIRPORTS_VERSION:
                splashNetworkUtils.getInternationalAirports();
                break;
            case SNACK_BAR_GET_DOMESTIC_AIRLINE_NAMES_VERSION:
                splashNetworkUtils.getDomesticAirlineNames();
                break;
            case SNACK_BAR_GET_INTERNATIONAL_AIRLINE_NAMES_VERSION:
                splashNetworkUtils.getInternationalAirlineNames();
                break;
        }
    }

    private void showNoActionSnackBar(String message) {
        Log.d(TAG, "showNoActionSnackBar ");
        SnackController
                .getInstance()
                .init(SplashActivity.this, message, Snackbar.LENGTH_INDEFINITE)
                .showSnackBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending timer task from calling check() after the activity is gone.
        if (splashTimer != null) splashTimer.cancel();
        refreshSplashNetworkUtils();
        // The refresh above guarantees the helper is non-null here even if it was never created,
        // before its listener references are cleared.
        splashNetworkUtils.setListenersToNull();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The instance ID is fetched on every resume, and a successful result is only logged, not
        // stored.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "onComplete token received");
                            Log.d(TAG, "onComplete " + task.getResult().getId());
                        }
                    }
                });

    }

    @Override
    public void onGetDomesticAirlineNameSuccess() {
        Log.d(TAG, "onGetDomesticAirlineNameSuccess: ");
        isDomesticAirlineNamesExisted = true;
        checkForInternationalAirlineNames();
    }

    @Override
    public void onGetDomesticAirlineNameFailed(String message) {
        Log.d(TAG, "onGetDomesticAirlineNameFailed: ");
        refreshSplashNetworkUtils();
        // Clearing the flag keeps gotoMain from passing on a value left over from an earlier
        // attempt.
        isDomesticAirlineNamesExisted = false;
        // Calls showActionSnackBar directly; this has the same effect as showSnackBar with this
        // type code.
        showActionSnackBar(message, SNACK_BAR_GET_DOMESTIC_AIRLINE_NAMES_VERSION);
    }

    @Override
    public void onGetDomesticAirlineNameServerError() {
        Log.d(TAG, "onGetDomesticAirlineNameServerError: ");
        refreshSplashNetworkUtils();
        isDomesticAirlineNamesExisted = false;
        showSnackBar(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.",
                SNACK_BAR_GET_DOMESTIC_AIRLINE_NAMES_VERSION);
    }

    @Override
    public void onGetInternationalAirlineNameSuccess() {
        Log.d(TAG, "onGetInternationalAirlineNameSuccess: ");
        // Completing the last download is one of the two ways the chain reaches gotoMain, which
        // still rechecks every flag.
        isInternationalAirlineNamesExisted = true;
        gotoMain();
    }

    @Override
    public void onGetInternationalAirlineNameFailed(String message) {
        Log.d(TAG, "onGetInternationalAirlineNameFailed: ");
        refreshSplashNetworkUtils();
        isInternationalAirlineNamesExisted = false;
        showSnackBar(message, SNACK_BAR_GET_INTERNATIONAL_AIRLINE_NAMES_VERSION);
    }

    @Override
    public void onGetInternationalAirlineNameServerError() {
        Log.d(TAG, "onGetInternationalAirlineNameServerError: ");
        refreshSplashNetworkUtils();
        // The server-error path resets the flag and offers the same retry as a failed request.
        isInternationalAirlineNamesExisted = false;
        showSnackBar(" با عرض پوزش، سرور در حال حاضر قادر به پاسخگویی نیست.",
                SNACK_BAR_GET_INTERNATIONAL_AIRLINE_NAMES_VERSION);
    }
}
