package com.dranotor.bookflight.activities.editprevpax;

import static org.junit.Assert.assertEquals;

import com.dranotor.bookflight.calendar.SimpleDate;
import com.dranotor.bookflight.models.passengers.SinglePerson;

import org.junit.Test;

/**
 * The edit form opens its calendar on the stored dates: SimpleDate months are 0-based, the
 * server's are 1-based, so the stored date must come back unchanged through SimpleDate.
 */
public class PreviousPaxUtilsTest {

    @Test
    public void storedDatesOpenTheCalendarOnTheirOwnMonth() {
        SinglePerson person = new SinglePerson();
        person.setDateOfBirth("1990-05-12T00:00:00");
        person.setPassportExpirationDate("2030-07-15T00:00:00");
        PreviousPaxUtils utils = new PreviousPaxUtils(person);

        SimpleDate birth = utils.getBirthDateSimpleDate(person);
        SimpleDate expiry = utils.getPassportExpirationDateSimpleDate(person);

        assertEquals("1990-05-12", birth.toString());
        assertEquals("2030-07-15", expiry.toString());
    }
}
