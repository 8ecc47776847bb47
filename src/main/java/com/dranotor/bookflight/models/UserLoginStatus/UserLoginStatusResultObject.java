/*
 * Gson model for the result payload inside UserLoginStatusResponse. It carries the user name,
 * authentication and registration flags, backup telephones, an untyped settings value, an account
 * balance and a nested User. Fields map from capitalized JSON keys through @SerializedName. The
 * accessors only read and write fields and apply no checks.
 */
package com.dranotor.bookflight.models.UserLoginStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoginStatusResultObject implements Serializable {
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("IsAuthenticated")
    @Expose
    private Boolean isAuthenticated;
    @SerializedName("UserMustBeRegister")
    @Expose
    private Boolean userMustBeRegister;
    @SerializedName("FakeResellerActived")
    @Expose
    private Boolean fakeResellerActived;
    @SerializedName("BackupTelephones")
    @Expose
    private String backupTelephones;
    /**
     * Declared as Object, so Gson fills it with generic structures such as maps, lists, strings,
     * doubles or booleans, depending on the JSON shape; callers must cast or inspect it.
     */
    @SerializedName("LoginRequiredFieldsSetting")
    @Expose
    private Object loginRequiredFieldsSetting;
    /**
     * Unlike the Boolean fields, this is a primitive long, so a missing key leaves 0 instead of
     * null, and a zero balance cannot be told apart from an absent one.
     */
    @SerializedName("UserAccountBalance")
    @Expose
    private long userAccountBalance;
    @SerializedName("User")
    @Expose
    private User user;
    private final static long serialVersionUID = 6142150638821714798L;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(Boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public Boolean getUserMustBeRegister() {
        return userMustBeRegister;
    }

    public void setUserMustBeRegister(Boolean userMustBeRegister) {
        this.userMustBeRegister = userMustBeRegister;
    }

    public String getBackupTelephones() {
        return backupTelephones;
    }

    public void setBackupTelephones(String backupTelephones) {
        this.backupTelephones = backupTelephones;
    }

    public Object getLoginRequiredFieldsSetting() {
        return loginRequiredFieldsSetting;
    }

    public void setLoginRequiredFieldsSetting(Object loginRequiredFieldsSetting) {
        this.loginRequiredFieldsSetting = loginRequiredFieldsSetting;
    }

    public long getUserAccountBalance() {
        return userAccountBalance;
    }

    public void setUserAccountBalance(long userAccountBalance) {
        this.userAccountBalance = userAccountBalance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Boolean getFakeResellerActived() {
        return fakeResellerActived;
    }

    public void setFakeResellerActived(Boolean fakeResellerActived) {
        this.fakeResellerActived = fakeResellerActived;
    }
}
