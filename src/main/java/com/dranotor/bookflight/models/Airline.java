package com.dranotor.bookflight.models;

/**
 * One airline code with its display name. The adapters build these from the stored airline name
 * lists and look names up by code.
 */
public class Airline {

    private String airline_code;
    private String airline_name;

    public String getAirline_code() {
        return airline_code;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }
}
