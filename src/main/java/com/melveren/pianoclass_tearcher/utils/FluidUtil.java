/*
 * Keeps one app-wide FluidsynthNative and a "Fluid" HandlerThread. Soundfont loading (message 1)
 * and teardown (message 2) run on that thread in the order they are posted. initFluid reads the
 * saved "fluidIndex" and requests a reload only when it differs from currentindex. The font comes
 * from the "voince" folder entry for that index, or else from the bundled asset copied into
 * private storage. isFontPathSuccess records whether a font was set and guards each destory call.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.example.commonlib.utils.BleUtils;
import com.ysgq.fluidsynth.FluidsynthNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;

public class FluidUtil {
    private static FluidUtil util;
    /**
     * Indexed by currentindex, so the saved index must be 0 or 1.
     */
    String[] files = new String[]{"null.sf2", "carodSoundSource.sf2"};
    /**
     * Static; -1 means no font is loaded, which makes the next initFluid post a reload.
     */
    static int currentindex = -1;
    FluidsynthNative fluid;
    HandlerThread thread;
    MyHander myHander;
    boolean isFontPathSuccess;
    Context context;

    private void initFluidFont() {
        if (currentindex == -1) {
            currentindex = 0;
        }
        // The folder path and file name are joined with no separator, so FileUtils.getFile must
        // return a path ending in one.
        File file = new File(FileUtils.getFile(context, "voince") + files[currentindex]);
        String fontpath;
        if (file.exists()) {
            fontpath = file.getAbsolutePath();
        } else {
            // The fallback is the same bundled asset whatever the index is. An empty result means
            // the copy failed, and no font is set.
            fontpath = copyAssetToTmpFile(context);
            if (fontpath.isEmpty()) {
                isFontPathSuccess = false;
                return;
            }
        }
        Log.e("jumper", "initFluid: setFontPath before");
        fluid.setFontPath(fontpath);
        isFontPathSuccess = true;
        Log.e("jumper", "initFluid: setFontPath after");
    }

    public static FluidUtil getInstance() {
        if (util == null) {
            // Creates the instance once, on the first call. The lock is BleUtils.class, so it is
            // shared with any other code that synchronizes on that class.
            synchronized (BleUtils.class) {
                if (util == null) {
                    util = new FluidUtil();
                }
            }
        }
        return util;
    }

    /**
     * Copies the asset into the app's private files each time it is called, overwriting an earlier
     * copy. It returns the copy's path, or "" on any exception.
     */
    private String copyAssetToTmpFile(Context pActivity) {
        try {
            try (InputStream is = pActivity.getAssets().open("dgx62mbsf.sf2")) {
                String tmpFileName = "tmp_" + "dgx62mbsf.sf2";
                try (FileOutputStream os = pActivity.openFileOutput(tmpFileName, Context.MODE_PRIVATE)) {
                    byte[] buffer = new byte[1024 * 4];
                    int n = 0;
                    while ((n = is.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
                return pActivity.getFilesDir() + "/" + tmpFileName;
            }

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only the first call creates the thread, handler and native object. For example, a saved
     * index of 1 with currentindex -1 sets currentindex to 1 and posts a reload, while a second
     * call with the same index posts nothing. The synth is returned before the font has loaded, so
     * callers should check isLoadSuccess.
     */
    public FluidsynthNative initFluid(Context context) {
        this.context = context;
        if (myHander == null) {
            thread = new HandlerThread("Fluid");
            thread.start();
            myHander = new MyHander(thread.getLooper());
            fluid = new FluidsynthNative();
        }
        int index = SharedPreferencesUtils.getInt("fluidIndex");
        if (index != currentindex) {
            currentindex = index;
            myHander.sendEmptyMessage(1);
        }
        return fluid;
    }


    /**
     * Posts teardown only when a font is loaded. Teardown resets currentindex to -1, so the next
     * initFluid reloads the font.
     */
    public void release() {
        if (fluid != null && isFontPathSuccess) {
            myHander.sendEmptyMessage(2);
        }
    }


    class MyHander extends Handler {
        public MyHander(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    // Destroys the previous synth before loading the new font, but only if a font
                    // was loaded before.
                    if (isFontPathSuccess) {
                        fluid.destory();
                    }
                    Log.e("jumper", "dispatchMessage: initFluid");
                    initFluidFont();
                    break;
                case 2:
                    if (isFontPathSuccess) {
                        fluid.destory();
                    }
                    currentindex = -1;
                    isFontPathSuccess = false;
                    break;
            }

        }
    }

    public FluidsynthNative getFluid() {
        return fluid;
    }

    public boolean isLoadSuccess() {
        return isFontPathSuccess;
    }
}
