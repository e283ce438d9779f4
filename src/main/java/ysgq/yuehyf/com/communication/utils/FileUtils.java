package ysgq.yuehyf.com.communication.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import ysgq.yuehyf.com.androidframework.FileUtil;

/**
 * Files in the app's own storage: folders by kind ("mp3", "midi", "svg", "voince", …) and the
 * cached MIDI files of a music file id.
 */
public class FileUtils {

    private static final long LOG_KEEP_MS = 7L * 24 * 60 * 60 * 1000;

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getSDCardFolder(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Folder {@code name} in the app's storage, with a trailing separator so file names can be appended. */
    public static String getFile(Context context, String name) {
        File dir = new File(getSDCardFolder(context), name);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The MIDI of a music file rewritten with the piano's play parameters. */
    public static String getMidiFilePath(Context context, String id) {
        return getFile(context, "midi") + id + ".midi";
    }

    public static File getMidiFile(Context context, String id) {
        return new File(getMidiFilePath(context, id));
    }

    /** The MIDI of a music file as downloaded. */
    public static File getMidFile(Context context, String id) {
        return new File(FileUtil.getFile(context.getPackageName(), "midi"), id + ".mid");
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static File[] getFileList(String dir) {
        return new File(dir).listFiles();
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    /** Deletes the files of the folder last changed more than a week ago. */
    public static void removeFileByTime(String dir) {
        File[] files = getFileList(dir);
        if (files == null) return;
        long limit = System.currentTimeMillis() - LOG_KEEP_MS;
        for (File file : files) {
            if (file.isFile() && file.lastModified() < limit) file.delete();
        }
    }
}
