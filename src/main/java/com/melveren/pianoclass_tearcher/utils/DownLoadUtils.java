/*
 * Checks for, downloads and installs app update APKs. downAPK runs only on Wi-Fi: it sets the
 * global update and download flags, then makes an asynchronous Retrofit request. On a 200
 * response, a DownThread streams the body into a ".deal" temporary file, renames it to the final
 * ".apk", posts progress and completion events on EventBus, and stops DownLoadService. The static
 * helpers open the install dialog or the system installer for a finished file, check whether a
 * file exists, report its size, and compute an MD5 hex string from its contents.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_tearcher.activity.mine.InstallDialogActivity;
import com.melveren.pianoclass_tearcher.service.DownLoadService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class DownLoadUtils {
    private final Context mContext;
    /**
     * Null until a 200 response arrives in downAPK; a new thread is created for each successful
     * response.
     */
    public Thread downThread;

    private final String versionIntroduce;
    private final String url;
    /**
     * Not final because DownThread replaces a null version with "common" before building file
     * names.
     */
    private String versionNum;

    public DownLoadUtils(Context context, String version, String url, String versionIntroduce) {
        mContext = context;
        versionNum = version;
        this.versionIntroduce = versionIntroduce;
        this.url = url;

    }

    /**
     * When the file exists, opens InstallDialogActivity with the extra keys "file", "cotent",
     * "versionNum" and "isForceUpdate", which the activity must read under exactly these
     * spellings. FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
     * When the file is missing, it clears the update flag and posts an empty BusEvent so
     * subscribers can go on without an update.
     */
    public static void showUpDate(Context context, String file, String content, String versionNum, String isForceUpdate) {
        if (exists(file)) {
            GlobalUtils.isUpdate = true;
            Intent intent = new Intent(context, InstallDialogActivity.class);
            intent.putExtra("file", file);
            intent.putExtra("cotent", content);
            intent.putExtra("versionNum", versionNum);
            intent.putExtra("isForceUpdate", isForceUpdate);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            GlobalUtils.isUpdate = false;
            EventBus.getDefault().post(new BusEvent());
        }
    }

    /**
     * Returns silently, with both flags untouched, when the device is not on Wi-Fi. Otherwise both
     * flags are set before the request is queued, and the callbacks arrive later.
     */
    public void downAPK() {
        if (!SystemTool.isWiFi(mContext)) {
            return;
        }
        GlobalUtils.isUpdate = true;
        GlobalUtils.isDownLoad = true;
        Call<ResponseBody> download = RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(url);
        download.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                Log.d("DownLoadUtils", "onResponse");
                // Any other status code only produces the log line above; no file is written and
                // no event is posted.
                if (response.code() == 200) {
                    downThread = new DownThread(response.body());
                    downThread.start();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Log.d("DownLoadUtils", "onFailure");
            }
        });

    }

    /**
     * Returns File.renameTo's result, which is false when the rename fails, for example if the
     * source is missing.
     */
    private boolean renameToNewFile(String oldfile, String newfile) {
        File f1 = new File(oldfile);
        File f2 = new File(newfile);
        boolean isSuccess = f1.renameTo(f2);
        System.out.println("renameToNewFile is OK ? :" + isSuccess);
        return isSuccess;
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String providerName = context.getApplicationInfo().processName;
            uri = FileProvider.getUriForFile(context, providerName, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    //判断文件是否存在
    public static boolean exists(String strFile) {
        File file = new File(strFile);
        return file.exists();
    }

    //获取文件的大小
    public static long loadFileSize(String filePath) {
        // Reads the size through the file channel. It returns 0 on any exception, so a missing
        // file and an empty file give the same result.
        File file = new File(filePath);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            long l = fis.getChannel().size();
            return l;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each read through the DigestInputStream also feeds the MD5 digest, so after the loop the
     * digest covers the whole file. Each byte becomes two lowercase hex digits: 0x0A gives "a",
     * which is padded to "0a". Any exception, such as a missing file, yields "".
     */
    public static String checkApkSha(String filePath) {
        MessageDigest md;
        String newsha1;
        try {
            md = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(filePath);
            DigestInputStream dis = new DigestInputStream(fis, md);
            byte[] buffer = new byte[8986];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while (dis.read(buffer) != -1) {
                baos.write(buffer);
            }
            dis.close();
            byte[] b1 = md.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b1.length; i++) {
                int v = (b1[i]) & 0xFF;
                String hv = Integer.toHexString(v);
                if (hv.length() == 1) {
                    sb.append("0" + hv);
                } else {
                    sb.append(hv);
                }
            }
            newsha1 = sb.toString();
        } catch (Exception e) {
            newsha1 = "";
        }

        return newsha1;
    }

    /*获取Md5值*/
    public static String getMd5ByFile(String filePath) {
        FileInputStream fis = null;
        File file = new File(filePath);
        byte[] buffer = new byte[2048];
        int length = -1;
        try {
            fis = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            while ((length = fis.read(buffer)) > 0) {
                md.update(buffer, 0, length);
            }
            fis.close();
            return md5ToString(md.digest());
        } catch (Exception e) {
            System.out.println("error");
            return null;
        }
    }

    /*将md5码应为16进制的字符串*/
    public static String md5ToString(byte[] b) {
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            int val = ((int) b[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    private void stopService() {
        Intent intent = new Intent(mContext, DownLoadService.class);
        mContext.stopService(intent);
    }

    class DownThread extends Thread {
        private final ResponseBody body;

        public DownThread(ResponseBody body) {
            this.body = body;
        }

        @Override
        public void run() {
            Looper.prepare();
            try {
                // With no version the names become "commontearch_updata.apk" and its ".deal"
                // temporary file.
                if (versionNum == null) {
                    versionNum = "common";
                }
                // For version "2.1" this writes "<app dir>/2.1tearch_updata.apk.deal" and later
                // renames it to "<app dir>/2.1tearch_updata.apk".
                String dst = versionNum + "tearch_updata";
                String tempFile = FileUtil.getFile("app") + "/" + dst + ".apk" + ".deal";
                String destFile = FileUtil.getFile("app") + "/" + dst + ".apk";
                File file = new File(tempFile);
                InputStream is = null;
                OutputStream os = null;
                try {
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    long contentLength = body.contentLength();
                    long sum = 0;
                    is = body.byteStream();
                    os = new FileOutputStream(file);
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                        sum += len;
                        //进度更新
                        EventBus.getDefault().post("appUpdate/" + sum + "/" + contentLength);
                        Log.d("DownLoadUtils", "file download: " + sum + " of " + contentLength);
                    }
                    // The final .apk name appears only after the whole body has been read, so an
                    // interrupted transfer leaves only the .deal file behind.
                    renameToNewFile(tempFile, destFile);
                    os.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    GlobalUtils.isDownLoad = false;
                    return;
                } finally {
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                }
                //下载完成
                try {
                    // Delays the completion steps by 3 seconds; an interrupt only cuts the wait
                    // short and does not stop them.
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("DownLoadUtils", "down finish");
                stopService();
                GlobalUtils.isDownLoad = false;
                EventBus.getDefault().post(new BusEvent("appUpdate"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
