/*
 * Loads each sound path in PracticeUtil.voince into a SoundPool at construction and keeps the
 * pool's sound ids under the same integer keys; each call to play plays one sound. If voince is
 * null at construction, the map stays empty. Later changes to voince are not picked up.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.example.commonlib.utils.PracticeUtil;

import java.util.HashMap;
import java.util.Map;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class SoundHelper3 {
    private final SoundPool msoundPool;
    private final Map<Integer, Integer> integerMap;

    public SoundHelper3() {
        this(10);
    }

    public SoundHelper3(int maxStreams) {
        msoundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        msoundPool.autoPause();
        msoundPool.autoResume();
        integerMap = new HashMap<>();
        if (PracticeUtil.voince != null) {
            for (Integer key : PracticeUtil.voince.keySet()) {
                integerMap.put(key, msoundPool.load(PracticeUtil.voince.get(key), 1));
            }
        }
    }

    public void play(int key) {
        try {
            // autoPause first pauses all active streams, so each play cuts off the one before. An
            // unknown key unboxes null, which throws; the exception is only printed.
            stop();
            msoundPool.play(integerMap.get(key), GlobalUtils.isAIPiano ? 0.5f : 1.0f,
                    GlobalUtils.isAIPiano ? 0.5f : 1.0f, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void stop() {
        msoundPool.autoPause();
    }


    public void release() {
        msoundPool.release();
    }
}
