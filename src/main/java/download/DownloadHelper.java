package download;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Queues file downloads (addTask) and runs them on submit, three at a time. Each task reports
 * its progress, failure and completion as a broadcast whose action is the task's id, carrying
 * the FileInfo under EXTRA_FILE_INFO. A file is written to a ".tmp" sibling first and renamed
 * when complete.
 */
public class DownloadHelper {
    public static final String EXTRA_FILE_INFO = "yaoxiaowen_download_extra";
    private static final long PROGRESS_STEP = 256 * 1024;
    private static volatile DownloadHelper instance;
    private final List<Task> pending = new ArrayList<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final OkHttpClient client = new OkHttpClient();

    private static class Task {
        final FileInfo info;
        final String headerName;
        final String headerValue;

        Task(FileInfo info, String headerName, String headerValue) {
            this.info = info;
            this.headerName = headerName;
            this.headerValue = headerValue;
        }
    }

    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param header one request header as "Name&&value", or null
     */
    public synchronized DownloadHelper addTask(String url, File file, Object action, String header) {
        if (url == null || file == null || action == null) return this;
        String name = null;
        String value = null;
        if (header != null && header.contains("&&")) {
            name = header.substring(0, header.indexOf("&&"));
            value = header.substring(header.indexOf("&&") + 2);
        }
        pending.add(new Task(new FileInfo(String.valueOf(action), url, file.getAbsolutePath()), name, value));
        return this;
    }

    public synchronized void submit(Context context) {
        final Context appContext = context.getApplicationContext();
        for (Task task : pending) {
            executor.execute(() -> download(appContext, task));
        }
        pending.clear();
    }

    private void download(Context context, Task task) {
        FileInfo info = task.info;
        File target = new File(info.getFilePath());
        File temp = new File(target.getPath() + ".tmp");
        Request.Builder builder = new Request.Builder().url(info.getDownloadUrl());
        if (task.headerName != null) {
            builder.header(task.headerName, task.headerValue);
        }
        info.setDownloadStatus(FileInfo.STATUS_LOADING);
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            info.setSize(body.contentLength());
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long reported = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.setDownloadLocation(info.getDownloadLocation() + read);
                    if (info.getDownloadLocation() - reported >= PROGRESS_STEP) {
                        reported = info.getDownloadLocation();
                        send(context, info);
                    }
                }
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("rename failed: " + target);
            }
            info.setDownloadStatus(FileInfo.STATUS_COMPLETE);
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
            info.setDownloadStatus(FileInfo.STATUS_FAIL);
        }
        send(context, info);
    }

    private static void send(Context context, FileInfo info) {
        Intent intent = new Intent(info.getId());
        intent.putExtra(EXTRA_FILE_INFO, info);
        context.sendBroadcast(intent);
    }
}
