package com.dranotor.bookflight.models.voice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the voice booking call: the text recognised from the user's speech.
 */
public class ChangeVoiceMassageToDbModelRequestModel {

    @SerializedName("Text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
