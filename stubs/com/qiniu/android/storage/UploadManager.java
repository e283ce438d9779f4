// Stand-in for the Qiniu storage SDK, which no registry serves: the uploader; no storage service is reached here, so every upload ends with a network error (reported on the main thread).
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;

public class UploadManager {
    public UploadManager() {
    }

    public UploadManager(Configuration config) {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        fail(key, handler);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        fail(key, handler);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        fail(key, handler);
    }

    public void put(Uri uri, ContentResolver resolver, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        fail(key, handler);
    }

    public ResponseInfo syncPut(byte[] data, String key, String token, UploadOptions options) {
        return failure();
    }

    private static ResponseInfo failure() {
        return new ResponseInfo(ResponseInfo.NetworkError, "upload service not reachable");
    }

    private static void fail(String key, UpCompletionHandler handler) {
        ResponseInfo info = failure();
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, null));
    }
}
