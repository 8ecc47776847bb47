/*
 * Turns a bind to TimerService into a callback. createServiceConnection builds the
 * ServiceConnection that is passed to bindService. When the system connects it, the binder is
 * cast, the TimerService instance is stored, and the registered listener receives it. The listener
 * must be set before the connection completes, because it is notified only once, at connect time.
 */
package com.dranotor.bookflight.serviceutils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.dranotor.bookflight.serviceutils.services.TimerService;

public class ServiceBinder {


    private TimerService timerService;
    private OnTimerServiceCreationListener onTimerServiceCreationListener;
    private ServiceConnection timerServiceConnection;



    private final String TAG = "ServiceBinder";

    public ServiceBinder() {
    }


    public ServiceConnection createServiceConnection() {
      timerServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {

                Log.d(TAG,"onServiceConnected ");
                // This cast throws ClassCastException if the connection is bound to any service
                // other than TimerService.
                TimerService.TimerServiceBinder timerServiceBinder = (TimerService.TimerServiceBinder) iBinder;
                timerService = timerServiceBinder.getTimerServiceInstance();


                if (onTimerServiceCreationListener != null)
                    onTimerServiceCreationListener.onTimerServiceCreated(timerService);
            }


            @Override
            public void onServiceDisconnected(final ComponentName componentName) {


            }

        };

        return timerServiceConnection;

    }



    public void setOnTimerServiceCreationListener(OnTimerServiceCreationListener onTimerServiceCreationListener) {
        this.onTimerServiceCreationListener = onTimerServiceCreationListener;
    }



    public interface OnTimerServiceCreationListener {

        void onTimerServiceCreated(TimerService locationService);
    }
}
