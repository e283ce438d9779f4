/*
 * Measures download and upload speed from the device traffic counters while it generates traffic.
 * The static fields hold the last received and sent totals in KB with their timestamps, and every
 * instance shares them. startinit sets the baseline, and each getNetSpeed or getUpNetSpeed call
 * returns KB per second since the previous sample, then moves the baseline forward. downStart
 * works only on Wi-Fi: it tells the listener that sampling can begin and issues a download, and an
 * HTTP 200 response calls over once. updateStart fetches an upload token and repeatedly pushes the
 * same bytes on a background thread. finishedTest detaches the listener and cancels the download
 * call.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Looper;
import android.util.Log;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class DownLoadSpeedUtil {
    /**
     * Set by downStart; null until it runs.
     */
    Call<ResponseBody> mCall;
    /**
     * UID whose counter support startinit checks; set by downStart, so it is 0 before that call.
     */
    private int muid;

    public interface OverLister {
        void over();
        void startgetspeed();
    }

    //记录上次的网速数据
    public static long lastTotalRxBytes;
    public static long lastTimeStamp;
    public static long lastTotalTxBytes;
    public static long lastTimeStampTx;
    /**
     * The upload loop in updateStart keeps running while this is true.
     */
    boolean needfinished = true;
    private final UploadManager uploadManager = new UploadManager();
    /**
     * Shared between the upload thread and the upload callbacks. It is reset before each upload
     * and set once progress passes 95%.
     */
    boolean needcancle = false;

    /**
     * 记录初始的流量数据和时间
     */
    public void startinit() {
        lastTotalRxBytes = getTotalRxBytes(muid);
        lastTimeStamp = System.currentTimeMillis();

        lastTotalTxBytes = getTotalTxBytes(muid);
        lastTimeStampTx = System.currentTimeMillis();

    }


    private OverLister lister;

    public DownLoadSpeedUtil(OverLister lister) {
        // Zeroing lastTimeStamp stops the upload loop from ending on elapsed time until startinit
        // or getNetSpeed records a sample. These statics are reset for every instance.
        lastTimeStamp = 0;
        lastTimeStampTx = 0;
        this.lister = lister;
    }


    /**
     * 获取网速
     *
     * @return int型网速值
     */
    public static int getNetSpeed(int uid) {
        long currentTotalRxBtes = getTotalRxBytes(uid);
        long curTimeStamp = System.currentTimeMillis();
        // Two samples in the same millisecond would divide by zero, so 0 is returned and the
        // baseline stays unchanged.
        if (curTimeStamp == lastTimeStamp) {
            return 0;
        }
        // The counters are in KB, so this gives KB per second: 512 KB more over 250 ms gives 512 *
        // 1000 / 250 = 2048.
        long netSpeed = (currentTotalRxBtes - lastTotalRxBytes) * 1000 / (curTimeStamp - lastTimeStamp);
        lastTimeStamp = curTimeStamp;
        lastTotalRxBytes = currentTotalRxBtes;
        return (int) netSpeed;
    }



    public void finishedTest(){
        // Clearing the listener first means a later download response calls nothing. When mCall is
        // still null before downStart, cancel throws and the exception is ignored.
        lister = null;
        try {
            mCall.cancel();
        } catch (Exception e) {

        }
    }


    /**
     * 获取上传网速
     *
     * @return int型网速值
     */
    public static int getUpNetSpeed(int uid) {
        long currentTotalRxBtes = getTotalTxBytes(uid);
        long curTimeStamp = System.currentTimeMillis();
        // Same guard and arithmetic as getNetSpeed, but with the send counter and its own
        // timestamp.
        if (curTimeStamp == lastTimeStampTx) {
            return 0;
        }
        long netSpeed = (currentTotalRxBtes - lastTotalTxBytes) * 1000 / (curTimeStamp - lastTimeStampTx);
        lastTimeStampTx = curTimeStamp;
        lastTotalTxBytes = currentTotalRxBtes;
        return (int) netSpeed;
    }

    /**
     * 获取接收字节
     */
    public static long getTotalRxBytes(int uid) {
        // The uid counter only decides support. When it is supported, the device-wide received
        // total is returned, divided by 1024 with truncation.
        return TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB
    }

    /**
     * 获取发送字节
     */
    public static long getTotalTxBytes(int uid) {
        return TrafficStats.getUidTxBytes(uid) == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalTxBytes() / 1024);//转为KB
    }

    /**
     * 格式化
     */
    public static String speedFormat(int speed) {
        String ret = "";
        // Exactly 1024 stays in kb/s. 1536 gives 1 MB plus remainder 512, and 512 * 10 / 1024 = 5, so
        // the result is "1.5m/s".
        if (speed > 1024) {//大于1m
            // The decimal digit is truncated, not rounded: 2047 leaves 1023, and 1023 * 10 / 1024
            // = 9, so the result is "1.9m/s".
            int mbspeed = speed / 1024;
            int yushu = speed - mbspeed * 1024;
            int xiaoshu = yushu * 10 / 1024;
            ret = mbspeed + "." + xiaoshu + "m/s";
        } else {
            ret = speed + "kb/s";
        }
        return ret;
    }

    public void updateStart(final byte[] databuff) {
        RetrofitUtils.getInstance().getImageUploadToken().enqueue(new Callback<GsonTokenUSER_img>() {
            @Override
            public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                if (response.isSuccessful()) {
                    GsonTokenUSER_img body = response.body();
                    final String token = body.getResultData().getToken();
                    final String path = body.getResultData().getPath();
                    // syncPut blocks until each upload ends, so the loop runs on its own thread.
                    new Thread(){
                        @Override
                        public void run() {
                            while (needfinished) {
                                needcancle = false;

                                // The progress handler sets needcancle after 95% and the
                                // cancellation signal reports it. Each pass therefore sends most
                                // of the bytes and is cancelled before the loop repeats.
                                uploadManager.syncPut(databuff, path, token, new UploadOptions(null, "image/jpeg", true, new UpProgressHandler() {
                                    @Override
                                    public void progress(String key, double percent) {
                                        if (percent > 0.95) {
                                            needcancle = true;
                                        }
                                    }
                                }, new UpCancellationSignal() {
                                    @Override
                                    public boolean isCancelled() {
                                        return needcancle;
                                    }
                                }));
                                // The loop ends once more than a second has passed since
                                // lastTimeStamp, which startinit and getNetSpeed update. While
                                // lastTimeStamp is 0, only needfinished can stop it.
                                if (lastTimeStamp > 0 && (System.currentTimeMillis() - lastTimeStamp) > 1 * 1000) {
                                    break;
                                }
                            }
                        }
                    }.start();

                }
            }

            @Override
            public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {

            }
        });

    }

    public void downStart(Context context,String url,int uid) {
        this.muid = uid;
        // Off Wi-Fi the method returns before it notifies the listener or starts a request.
        if(!SystemTool.isWiFi(context)){
            return;
        }
        if (lister != null) {
            lister.startgetspeed();
        }

        mCall = RetrofitUtils.getInstance().
                downloadFileWithDynamicUrlSync(url);

        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 counts as finished. The listener is cleared after over, so it
                // fires at most once.
                if (response.code() == 200) {
                    if (lister != null) {
                        lister.over();
                        lister = null;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("DownLoadUtils", "onFailure");
            }
        });


    }

    /**
     * Copies a response body to wifispeed.test under the path FileUtil.getFile returns for "app",
     * then calls over on the listener.
     */
    class DownThread extends Thread {

        private final ResponseBody body;

        public DownThread(ResponseBody body) {
            this.body = body;
        }

        @Override
        public void run() {
            // Looper.prepare gives this thread a message queue. Looper.loop at the end then keeps
            // the thread serving that queue after the copy.
            Looper.prepare();
            String path = FileUtil.getFile("app") + "/wifispeed.test";
            File file = new File(path);
            InputStream is = null;
            byte[] buf = new byte[1024 * 4];
            int len = 0;
            FileOutputStream fos = null;
            try {
                body.contentLength();
                is = body.byteStream();
                fos = new FileOutputStream(file);
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                // over is called after all bytes are written but before the flush.
                if (lister != null) {
                    lister.over();
                }
                fos.flush();
                // 下载完成
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed even when the copy fails, and a failure while closing is
                // printed.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Looper.loop();
        }
    }
}
