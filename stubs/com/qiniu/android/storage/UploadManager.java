// Stand-in for the Qiniu storage SDK, which no registry serves: the uploader; it PUTs the bytes to the app's backend (system property app.api.host, path upload/{key}) and reports on the main thread.
package com.qiniu.android.storage;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadManager {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public UploadManager() {
    }

    /**
     * The configuration is ignored, so zone, timeouts, chunking and the resumable recorder have no
     * effect here.
     */
    public UploadManager(Configuration config) {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        async(() -> Files.readAllBytes(file.toPath()), key, token, handler, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        async(() -> data, key, token, handler, options);
    }

    public void put(Uri uri, ContentResolver resolver, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        async(() -> {
            try (InputStream in = resolver.openInputStream(uri)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toByteArray();
            }
        }, key, token, handler, options);
    }

    /**
     * Options are ignored here, so no progress is reported and the signal is never checked.
     */
    public ResponseInfo syncPut(byte[] data, String key, String token, UploadOptions options) {
        return upload(data, key, token, new JSONObject[1]);
    }

    private interface Source {
        byte[] read() throws IOException;
    }

    private static void async(Source source, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        WORKER.execute(() -> {
            JSONObject[] reply = new JSONObject[1];
            ResponseInfo info;
            try {
                info = upload(source.read(), key, token, reply);
            } catch (IOException e) {
                info = new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()));
            }
            ResponseInfo done = info;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Progress is reported once, as 1.0, and only on success, whereas the real SDK
                // reports it while bytes are sent; the cancellation signal is never read.
                if (done.isOK() && options != null && options.progressHandler != null) options.progressHandler.progress(key, 1.0);
                handler.complete(key, done, reply[0]);
            });
        });
    }

    private static ResponseInfo upload(byte[] data, String key, String token, JSONObject[] reply) {
        String host = System.getProperty("app.api.host", "http://127.0.0.1:8080/");
        try {
            URL url = new URL((host.endsWith("/") ? host : host + "/") + "upload/"
                    + URLEncoder.encode(key, "UTF-8").replace("%2F", "/"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setRequestProperty("Authorization", "UpToken " + token);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data);
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            reply[0] = body.startsWith("{") ? new JSONObject(body) : null;
            return new ResponseInfo(status, status == 200 ? null : body);
        } catch (Exception e) {
            return new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage()));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
