/*
 * Holds one SoundPool with two preloaded raw sounds and plays either one on request until release
 * frees the pool.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class SoundHelper2 {

    private final SoundPool msoundPool;
    private final int soundcode1;
    private final int soundcode2;
    private int playcode;

    public SoundHelper2(Context context,int fuyin,int zhuyin){
        msoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        msoundPool.autoPause();
        msoundPool.autoResume();
        // load is asynchronous, so a play issued before loading finishes may be silent.
        soundcode1 = msoundPool.load(context, fuyin, 1);
        soundcode2 = msoundPool.load(context, zhuyin, 1);
    }

    public void play1(){
        // Both channels get 0.5 when GlobalUtils.isAIPiano is true and 1.0 otherwise; the two
        // ternaries are written differently but give the same value.
        msoundPool.play(soundcode1, GlobalUtils.isAIPiano?0.5f:1.0f,
                !GlobalUtils.isAIPiano?1.0f:0.5f, 0, 0, 1);
    }

    public void play2(){
        msoundPool.play(soundcode2, GlobalUtils.isAIPiano?0.5f:1.0f,
                !GlobalUtils.isAIPiano?1.0f:0.5f, 0, 0, 1);
    }
    public void release(){
        msoundPool.release();
    }
}
