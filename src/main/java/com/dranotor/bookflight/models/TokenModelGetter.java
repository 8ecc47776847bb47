package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token endpoint (BASE_API + "gettoken", a password grant): the bearer token the app
 * stores and sends on later calls, its type and lifetime, and the user it was issued to. The keys
 * are the lower-case OAuth names, unlike the PascalCase API models.
 */
public class TokenModelGetter {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    /**
     * Lifetime in seconds.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expiresIn;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
