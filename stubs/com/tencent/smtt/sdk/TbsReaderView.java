// Stand-in for TbsReaderView of the served X5 SDK (tbssdk), whose renderer core comes from its maker at run time and can't be had here: an empty reader view that does nothing and never throws. Compiled into the app's classes, which come before the jar on the class path.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    /** Read by the jar's own loader classes. */
    public static String gReaderPackName = "";
    public static String gReaderPackVersion = "";

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** With no renderer core every format is unsupported: the caller shows its own fallback. */
    public boolean preOpen(String fileExt, boolean checkPlugin) {
        return false;
    }

    public void openFile(Bundle bundle) {
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
