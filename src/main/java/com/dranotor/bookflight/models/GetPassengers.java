/*
 * Holds one eagerly created, process-wide list of passengers, each a Passenger whose names, birth
 * dates and identity fields are all kept as Strings.
 */
package com.dranotor.bookflight.models;

import java.io.Serializable;
import java.util.List;

public class GetPassengers extends Status {

    private static GetPassengers ourInstance = new GetPassengers();

    private GetPassengers() {

    }


    public static void setOurInstanceNull() {
        // Clears only the passenger list; the shared instance itself stays, and getInstance keeps
        // returning it.
        ourInstance.passengers = null;
    }

    public List<Passenger> passengers;

    public static GetPassengers getInstance() {
        return ourInstance;
    }

    /**
     * An inner, non-static class, so each Passenger is tied to an enclosing GetPassengers
     * instance.
     */
    public class Passenger implements Serializable {
        public String Title;
        public String FirstName;
        public String FirstNameFa;
        public String LastName;
        public String LastNameFa;
        public String AgeType;
        public String DateOfBirth;
        public String DateOfBirthShamsi;
        public String DateOfBirthShamsiText;
        public String DayOfBirth;
        public String MonthOfBirth;
        public String YearOfBirth;
        public String PlaceOfIssue;
        public String ExpireDate;
        public String Nationality;
        public String NationalId;
    }
}
