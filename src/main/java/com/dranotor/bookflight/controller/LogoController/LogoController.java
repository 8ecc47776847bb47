/*
 * Forwards a received logo map, or a failure, straight to the static listener in LogoProvider; a
 * listener must be set before either method is called.
 */
package com.dranotor.bookflight.controller.LogoController;

import java.util.HashMap;

public class LogoController {
    public static void analyzeLogoRecieved(HashMap<String, String> logos) {
        LogoProvider.onLogosListener.onLogosReceived(logos);
    }

    public static void analyzeLogoFailure() {
        LogoProvider.onLogosListener.onLogosFailure();
    }
}
