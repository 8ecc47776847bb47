/*
 * Runs a countdown of about five minutes on the thread that starts it. When the count expires, it
 * opens AvailableTimeOutActivity if the app is in the foreground; otherwise it leaves a timeout
 * flag set in SharedPrefManager. startAvailableTimer runs from onStartCommand, or a bound client
 * can call it through TimerServiceBinder. It registers the service as an observer of the process
 * lifecycle and posts a Runnable that reschedules itself every second. The lifecycle callbacks
 * keep the foreground flag that the expiry step reads up to date, and onDestroy unregisters the
 * observer and drops pending ticks.
 */
package com.dranotor.bookflight.serviceutils.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dranotor.bookflight.activities.AvailableTimeOutActivity;
import com.dranotor.bookflight.essetials.SharedPrefManager;

public class TimerService extends Service implements LifecycleObserver {

    private static final String TAG = "TimerService";


    private Handler handler;

    /**
     * Each use divides this value by 20, so ticks are 20000 / 20 = 1000 ms apart.
     */
    private final long ONE_SECOND_IN_MILLIS = 20000;
    private final long AVAILABLE_TIMEOUT_PERIOD = 5000;
    /**
     * The value is 5000 only until startAvailableTimer resets it to 300. After that,
     * getRemainingAvailableTime returns the number of ticks left.
     */
    int remainingAvailableTime = (int) AVAILABLE_TIMEOUT_PERIOD;

    private IBinder mIBinder = new TimerServiceBinder();

    public class TimerServiceBinder extends Binder {
        public TimerService getTimerServiceInstance() {
            return TimerService.this;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d(TAG,"onStartCommand ");
        startAvailableTimer();
        // With START_NOT_STICKY, if the system kills the process, the service is not recreated and
        // the countdown is lost rather than restarted.
        return START_NOT_STICKY;
    }


    public int getRemainingAvailableTime() {
        return remainingAvailableTime;
    }



    public TimerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mIBinder;
    }


    public void startAvailableTimer() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The count is 300 ticks of 1000 ms each. The runnable reaches 0 at about 300 s and fires
        // the timeout on the next tick, about 301 s after the start.
        remainingAvailableTime = 300;
        // A new search restarts the count; the previous countdown must not keep running beside it.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // new Handler() binds to the calling thread's Looper, so that thread must have one. The
        // runnable reads this field on each tick, so it always posts through the newest handler.
        handler = new Handler();

        Runnable timerRunnable = new Runnable() {
            @Override
            public void run() {
                if (remainingAvailableTime != 0) {
                    Log.d(TAG, "run " + getRemainingAvailableTime());

                    remainingAvailableTime--;
                    handler.postDelayed(this, ONE_SECOND_IN_MILLIS/20);

                } else {

                    startAvailableTimeOutActivity();
                    stopSelf();
                    handler.removeCallbacksAndMessages(null);
                }
            }
        };

        handler.postDelayed(timerRunnable, ONE_SECOND_IN_MILLIS/20);
    }

    private void startAvailableTimeOutActivity() {
        SharedPrefManager prefManager = new SharedPrefManager(this);
        prefManager.setIsAvailableTimeoutReached(true);

        // The flag set just above stays true only while the app is in the background. In the
        // foreground, the flag is cleared and the activity opens at once.
        if (prefManager.getIsAppForGround()) {
            prefManager.setIsAvailableTimeoutReached(false);
            Intent intent = new Intent(TimerService.this, AvailableTimeOutActivity.class);

            // Starting an activity from a Service context, rather than from an Activity, requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }


    }


    /**
     * Leaves the handler alone until startAvailableTimer has run, since it is null before that.
     */
    public void cancelAvailableTimer() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        stopSelf();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Log.d(TAG,"onResume ");
        // app moved to foreground

        new SharedPrefManager(TimerService.this).setIsAppInForeGround(true);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

        Log.d(TAG,"onStop ");
        SharedPrefManager prefManager= new SharedPrefManager(TimerService.this);
        prefManager.setIsAppInForeGround(false);
        // When the app goes to the background, any pending timeout flag is cleared along with the
        // foreground flag.
        prefManager.setIsAvailableTimeoutReached(false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy ");
        // The observer is removed here because startAvailableTimer is where it is added.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        cancelAvailableTimer();
        new SharedPrefManager(TimerService.this).setIsAppInForeGround(false);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        Log.d(TAG,"onCreate ");

    }
}
