/*
 * Starts the download through Retrofit, then on a new thread writes the body to savePath, compares
 * the file's MD5 with md5, extracts the zip into the app's H5 directory and deletes it. A failed
 * or empty response, a mismatch or an exception ends the update with at most a log line, and the
 * stored version stays as it was. copy serves both the download and the extraction, and fileMd5
 * streams the file in 8 KB blocks.
 */
package com.melveren.pianoclass_tearcher.activity.web;

import android.content.Context;
import android.util.Log;

import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.utils.MD5Util;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Updates the local H5 bundle: downloads the zip, checks its MD5, unpacks it into the H5 directory
 * and records the version under "H5LocalZipFile" only when all of that succeeded.
 */
public class WebUpdateUtil {
    private static final String TAG = "WebUpdateUtil";

    public static void download(Context context, String zipUrl, String savePath, String md5, int version) {
        RetrofitUtils.getInstance().downloadLatestFeature(zipUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                // The body is read on its own thread because Retrofit delivers onResponse on the
                // main thread on Android.
                new Thread(() -> {
                    try {
                        File zip = new File(savePath);
                        // Both streams are closed before the MD5 is taken, so the whole file is on
                        // disk when it is read.
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zip)) {
                            copy(in, out);
                        }
                        // A null md5 skips the check, and the comparison ignores case.
                        if (md5 != null && !md5.equalsIgnoreCase(fileMd5(zip))) {
                            Log.e(TAG, "md5 mismatch, bundle dropped");
                            zip.delete();
                            return;
                        }
                        unzip(zip, new File(MyApplication.getContext().getH5LocalPathDir()));
                        zip.delete();
                        // Written last, so the stored version changes only after the extraction
                        // has finished.
                        Hawk.put("H5LocalZipFile", version);
                    } catch (Exception e) {
                        Log.e(TAG, "update failed: " + e.getMessage());
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "download failed: " + t.getMessage());
            }
        });
    }

    private static String fileMd5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
        }
        return MD5Util.byteArrayToHexString(digest.digest());
    }

    private static void unzip(File zip, File dir) throws IOException {
        // The trailing separator keeps a sibling such as h5_old from passing the prefix test for
        // h5.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                // Canonical paths resolve .. and links, so an entry named ../x lands outside dir
                // and stops the whole extraction; files written before it stay in place.
                if (!target.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A zip may list a file without its directory entry, so the parent directories are
                // created here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    // ZipInputStream stops reading at the end of the current entry, so copy writes
                    // just that entry.
                    copy(in, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
