// Stand-in for HwTxtReader, which no registry serves: reader settings kept in shared preferences.
package com.bifan.txtreaderlib.main;

import android.content.Context;

public class TxtConfig {
    private static final String PREFS = "TxtConfig";

    public static void saveIsOnVerticalPageMode(Context context, boolean vertical) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("IsOnVerticalPageMode", vertical).apply();
    }
}
