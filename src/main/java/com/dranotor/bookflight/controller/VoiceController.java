/*
 * Hands a voice result or a failure message to the VoiceListener held in VoiceProvider and does
 * nothing when none is set. The response is forwarded whole, with no check of its content.
 */
package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.models.voice.FlightVoiceResponse;

public class VoiceController {

    public static void analyzeVoiceResponse(FlightVoiceResponse response){
        VoiceProvider.VoiceListener versionCheckResponse = new VoiceProvider().getVoiceListener();

        if (versionCheckResponse != null) {
            versionCheckResponse.onVoiceResponse(response);
        }
    }

    public static void failedVoiceResponse(String message){
        VoiceProvider.VoiceListener versionCheckResponse = new VoiceProvider().getVoiceListener();

        if (versionCheckResponse != null) {
            versionCheckResponse.onVoiceFailed(message);
        }
    }

}
