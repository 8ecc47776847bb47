package com.dranotor.bookflight.models.FilterModels;

import java.util.Objects;

/**
 * One airline in the filter panel: its code, its name (domestic results only) and whether it is
 * ticked. Serializable through CheckedBoxModel, as the list goes into FilterFragment's arguments.
 */
public class FilterAirlineRow extends CheckedBoxModel {

    private static final long serialVersionUID = -7402816693624513378L;

    private String airlineCode;
    private String airlineName;

    public FilterAirlineRow() {
        super(false);
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    /**
     * Rows are equal when they name the same airline, whatever their ticked state, so the flight
     * adapters can remove an unticked row from their selection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterAirlineRow)) return false;
        FilterAirlineRow that = (FilterAirlineRow) o;
        return Objects.equals(airlineCode, that.airlineCode)
                && Objects.equals(airlineName, that.airlineName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(airlineCode, airlineName);
    }
}
