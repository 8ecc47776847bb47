/*
 * Keeps one shared, process-wide record of the flight search and booking in progress. It holds
 * passenger counts, origin and destination cities, domestic and international dates, trip flags,
 * multi-leg entries, chosen pricings and totals, the passenger list, and the push and user ids.
 * getInstance creates the record lazily with defaults, while setsUserData and reInitialInstance
 * swap in another object. Screens read and write the same fields through getters and setters.
 * isNullObj and isMultiDestinationObjNull report whether the data a search needs is present.
 */
package com.dranotor.bookflight.essetials;

import com.dranotor.bookflight.models.City;
import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.dranotor.bookflight.models.searchModel.Pricing;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

public class UserData {
    /**
     * The shared instance. It stays null until getInstance, setsUserData or reInitialInstance
     * assigns it.
     */
    private static UserData sUserData;
    /**
     * Passenger counts. The constructor sets Adult to 1, and Child and Infant keep the int default
     * of 0.
     */
    private int Adult, Child, Infant;
    /**
     * Any object can be stored here; this class only stores it and hands it back.
     */
    private Object isInitial;
    private String pushToken, userId;
    private List<Pricing> wentPricings, backPricings;
    private double wentTotal, backTotal;
    private City origin = null, destination = null;
    private PersianCalendar departureDate, returnDate;
    private PersianCalendar internationalDepartureDate, internationalReturnDate;

    /**
     * Independent of isRounded. isNullObj does not consult it.
     */
    private boolean isMultiEndpoint = false;

    private List<SinglePerson> personList = null;

    /**
     * When true, isNullObj also requires a return date.
     */
    private boolean isRounded = false;

    private int numberOfFlights = 1;

    private int tripType;

    /**
     * Starts as an empty list, so isMultiDestinationObjNull returns false until a setter stores
     * null.
     */
    private List<OriginDestinationInformation> originDestinationInformationList = new ArrayList<>();

    /**
     * Private, so instances come only from getInstance or from objects passed to the static
     * setters. All four calendars start as freshly constructed PersianCalendar objects, never
     * null.
     */
    private UserData() {
        this.Adult = 1;
        this.origin = null;
        this.isRounded = false;
        this.destination = null;
        this.departureDate = new PersianCalendar();
        this.returnDate = new PersianCalendar();
        this.internationalDepartureDate = new PersianCalendar();
        this.internationalReturnDate = new PersianCalendar();
    }

    public PersianCalendar getInternationalDepartureDate() {
        return internationalDepartureDate;
    }

    public void setInternationalDepartureDate(PersianCalendar internationalDepartureDate) {
        this.internationalDepartureDate = internationalDepartureDate;
    }

    public PersianCalendar getInternationalReturnDate() {
        return internationalReturnDate;
    }

    public void setInternationalReturnDate(PersianCalendar internationalReturnDate) {
        this.internationalReturnDate = internationalReturnDate;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public List<OriginDestinationInformation> getOriginDestinationInformationList() {
        return originDestinationInformationList;
    }

    public void setOriginDestinationInformationList(List<OriginDestinationInformation> originDestinationInformationList) {
        this.originDestinationInformationList = originDestinationInformationList;
    }

    /**
     * Builds the default instance on first use and returns the same object afterwards, until a
     * static setter replaces it.
     */
    public static UserData getInstance() {
        if (sUserData == null) {
            sUserData = new UserData();
        }

        return sUserData;
    }

    /**
     * Unlike getInstance, this returns null if nothing has been created or assigned yet.
     */
    public static UserData getsUserData() {
        return sUserData;
    }

    public static void setsUserData(UserData sUserData) {
        UserData.sUserData = sUserData;
    }

    public boolean isMultiEndpoint() {
        return isMultiEndpoint;
    }

    public void setMultiEndpoint(boolean multiEndpoint) {
        isMultiEndpoint = multiEndpoint;
    }

    /**
     * Has the same effect as setsUserData. Passing null makes the next getInstance build a fresh
     * default instance.
     */
    public static void reInitialInstance(UserData user) {
        sUserData = user;
    }

    public int getAdult() {
        return Adult;
    }

    /**
     * Returns this so counts can be chained, e.g. setAdult(2).setChild(1).setInfant(0) leaves 2, 1
     * and 0.
     */
    public UserData setAdult(int adult) {
        Adult = adult;
        return this;
    }

    public int getChild() {
        return Child;
    }

    public UserData setChild(int child) {
        Child = child;
        return this;
    }

    public int getInfant() {
        return Infant;
    }

    public UserData setInfant(int infant) {
        Infant = infant;
        return this;
    }

    public Object getIsInitial() {
        return isInitial;
    }

    /**
     * Each increase or decrease method moves its count by exactly one and checks no bounds, so
     * callers keep the counts in range.
     */
    public void increaseAdult() {
        Adult += 1;
    }

    public void increaseChild() {
        Child += 1;
    }

    public void increaseInfant() {
        Infant += 1;
    }

    public void decreaseAdult() {
        Adult -= 1;
    }

    public void decreaseChild() {
        Child -= 1;
    }

    public void decreaseInfant() {
        Infant -= 1;
    }

    public boolean isRounded() {
        return isRounded;
    }

    public void setNumberOfFlights(int numberOfFlights) {
        this.numberOfFlights = numberOfFlights;
    }

    public int getNumberOfFlights() {
        return numberOfFlights;
    }

    public void setRounded(boolean rounded) {
        isRounded = rounded;
    }

    public City getOrigin() {
        return origin;
    }

    public void setOrigin(City origin) {
        this.origin = origin;
    }

    public City getDestination() {
        return destination;
    }

    public void setDestination(City destination) {
        this.destination = destination;
    }

    public PersianCalendar getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(PersianCalendar departureDate) {
        this.departureDate = departureDate;
    }

    public PersianCalendar getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(PersianCalendar returnDate) {
        this.returnDate = returnDate;
    }

    public void setIsInitial(Object isInitial) {
        this.isInitial = isInitial;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Pricing> getWentPricings() {
        return wentPricings;
    }

    /**
     * The field ends up holding the argument itself, null included; the same applies to
     * setBackPricings.
     */
    public void setWentPricings(List<Pricing> wentPricings) {
        if (this.wentPricings == null) this.wentPricings = new ArrayList<>();
        this.wentPricings = wentPricings;
    }

    public List<Pricing> getBackPricings() {
        return backPricings;
    }

    public void setBackPricings(List<Pricing> backPricings) {
        if (this.backPricings == null) this.backPricings = new ArrayList<>();
        this.backPricings = backPricings;
    }

    public double getWentTotal() {
        return wentTotal;
    }

    public void setWentTotal(double wentTotal) {
        this.wentTotal = wentTotal;
    }

    public double getBackTotal() {
        return backTotal;
    }

    public void setBackTotal(double backTotal) {
        this.backTotal = backTotal;
    }

    public List<SinglePerson> getPersonList() {
        return personList;
    }

    /**
     * A null argument keeps the current list, or leaves an empty list if none existed. A non-null
     * argument replaces the list. Example: first call with null gives an empty list; a later call
     * with a list of two stores that list.
     */
    public void setPersonList(List<SinglePerson> personList) {
        if (this.personList == null) this.personList = new ArrayList<>();
        if (personList != null)
            this.personList = personList;
    }

    /**
     * Returns true when a one-way or round-trip search lacks a piece. Example: origin, destination
     * and departure are set and returnDate is null: the result is true if isRounded, false
     * otherwise.
     */
    public boolean isNullObj()
    {
        return getOrigin() == null || getDestination() == null || getDepartureDate() == null ||
                (isRounded && (getReturnDate() == null));
    }

    /**
     * Checks only the list reference, so an empty list counts as present.
     */
    public boolean isMultiDestinationObjNull()
    {
        return getOriginDestinationInformationList() == null;
    }
}
