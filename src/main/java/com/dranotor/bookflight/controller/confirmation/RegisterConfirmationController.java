/*
 * Maps the outcome of a registration code check, or of a code resend, onto the listener held
 * statically by RegisterConfirmationProvider. When no listener is set, each method does nothing.
 */
package com.dranotor.bookflight.controller.confirmation;

import com.dranotor.bookflight.models.BaseResponse;

public class RegisterConfirmationController {
    public static void analyzeRegisterConfirmationResponse(BaseResponse baseResponse,int requestType) {
        RegisterConfirmationProvider provider = new RegisterConfirmationProvider();
        RegisterConfirmationProvider.RegisterConfirmationListener listener = provider.getListener();
        if(listener != null) {
            // When HasError is true the request type is ignored, and both kinds report through
            // onRegisterConfirmationFailed with the response's message text.
            if(!baseResponse.getHasError()) {
                // requestType 1 marks a code confirmation. Any other value, for example 2, is
                // treated as a resend and goes to onRegisterResendConfirmationSuccess.
                if(requestType == 1) {
                    listener.onRegisterConfirmationSuccess(baseResponse);
                } else {
                    listener.onRegisterResendConfirmationSuccess(baseResponse);
                }
            }
        else
            listener.onRegisterConfirmationFailed(baseResponse.getMessageText());
        }
    }

    public static void analyzeRegisterConfirmationFailed(String message) {
        RegisterConfirmationProvider provider = new RegisterConfirmationProvider();
        RegisterConfirmationProvider.RegisterConfirmationListener listener = provider.getListener();
        if(listener != null) {
            listener.onRegisterConfirmationFailed(message);
        }
    }

    public static void analyzeRegisterConfirmationServerError() {
        RegisterConfirmationProvider provider = new RegisterConfirmationProvider();
        RegisterConfirmationProvider.RegisterConfirmationListener listener = provider.getListener();
        if(listener != null) {
            listener.onRegisterConfirmationServerError();
        }
    }
}
