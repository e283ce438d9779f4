package ysgq.yuehyf.com.androidframework;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app on the shared storage (created on demand) and file removal.
 */
public class FileUtil {

    private static final String ROOT = "yfyh";

    /** Path of the folder {@code name} under the app's storage root, without a trailing separator. */
    public static String getFile(String name) {
        return folder(new File(new File(Environment.getExternalStorageDirectory(), ROOT), name));
    }

    public static String getFile(String parent, String name) {
        return folder(new File(getFile(parent), name));
    }

    public static boolean deleteFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return file.exists() && file.delete();
    }

    private static String folder(File dir) {
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
