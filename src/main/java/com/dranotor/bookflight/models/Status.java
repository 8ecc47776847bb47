/*
 * Two public strings, status and message, both null until assigned.
 */
package com.dranotor.bookflight.models;

public class Status {

    public String status;
    public String message;
}
