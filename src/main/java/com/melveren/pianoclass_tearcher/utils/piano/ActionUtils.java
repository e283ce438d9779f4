package com.melveren.pianoclass_tearcher.utils.piano;

public class ActionUtils {
    /** Broadcast when the piano connection is lost. */
    public static final String ACTION_DISCONNECT_DEVICE = "com.melveren.pianoclass_tearcher.ACTION_DISCONNECT_DEVICE";
}
