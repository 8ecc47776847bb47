/*
 * Keeps two process-wide booking requests, an outbound one and a return one, each filled in field
 * by field before use. getInstance creates the outbound Book lazily; getReturnInstance creates the
 * return Book on its first call and copies passenger and contact data from the outbound one, so
 * the outbound Book must exist first.
 */
package com.dranotor.bookflight.models;

import com.dranotor.bookflight.essetials.Utils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Book extends NewRequest implements Serializable {

    private static Book ourInstance;
    private static Book returnInstance;


    private Book() {
    }

    public static void init() {
        if (ourInstance == null) {
            ourInstance = new Book();
        }
    }

    public static Book getInstance() {
        if (ourInstance == null) {
            ourInstance = new Book();
        }
        return ourInstance;
    }

    public static Book getReturnInstance() {
        if (returnInstance == null) {
            returnInstance = new Book();
            // Assigns the same list reference, so later changes to the outbound passenger list
            // show up here too, while the contact Strings are copied only once and are not
            // refreshed afterwards.
            returnInstance.Passengers = ourInstance.Passengers;
            returnInstance.Mobile = ourInstance.Mobile;
            returnInstance.Phone = ourInstance.Phone;
            returnInstance.Email = ourInstance.Email;
        }
        return returnInstance;
    }

    /**
     * Replaces only the outbound instance; a return instance already created keeps its old
     * passenger list and contacts.
     */
    public static void reInitialInstance(Book newInstance) {
        ourInstance = newInstance;
    }


    /**
     * Field initializers run for every new Book, so the credentials are read from Utils at
     * construction time.
     */
    public String Username = Utils.getAvalibleUsername();

    public String Password = Utils.getAvailablePassword();

    public String AirlineCode;

    public int RequesterId = 0;
    public int RequesterIdReturn = 0;
    public String RequesterIP;

    public int RequesterAccountId = 0;

    public long WebsiteId = -9;

    public int ReturnFlightId = 0;

    public String ReturnFlightClass = "";

    public String Discount = "0";
    public String Reseller = "reseller.example";

    public String SellerId = "0";

    public String SellerReference = "0";

    public String FlightClass;
    public Boolean RetryUntilSuccess = false;
    public String AdditionalData = "Android App";

    @SerializedName("Version")
    public String version;

    public String FlightId;
    @SerializedName("Credit")
    public boolean credit;

    public int Price;

    public String Mobile;
    public String Phone;
    public String Email;

    public ArrayList<PassengerInFlight> Passengers;
}
