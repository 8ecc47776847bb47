/*
 * Plain holder of public request fields, with no logic or validation.
 */
package com.dranotor.bookflight.models;

public class NewRequest {
    public String token;
    public int calcPrice;
    public int userAN;
    public char system;
    public String requestId;
    public String FCM_Token;
    public String Device;
}
