/*
 * Search filter and paging request sent as JSON through Gson. It holds price and passenger-count
 * ranges, optional flight, route, status and date criteria, and a page number and size. The ranges
 * default to 0 to 0, paging defaults to page 1 of 10, and the open criteria default to null. The
 * accessors only assign and return fields.
 */
package com.dranotor.bookflight.models.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketRequest {

/**
 * These defaults keep the bounds present: a fresh instance serialized with default Gson writes
 * FromTotalPrice 0, ToTotalPrice 0, FromPassengerCount 0, ToPassengerCount 0, PageNumber 1 and
 * PageSize 10, and nothing else.
 */
@SerializedName("FromTotalPrice")
@Expose
private Integer fromTotalPrice = 0;
@SerializedName("ToTotalPrice")
@Expose
private Integer toTotalPrice = 0;
/**
 * Untyped criteria: Gson writes whatever runtime type is assigned, and by default leaves a null
 * field out entirely, so unset criteria never reach the JSON.
 */
@SerializedName("FlightDate")
@Expose
private Object flightDate = null;
@SerializedName("FlightNumber")
@Expose
private Object flightNumber = null;
@SerializedName("Pnr")
@Expose
private Object pnr = null;
@SerializedName("TransporterId")
@Expose
private Object transporterId;
@SerializedName("FromAirportId")
@Expose
private Object fromAirportId;
@SerializedName("ToAirportId")
@Expose
private Object toAirportId;
@SerializedName("FromPassengerCount")
@Expose
private Integer fromPassengerCount = 0;
@SerializedName("ToPassengerCount")
@Expose
private Integer toPassengerCount = 0;
/**
 * The type does not fix whether this takes a code or a name; any object assigned is serialized as
 * it is.
 */
@SerializedName("TripType")
@Expose
private Object tripType;
@SerializedName("TicketStatusType")
@Expose
private Object ticketStatusType;
@SerializedName("CreatedDate")
@Expose
private Object createdDate;
/**
 * Setting an Integer to null drops the key from default Gson output instead of sending the
 * default.
 */
@SerializedName("PageNumber")
@Expose
private Integer pageNumber = 1;
@SerializedName("PageSize")
@Expose
private Integer pageSize = 10;

public Integer getFromTotalPrice() {
return fromTotalPrice;
}

public void setFromTotalPrice(Integer fromTotalPrice) {
this.fromTotalPrice = fromTotalPrice;
}

public Integer getToTotalPrice() {
return toTotalPrice;
}

public void setToTotalPrice(Integer toTotalPrice) {
this.toTotalPrice = toTotalPrice;
}

public Object getFlightDate() {
return flightDate;
}

public void setFlightDate(Object flightDate) {
this.flightDate = flightDate;
}

public Object getFlightNumber() {
return flightNumber;
}

public void setFlightNumber(Object flightNumber) {
this.flightNumber = flightNumber;
}

public Object getPnr() {
return pnr;
}

public void setPnr(Object pnr) {
this.pnr = pnr;
}

public Object getTransporterId() {
return transporterId;
}

public void setTransporterId(Object transporterId) {
this.transporterId = transporterId;
}

public Object getFromAirportId() {
return fromAirportId;
}

public void setFromAirportId(Object fromAirportId) {
this.fromAirportId = fromAirportId;
}

public Object getToAirportId() {
return toAirportId;
}

public void setToAirportId(Object toAirportId) {
this.toAirportId = toAirportId;
}

public Integer getFromPassengerCount() {
return fromPassengerCount;
}

public void setFromPassengerCount(Integer fromPassengerCount) {
this.fromPassengerCount = fromPassengerCount;
}

public Integer getToPassengerCount() {
return toPassengerCount;
}

public void setToPassengerCount(Integer toPassengerCount) {
this.toPassengerCount = toPassengerCount;
}

public Object getTripType() {
return tripType;
}

public void setTripType(Object tripType) {
this.tripType = tripType;
}

public Object getTicketStatusType() {
return ticketStatusType;
}

public void setTicketStatusType(Object ticketStatusType) {
this.ticketStatusType = ticketStatusType;
}

public Object getCreatedDate() {
return createdDate;
}

public void setCreatedDate(Object createdDate) {
this.createdDate = createdDate;
}

public Integer getPageNumber() {
return pageNumber;
}

public void setPageNumber(Integer pageNumber) {
this.pageNumber = pageNumber;
}

public Integer getPageSize() {
return pageSize;
}

public void setPageSize(Integer pageSize) {
this.pageSize = pageSize;
}

}
