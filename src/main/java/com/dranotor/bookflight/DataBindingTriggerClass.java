/*
 * Declares an empty public class with no fields or methods.
 */
package com.dranotor.bookflight;

public class DataBindingTriggerClass {
}
