/*
 * Runs one long-lived worker thread that downloads one file for each start() call and reports the
 * result through onDownComplete. Call setCallBack and setPath first, then open() to start the
 * worker, then start() for each download; start() and stop() need the thread that open() creates.
 * The worker waits on its own monitor until start() sets isRunning. It then reuses a file already
 * cached under the "jiaocai" folder of mididirpath, or downloads it with a blocking Retrofit call.
 * All callbacks run on the worker thread, and this class calls only onSuccess(File) and onFail.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class DownThreadService {
    private final String TAG = "MidiThread";
    /**
     * Null until setPath. A null or empty path makes the worker wait 500 ms and then report
     * onFail.
     */
    private String path = null;
    private onDownComplete onDownComplete;
    private String mididirpath;
    private DownThread downThread;

    public DownThreadService() {
    }

    public void setCallBack(onDownComplete callBack) {
        this.onDownComplete = callBack;
    }

    /**
     * Keeps the worker loop alive; only stopDown sets it back to false.
     */
    private boolean isOpen = false;

    /**
     * Starts a thread only when none is alive, so repeated calls reuse the running worker and a
     * call after stop() creates a fresh one.
     */
    public void open() {
        isOpen = true;
        if (downThread == null || !downThread.isAlive()) {
            downThread = new DownThread();
            downThread.start();
        }
    }

    public void start() {
        downThread.starDown();
    }

    public void stop() {
        downThread.stopDown();
    }

    /**
     * True from start() until just before a callback fires. A callback can therefore call setPath
     * and start() to chain the next download.
     */
    private boolean isRunning;

    public interface onDownComplete {
        void onSuccess(InputStream inputStream);

        void onSuccess(File file);

        void onFail();
    }

    class DownThread extends Thread {

        @Override
        public void run() {
            super.run();
            while (isOpen) {
                // Locks on the DownThread itself, the same monitor that starDown and stopDown
                // notify. The inner while re-checks the flags after every wakeup.
                synchronized (this) {
                    while (!isRunning && isOpen) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // After stopDown, the thread leaves the loop here instead of running a download.
                if (!isOpen) {
                    break;
                }
                if (!TextUtils.isEmpty(path)) {
                    // The cache name is the last path segment: "a/b/song.mid" becomes "song.mid"
                    // inside the "jiaocai" folder.
                    String[] strings = path.split("/");
                    String tempFileName = FileUtil.getFile(mididirpath, "jiaocai") + "/" + strings[strings.length - 1];
                    File file = new File(tempFileName);
                    if (file.exists()) {
                        isRunning = false;
                        onDownComplete.onSuccess(file);
                    } else {
                        // execute() blocks this worker thread, which is why the callbacks run on
                        // it rather than on the main thread.
                        Call<ResponseBody> download = RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(path);
                        try {
                            Response<ResponseBody> response = download.execute();
                            Log.d("DownLoadUtils", "onFailure");
                            if (response.code() == 200) {
                                ResponseBody body = response.body();
                                InputStream is = null;
                                byte[] buffer = new byte[4096];
                                int len = 0;
                                long contentLength = body.contentLength();
                                long sum = 0;
                                OutputStream os = null;
                                try {
                                    is = body.byteStream();
                                    os = new FileOutputStream(file);
                                    while ((len = is.read(buffer)) != -1) {
                                        os.write(buffer, 0, len);
                                        sum += len;
                                        Log.d("DownLoadUtils", "file download: " + sum + " of " + contentLength);
                                    }
                                    isRunning = false;
                                    onDownComplete.onSuccess(file);
                                    os.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // Deletes the partial file so the exists() check on a later
                                    // request does not treat it as complete.
                                    file.delete();
                                    isRunning = false;
                                    onDownComplete.onFail();
                                } finally {
                                    if (is != null) {
                                        try {
                                            is.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (os != null) {
                                        try {
                                            os.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                isRunning = false;
                                onDownComplete.onFail();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            isRunning = false;
                            onDownComplete.onFail();
                        }
                    }
                } else {
                    isRunning = false;
                    Log.e(TAG, "PATH" + path);
                    try {
                        sleep(500);
                        onDownComplete.onFail();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Ignored while a download is pending; otherwise it marks one and wakes the waiting
         * worker.
         */
        public void starDown() {
            if (isRunning) {
                return;
            }
            isRunning = true;
            synchronized (this) {
                notifyAll();
            }
        }

        /**
         * Both branches clear the open flag, wake the monitor and interrupt the thread, so a
         * wait() or the 500 ms sleep ends at once and the loop exits.
         */
        public void stopDown() {
            isOpen = false;
            if (isRunning) {
                isRunning = false;
                synchronized (this) {
                    notifyAll();
                }
                interrupt();
            } else {
                synchronized (this) {
                    notifyAll();
                }
                interrupt();
            }

        }
    }

    /**
     * Read by the worker when it next wakes, so it must be set before start().
     */
    public void setPath(String path, String mididirpath) {
        this.path = path;
        this.mididirpath = mididirpath;
    }
}
