/*
 * Holds the two hooks that BookController.analyzeBook calls on each successful booking.
 */
package com.dranotor.bookflight.controller;

public class BookEventsController {

    public static void setAdjustBookEvent(){


    }

    public static void setMetrixBookEvent(){

    }
}
