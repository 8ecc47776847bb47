package com.dranotor.bookflight.models.voice;

import com.dranotor.bookflight.models.BaseResponse;

/**
 * Reply of the voice booking call. The app passes it on whole and reads only the common reply
 * fields.
 */
public class FlightVoiceResponse extends BaseResponse {
}
