// Stand-in for the Umeng push (accs) SDK, which no registry serves: tells whether this is the app's main process.
package com.taobao.accs.utl;

import android.app.Application;
import android.content.Context;

public class UtilityImpl {
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
