package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * 使用SoundPool播放mp3 资源
 */

public class SoundHelper extends Thread {
    private final Context mContext;
    private final int mSourceId;
    /**
     * Shared by all instances; the first run() creates it and later ones reuse it.
     */
    public static SoundPool msoundPool;
    private final boolean isneedplay;

    public SoundHelper(Context context, int resourceId) {
        this.mContext = context;
        this.mSourceId = resourceId;
        this.isneedplay = false;
    }

    /**
     * Used only by play(): a fresh thread that loads the sound and plays it once loading finishes.
     */
    private SoundHelper(Context context, int resourceId, boolean isneedplay) {
        this.mContext = context;
        this.mSourceId = resourceId;
        this.isneedplay = isneedplay;
    }


    @Override
    public void run() {
        synchronized (SoundHelper.class) {
            if (msoundPool == null) {
                initSoundPool();
            }
        }

        if(isneedplay){
            /**
             * 第一个参数是Context
             * 第二个参数是资源Id
             * 第三个参数是优先级
             * */
            msoundPool.load(mContext, mSourceId, 1);
            //监听片段的加载情况
            msoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int soundId, int status) {
                    //当加载完成之后，播放片段
                    /**
                     * 第一个参数表示播放音频的Id
                     * 第二个参数表示左声道的音量
                     * 第三个参数呀哦表示右声道的音量
                     * 第四个参数表示优先级
                     * 第五个参数表示是否循环播放
                     * 第六个参数表示播放的速度
                     **/

                    soundPool.play(soundId, 50, 50, 1, 0, 1);
                }
            });
        }

    }

    public void initSoundPool() {
        //1、SoundPool对象的构造函数
        //第一个参数：int maxStreams：The maximum number of simultaneous streams for this SoundPool object 这个参数形象的来说就是最多可以同时播放的流数－例如一个游戏中有background music ，植物大战僵尸有 ，2个音效，All zombies are coming！ !、was eating your plants！和各种植物的音效（用在不同地方）。这样如果我们有一个地方涉及到3个以上的音乐，程序就会出问题，所以我们在这里要限制这里的数量。
        //第二个参数：int streamType：the audio stream type as described in AudioManager –音频流参数 ，查看文档中对AudioManager的定义：STREAM_MUSIC、STREAM_ALARM、STREAM_RING等等，这里我们一般使用的是AudioManager.STREAM_MUSIC：The audio stream for music playback， 游戏中最适合的是AudioManager.STREAM_SYSTEM：The audio stream for system sounds（具体的可以查看官方文档说明）
        //第三个参数：int srcQuality：the sample-rate converter quality. Currently has no effect. Use 0 for the default. –The Android audio decoder(解码器），第三个参数是解码录音的转换质量，0，一般我们直接填0就Ok
        msoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        //当我们的应用程序暂停的时候，调用SoundPool.autoPause();暂停全部的音效。
        msoundPool.autoPause();
        //当我们的应用程序继续播放的时候，调用SoundPool.autoResume();继续加载全部的音效。
        msoundPool.autoResume();
    }

    /**
     * Each call starts a new thread and loads the resource into the shared pool again before
     * playing it. Exceptions from start() are swallowed.
     */
    public void play() {
        SoundHelper soundHelper = new SoundHelper(mContext, mSourceId, true);
        try {
            soundHelper.start();
        }catch (Exception e){

        }
    }
}
