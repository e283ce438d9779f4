/*
 * Copies one HTTP GET body into a given OutputStream, or into a file at path, on a new thread, and
 * posts each AppProgressListener call to the main thread. execute registers the helper by tag in
 * AppDownLoadManager and starts download. download unregisters through finish before posting
 * onCompleted or onError, and cancel stops it through the two volatile fields.
 */
package ysgq.yuehyf.com.communication.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into a stream or a file on a worker thread, registered in
 * AppDownLoadManager under its tag while it runs.
 */
public class AppDownLoadHelper {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String path;
    private final String tag;
    private final OutputStream outputStream;
    private final AppProgressListener listener;
    private volatile Call call;
    private volatile boolean canceled;

    private AppDownLoadHelper(Builder builder) {
        url = builder.url;
        path = builder.path;
        tag = builder.tag;
        outputStream = builder.outputStream;
        listener = builder.listener;
    }

    public void execute() {
        // A later helper with the same tag replaces this one, and a null tag registers nothing.
        if (tag != null) AppDownLoadManager.getInstance().add(tag, this);
        post(() -> listener.onStart());
        new Thread(this::download, "AppDownLoad-" + tag).start();
    }

    void cancel() {
        // The flag is set before the call is read. download checks the flag right after creating
        // its call, so a cancel is caught whichever side runs first.
        canceled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    private void download() {
        try {
            call = CLIENT.newCall(new Request.Builder().url(url).build());
            if (canceled) call.cancel();
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                // For example, a 404 reaches onError as the message HTTP 404.
                if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                // This is -1 when the length is unknown, and it is passed on as is.
                long count = body.contentLength();
                // Closing here also closes a stream that was passed to the builder.
                try (InputStream in = body.byteStream(); OutputStream out = open()) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        // Reads of 8192, 8192 and 3616 bytes post 8192, 16384, then 20000.
                        final long done = read;
                        post(() -> listener.update(done, count, false));
                    }
                    out.flush();
                    final long total = read;
                    post(() -> listener.update(total, count, true));
                }
            }
            finish();
            post(() -> listener.onCompleted());
        } catch (Exception e) {
            finish();
            // Falls back to toString when the exception has no message.
            String msg = e.getMessage() == null ? e.toString() : e.getMessage();
            post(() -> listener.onError(msg));
        }
    }

    private OutputStream open() throws IOException {
        // A given stream takes precedence over path. Otherwise the parent folders are created and
        // any existing file is overwritten.
        if (outputStream != null) return outputStream;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        return new FileOutputStream(file);
    }

    private void finish() {
        // Removes the entry only if this helper still holds the tag. If B replaced A under tag x,
        // A finishing leaves B registered.
        if (tag != null && AppDownLoadManager.getInstance().getHelperByTag(tag) == this) {
            AppDownLoadManager.getInstance().remove(tag);
        }
    }

    private void post(Runnable r) {
        // With no listener, nothing is posted.
        if (listener != null) MAIN.post(r);
    }

    public static class Builder {
        private String url;
        private String path;
        private String tag;
        private OutputStream outputStream;
        private AppProgressListener listener;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setOutputStream(OutputStream outputStream) {
            this.outputStream = outputStream;
            return this;
        }

        public Builder setDownLoadListener(AppProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is checked here. A missing url, or a missing path with no stream, fails inside
         * download and reaches onError.
         */
        public AppDownLoadHelper create() {
            return new AppDownLoadHelper(this);
        }
    }
}
