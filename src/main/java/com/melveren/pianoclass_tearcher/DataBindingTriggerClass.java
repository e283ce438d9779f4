/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.melveren.pianoclass_tearcher;

public class DataBindingTriggerClass {
}
