package com.dranotor.bookflight.models.registerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the ResultObject inside RegisterResponse. Keys are matched exactly as given in
 * SerializedName, including case, so a server key such as "cellPhone" would leave the field null.
 */
public class RegisterResultObject {

    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("CellPhone")
    @Expose
    private String cellPhone;
    /**
     * Object-typed fields keep whatever JSON type arrives. A JSON object becomes a map, and a
     * number becomes a Double. Callers must check the runtime type before casting.
     */
    @SerializedName("TellPhone")
    @Expose
    private Object tellPhone;
    @SerializedName("FirstName")
    @Expose
    private Object firstName;
    @SerializedName("LastName")
    @Expose
    private Object lastName;
    /**
     * Both password fields are plain Strings taken as-is from the reply. Nothing here checks that
     * they match.
     */
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("ConfirmPassword")
    @Expose
    private String confirmPassword;
    /**
     * The Integer fields stay null when the key is absent. Unboxing them without a null check
     * throws NullPointerException.
     */
    @SerializedName("RequesterType")
    @Expose
    private Integer requesterType;
    @SerializedName("Title")
    @Expose
    private Object title;
    @SerializedName("UserName")
    @Expose
    private Object userName;
    @SerializedName("OfficeName")
    @Expose
    private Object officeName;
    @SerializedName("UserType")
    @Expose
    private Integer userType;
    @SerializedName("ResellerCode")
    @Expose
    private Object resellerCode;
    @SerializedName("UserExtraProperties")
    @Expose
    private Object userExtraProperties;
    @SerializedName("UserAgencyInfo")
    @Expose
    private Object userAgencyInfo;
    /**
     * userInfo is filled by Gson like the other fields, but this class has no getter or setter for
     * it.
     */
    @SerializedName("UserInfo")
    @Expose
    private Object userInfo;
    /**
     * Its accessors come first in the class, but field order here has no effect on JSON parsing.
     */
    @SerializedName("PushNotifUserToken")
    @Expose
    private String pushNotifUserToken;
    /**
     * Static, so Gson skips it. The class does not implement Serializable.
     */
    private static final long serialVersionUID = -4212612095262106337L;

    /**
     * @return The pushNotifUserToken
     */
    public String getPushNotifUserToken() {
        return pushNotifUserToken;
    }

    /**
     * @param pushNotifUserToken The PushNotifUserToken
     */
    public void setPushNotifUserToken(String pushNotifUserToken) {
        this.pushNotifUserToken = pushNotifUserToken;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The cellPhone
     */
    public String getCellPhone() {
        return cellPhone;
    }

    /**
     * @param cellPhone The CellPhone
     */
    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * @return The tellPhone
     */
    public Object getTellPhone() {
        return tellPhone;
    }

    /**
     * @param tellPhone The TellPhone
     */
    public void setTellPhone(Object tellPhone) {
        this.tellPhone = tellPhone;
    }

    /**
     * @return The firstName
     */
    public Object getFirstName() {
        return firstName;
    }

    /**
     * @param firstName The FirstName
     */
    public void setFirstName(Object firstName) {
        this.firstName = firstName;
    }

    /**
     * @return The lastName
     */
    public Object getLastName() {
        return lastName;
    }

    /**
     * @param lastName The LastName
     */
    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The Password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The confirmPassword
     */
    public String getConfirmPassword() {
        return confirmPassword;
    }

    /**
     * @param confirmPassword The ConfirmPassword
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    /**
     * @return The requesterType
     */
    public Integer getRequesterType() {
        return requesterType;
    }

    /**
     * @param requesterType The RequesterType
     */
    public void setRequesterType(Integer requesterType) {
        this.requesterType = requesterType;
    }

    /**
     * @return The title
     */
    public Object getTitle() {
        return title;
    }

    /**
     * @param title The Title
     */
    public void setTitle(Object title) {
        this.title = title;
    }

    /**
     * @return The userName
     */
    public Object getUserName() {
        return userName;
    }

    /**
     * @param userName The UserName
     */
    public void setUserName(Object userName) {
        this.userName = userName;
    }

    /**
     * @return The officeName
     */
    public Object getOfficeName() {
        return officeName;
    }

    /**
     * @param officeName The OfficeName
     */
    public void setOfficeName(Object officeName) {
        this.officeName = officeName;
    }

    /**
     * @return The userType
     */
    public Integer getUserType() {
        return userType;
    }

    /**
     * @param userType The UserType
     */
    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * @return The resellerCode
     */
    public Object getResellerCode() {
        return resellerCode;
    }

    /**
     * @param resellerCode The ResellerCode
     */
    public void setResellerCode(Object resellerCode) {
        this.resellerCode = resellerCode;
    }

    /**
     * @return The userExtraProperties
     */
    public Object getUserExtraProperties() {
        return userExtraProperties;
    }

    /**
     * @param userExtraProperties The UserExtraProperties
     */
    public void setUserExtraProperties(Object userExtraProperties) {
        this.userExtraProperties = userExtraProperties;
    }

    /**
     * @return The userAgencyInfo
     */
    public Object getUserAgencyInfo() {
        return userAgencyInfo;
    }

    /**
     * @param userAgencyInfo The UserAgencyInfo
     */
    public void setUserAgencyInfo(Object userAgencyInfo) {
        this.userAgencyInfo = userAgencyInfo;
    }


}
