package com.dranotor.bookflight.essetials;

/**
 * Stands for a network operation that completes on its own; a screen that waits for one
 * (RegisterConfirmationActivity) implements OnNetworkSimulatorListener and treats the completion
 * like a success reported by the server.
 */
public class NetworkOperationSimulator {

    public interface OnNetworkSimulatorListener {
        void onCompleted(String successMessage);
    }
}
