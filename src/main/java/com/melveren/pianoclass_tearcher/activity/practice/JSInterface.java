/*
 * Callback contract with a single method that takes one string argument.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

public interface JSInterface {
    public void register(final String objdata);
}
