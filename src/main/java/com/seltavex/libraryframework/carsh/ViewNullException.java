/*
 * A checked exception, so every caller of a method that throws it must catch or declare it.
 */
package com.seltavex.libraryframework.carsh;

/**
 * Thrown when a presenter asks for its view after the view was dropped.
 */
public class ViewNullException extends Exception {

    public ViewNullException(String message) {
        super(message);
    }
}
