/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.dranotor.bookflight.models.tempmodels;

public class Node {

}
