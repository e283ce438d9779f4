package ysgq.yuehyf.com.androidframework;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSave {

    /** Writes the bitmap as PNG to the "img" folder under the given name; returns the file. */
    public static File savePlayFile(Bitmap bitmap, String name) throws IOException {
        File file = new File(FileUtil.getFile("img"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        }
        return file;
    }
}
