/*
 * Converts density-independent and scale-independent units to whole device pixels using the system
 * display metrics, with any fraction truncated toward zero.
 */
package com.melveren.pianoclass_tearcher.view.seekbar;

import android.content.res.Resources;
import android.util.TypedValue;

public class SignUtils {

    public static int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
