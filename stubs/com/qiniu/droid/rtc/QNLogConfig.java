// Stand-in for Qiniu QNDroidRTC, which no registry serves: log settings.
package com.qiniu.droid.rtc;

import android.content.Context;

public class QNLogConfig {
    private final QNLogLevel level;

    public QNLogConfig(Context context, QNLogLevel level) {
        this.level = level;
    }
}
