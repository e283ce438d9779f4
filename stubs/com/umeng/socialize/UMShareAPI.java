// Stand-in for Umeng Share, which no registry serves: the share API handle.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
