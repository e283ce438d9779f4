/*
 * Static image helpers with no shared state: naming a timestamped JPEG file in the app cache
 * directory, building small ImageViews with end margins for a LinearLayout, copying an InputStream
 * into a file, and decoding a stream into a Bitmap that BitmapSave stores.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melveren.pianoclass_tearcher.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ysgq.yuehyf.com.androidframework.BitmapSave;
import ysgq.yuehyf.com.androidframework.ScreenUtil;

public class SaveBitmapUtils {
    /**
     * Returns only a File path and creates nothing on disk. The name has one-second resolution, so
     * two calls in the same second give the same path.
     */
    public static File createTmpFile (Context context){
        File cacheDir = context.getCacheDir();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "multi_image_" + timeStamp;

        return new File(cacheDir, imageFileName + ".jpg");
    }
    /**
     * Uses a fixed drawable at wrap_content size, with an end margin from
     * ScreenUtil.dip2px(context, 6).
     */
    public static ImageView addYuan(Context context){
        ImageView lv = new ImageView(context);
        lv.setImageResource(R.drawable.yuandian_an);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(ScreenUtil.dip2px(context,6));
        lv.setLayoutParams(layoutParams);
        return lv;
    }
    /**
     * yuanchid is a drawable id, while yuanw and yuanmar are dimension resource ids rather than
     * pixel counts. yuanw sets both width and height, so the view is square.
     */
    public static ImageView addYuan(Context context,int yuanchid,int yuanw,int yuanmar){
        ImageView lv = new ImageView(context);
        lv.setImageResource(yuanchid);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = context.getResources().getDimensionPixelOffset(yuanw);
        layoutParams.height = context.getResources().getDimensionPixelOffset(yuanw);
        layoutParams.setMarginEnd(context.getResources().getDimensionPixelOffset(yuanmar));
        lv.setLayoutParams(layoutParams);
        return lv;
    }


    /**
     * Copies is into the file named fNmae in 1024-byte chunks, stopping when read returns -1 or 0.
     * Errors are printed, not thrown, so the method returns normally even after a partial copy.
     * The finally block closes is as well as the output stream.
     */
    public static void SaveImge(String fNmae, InputStream is) {
        byte[] buffer = new byte[1024];
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(new File(fNmae));
            int readCount = is.read(buffer);
            while (readCount > 0) {
                stream.write(buffer, 0, readCount);
                readCount = is.read(buffer);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {

            try {
                if (stream != null) {
                    stream.close();
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * decodeStream reads the whole stream and leaves it open. An IOException from savePlayFile is
     * printed and then rethrown unchecked.
     */
    public static void SaveFromBitmapImge(InputStream stream){
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        try {
            BitmapSave.savePlayFile(bitmap,"white");
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
