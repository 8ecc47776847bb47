/*
 * Gives SimpleDate a Serializable form under this name, adding no members.
 */
package com.dranotor.bookflight.calendar;

import java.io.Serializable;

public class PersianCalendarSimpleDate extends SimpleDate implements Serializable {

}
