/*
 * Gson maps the reply's ResultObject array onto a list of SinglePerson, while the remaining reply
 * fields come from BaseResponse.
 */
package com.dranotor.bookflight.models.passengers;

import com.dranotor.bookflight.models.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of PreviousPassengers: the user's saved passengers.
 */
public class PeopleResponse extends BaseResponse {

    /**
     * Stays null when the reply carries no ResultObject, as Gson keeps the null initializer, and
     * an empty array gives an empty list, so check before iterating.
     */
    @SerializedName("ResultObject")
    @Expose
    private List<SinglePerson> persons = null;

    public List<SinglePerson> getPersons() {
        return persons;
    }

    public void setPersons(List<SinglePerson> persons) {
        this.persons = persons;
    }
}
