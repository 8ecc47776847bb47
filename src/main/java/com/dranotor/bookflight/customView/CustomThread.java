package com.dranotor.bookflight.customView;

/**
 * A Thread that carries a FinishedThreadListener, so the work it runs can tell its owner when it
 * is done (the runnable calls getFinishedThreadListener().onFinishThread() on this thread).
 */
public class CustomThread extends Thread {
    private FinishedThreadListener finishedThreadListener;

    public CustomThread(Runnable runnable) {
        super(runnable);
    }

    public FinishedThreadListener getFinishedThreadListener() {
        return finishedThreadListener;
    }

    public void setFinishedThreadListener(FinishedThreadListener finishedThreadListener) {
        this.finishedThreadListener = finishedThreadListener;
    }

    public interface FinishedThreadListener {
        void onFinishThread();
    }
}
