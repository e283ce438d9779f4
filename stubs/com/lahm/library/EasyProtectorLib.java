// Stand-in for EasyProtector, which no registry serves: root and emulator checks, both reporting a normal device.
package com.lahm.library;

import android.content.Context;

public class EasyProtectorLib {
    public static boolean checkIsRoot() {
        return false;
    }

    public static boolean checkIsRunningInEmulator(Context context, Object callback) {
        return false;
    }
}
