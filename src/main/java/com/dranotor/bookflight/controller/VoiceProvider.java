/*
 * Sends a text request to the voice service and keeps the VoiceListener that VoiceController
 * notifies. The request text is wrapped in a ChangeVoiceMassageToDbModelRequestModel before
 * RetrofitRequests.voiceProcess is called.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.voice.ChangeVoiceMassageToDbModelRequestModel;
import com.dranotor.bookflight.models.voice.FlightVoiceResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class VoiceProvider {


    /**
     * Public and static, so it can be assigned directly as well as through setVoiceListener; one
     * listener serves every instance.
     */
    public static VoiceListener voiceListener;

    public void sendVoice(Context context, String request) {
        // Uses changeUrlVoice with a full base address instead of the relative paths passed to
        // changeUrl elsewhere.
        ApiClient.changeUrlVoice("http://voice.example/api/");
        ChangeVoiceMassageToDbModelRequestModel changeVoice = new ChangeVoiceMassageToDbModelRequestModel();
        changeVoice.setText(request);
        RetrofitRequests.getInstance(context).voiceProcess(changeVoice);
    }

    public VoiceListener getVoiceListener() {
        return voiceListener;
    }

    public void setVoiceListener(VoiceListener voiceListener) {
        VoiceProvider.voiceListener = voiceListener;
    }


    public interface VoiceListener {
        void onVoiceResponse(FlightVoiceResponse voiceResponse);

        void onVoiceFailed(String error);
    }
}
