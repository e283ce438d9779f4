/*
 * Plays a tick at a steady beat: onResume builds the SoundHelper2 pool, startClicked schedules
 * play1 on one background thread, and stopClicked shuts that thread down. onResume has to run
 * before the first tick, because scheduleRun calls soundHelper without a null check. onPause only
 * releases the pool and leaves any schedule running.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.util.Log;

import com.melveren.pianoclass_tearcher.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 网课模式这里的节拍器功能只是单纯的用来计算然后响一下。
 *
 */
public class SingleJiepaiHelp {

    private Runnable scheduleRun = new Runnable() {
        @Override
        public void run() {
            soundHelper.play1();
        }
    };
    private Context mContext;
    private SoundHelper2 soundHelper;

    public SingleJiepaiHelp(Context context){
        this.mContext = context;
    }

    //初始化声音模块
    public void onResume(){
        soundHelper = new SoundHelper2(mContext, R.raw.tick, R.raw.tock);
    }

    public void onPause(){
        soundHelper.release();
    }



    //开启一个定时器
    private ScheduledExecutorService mScheduledService;
    /**
     * 开始工作
     */
    public void startClicked(int bpm) {
        // A second start shuts down the old executor and creates a new one, so restarts never
        // stack timers.
        if (mScheduledService == null) {
            mScheduledService = Executors.newSingleThreadScheduledExecutor();
        }else{
            stopClicked();
            mScheduledService = Executors.newSingleThreadScheduledExecutor();
        }
        int delaytime = 200000;

        // Units are microseconds. The first tick comes after 200 ms, then one every 60,000,000 /
        // bpm; for example, 120 bpm gives 500,000 µs. A bpm of 0 throws ArithmeticException.
        int period = 60000000/bpm;
        mScheduledService.scheduleAtFixedRate(scheduleRun, delaytime, period, TimeUnit.MICROSECONDS);
    }

    /**
     * 停止工作
     */
    public void stopClicked() {
        Log.v("tracelog","shutdownWork");
        if (mScheduledService != null && !mScheduledService.isShutdown()) {
            mScheduledService.shutdownNow();
        }
        mScheduledService = null;
    }

    public boolean isScheduledWorked(){
        return mScheduledService != null && !mScheduledService.isShutdown();
    }
}
