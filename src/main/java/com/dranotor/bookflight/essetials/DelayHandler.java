package com.dranotor.bookflight.essetials;

import android.os.Handler;
import android.os.Looper;

/**
 * Debounces typed search text: each startDelay cancels the pending one, and only text left
 * unchanged for DELAY_MILLIS reaches the listener, on the main thread.
 */
public class DelayHandler {
    private static final long DELAY_MILLIS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnDelayCompletedListener onDelayCompletedListener;
    private Runnable pending;

    public void setOnDelayCompletedListener(OnDelayCompletedListener onDelayCompletedListener) {
        this.onDelayCompletedListener = onDelayCompletedListener;
    }

    public void startDelay(final String text) {
        if (pending != null)
            handler.removeCallbacks(pending);
        pending = () -> {
            pending = null;
            if (onDelayCompletedListener != null)
                onDelayCompletedListener.onDelayCompleted(text);
        };
        handler.postDelayed(pending, DELAY_MILLIS);
    }

    /**
     * Drops the pending text, if any, so it never reaches the listener.
     */
    public void cancel() {
        if (pending != null)
            handler.removeCallbacks(pending);
        pending = null;
    }

    public interface OnDelayCompletedListener {
        void onDelayCompleted(String text);
    }
}
