/*
 * Holds the payload of a balance reply, as Gson reads it from the ResultObject key: the user name,
 * authentication and registration flags, and the account balance. Fields with no modelled shape
 * are typed Object, so Gson fills them with its generic maps, lists, strings or numbers.
 */
package com.dranotor.bookflight.models.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceResultObject {
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("IsAuthenticated")
    @Expose
    private Boolean isAuthenticated;
    @SerializedName("UserMustBeRegister")
    @Expose
    private Boolean userMustBeRegister;
    @SerializedName("LoginRequiredFieldsSetting")
    @Expose
    private Object loginRequiredFieldsSetting;
    /**
     * A primitive long, so a reply without this key leaves 0, which looks the same as a real zero
     * balance. A fractional JSON number here makes Gson fail the parse.
     */
    @SerializedName("UserAccountBalance")
    @Expose
    private long userAccountBalance;
    @SerializedName("User")
    @Expose
    private Object user;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The accessor names drop the "is" prefix while the field keeps it; the JSON key stays
     * IsAuthenticated either way, since it comes from the annotation.
     */
    public Boolean getAuthenticated() {
        return isAuthenticated;
    }

    public void setAuthenticated(Boolean authenticated) {
        isAuthenticated = authenticated;
    }

    public Boolean getUserMustBeRegister() {
        return userMustBeRegister;
    }

    public void setUserMustBeRegister(Boolean userMustBeRegister) {
        this.userMustBeRegister = userMustBeRegister;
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

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }
}
