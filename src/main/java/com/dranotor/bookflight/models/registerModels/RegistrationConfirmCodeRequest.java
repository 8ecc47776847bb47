/*
 * Carries an idToken and a code as public fields, which Gson writes under the JSON keys idToken
 * and code.
 */
package com.dranotor.bookflight.models.registerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegistrationConfirmCodeRequest implements Serializable {

    @SerializedName("idToken")
    @Expose
    public String idToken;
    @SerializedName("code")
    @Expose
    public String code;
}
