package com.dranotor.bookflight.models;

import java.io.Serializable;

/**
 * A city the user can fly from or to: its airport code, its Persian name and the reservation type
 * it belongs to (1 domestic, 2 international). UserData keeps the chosen origin and destination as
 * City, and SelectCity returns one in the "City" extra, hence Serializable.
 */
public class City implements Serializable {

    private static final long serialVersionUID = 3470936551822791853L;

    private String code;
    private String name;
    private int type;
    /**
     * True for a code that stands for several airports of one city, so the search covers all of
     * them. Starts false.
     */
    private boolean multiEndPoint;

    public City(String code, String name, int type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isMultiEndPoint() {
        return multiEndPoint;
    }

    public void setMultiEndPoint(boolean multiEndPoint) {
        this.multiEndPoint = multiEndPoint;
    }

    /**
     * The name, as the details title and SelectCity's list show a City.
     */
    @Override
    public String toString() {
        return name;
    }
}
