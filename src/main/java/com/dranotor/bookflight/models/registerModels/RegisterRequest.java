/*
 * Plain data that Gson turns into the registration body, filled either by the six-argument
 * constructor or field by field through the setters. Fields never set stay null, and this class
 * checks nothing, such as whether the two passwords match.
 */
package com.dranotor.bookflight.models.registerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the registration call. The e-mail form fills every field through the constructor; the
 * mobile form leaves Email out and uses the phone number as the user name. UserId carries the
 * device's push token.
 */
public class RegisterRequest {

    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("CellPhone")
    @Expose
    private String cellPhone;
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * Held as given and never compared with Password here.
     */
    @SerializedName("ConfirmPassword")
    @Expose
    private String confirmPassword;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("UserName")
    @Expose
    private String userName;

    /**
     * Leaves every field null for the setter path, where Email is simply never set.
     */
    public RegisterRequest() {
    }

    /**
     * The order is email, phone, password, confirmation, push token, user name; all six are
     * Strings, so two swapped arguments still compile and send the wrong values.
     */
    public RegisterRequest(String email, String cellPhone, String password, String confirmPassword,
                           String userId, String userName) {
        this.email = email;
        this.cellPhone = cellPhone;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.userId = userId;
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
