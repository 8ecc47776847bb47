package com.dranotor.bookflight.models.BookResponse;

/**
 * The Pnr of ReturnDomesticFlightBookResult: the same JSON object as Pnr, under the name the
 * generated model gave it.
 */
public class Pnr_ extends Pnr {

    private static final long serialVersionUID = 2859436147610027235L;
}
