/*
 * Gives each bindable property name a fixed integer id; InnerBrLookup in DataBinderMapperImpl maps
 * these same numbers back to the names.
 */
package com.dranotor.bookflight;

public class BR {
  /**
   * Id 0, _all, refers to every bindable property together.
   */
  public static final int _all = 0;

  public static final int departureDate = 1;

  public static final int destination = 2;

  public static final int flightClass = 3;

  public static final int flightClassAndPaxCount = 4;

  public static final int flightDetailInfoViewModel = 5;

  public static final int hasDepartureDateError = 6;

  public static final int hasDestinationError = 7;

  public static final int hasFlightClassAndPaxCountError = 8;

  public static final int hasOriginError = 9;

  public static final int itemRowCheckForValidation = 10;

  public static final int itemRowIndex = 11;

  public static final int origin = 12;

  public static final int paxCount = 13;
}
