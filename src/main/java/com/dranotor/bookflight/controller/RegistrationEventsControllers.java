/*
 * Holds the hooks that RegisterController.AnalyzeRegister runs after a successful registration, in
 * the order setAdjustEvent, setMetrixEvent, setFabricEvent, before any listener hears of it.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.registerModels.RegisterResponse;

public final class RegistrationEventsControllers {

    public static void setAdjustEvent() {
    }

    public static void setMetrixEvent(RegisterResponse registerByMobileResponse) {
    }

    public static void setFabricEvent(RegisterResponse registerResponse) {
        // The result object can be null, so it is checked before the cell phone and e-mail are
        // read.
        if (registerResponse.getResultObject() != null) {
            String phoneNb = registerResponse.getResultObject().getCellPhone();
            String email = registerResponse.getResultObject().getEmail();

        }

    }
}
