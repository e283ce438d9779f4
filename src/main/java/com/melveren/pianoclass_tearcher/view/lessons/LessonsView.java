/*
 * Common type for lesson views; its fields are implicitly public static final constants.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

public interface LessonsView {
    public String  viewTag = "";
    public int viewId = 0;
}
