package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {
    /** The picture with the drawing on it; run the runnable once it has been handled. */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /** The picture is loaded and the board can be drawn on. */
    void onReady(IDoodle doodle);
}
