/*
 * Static helpers that load, reshape, encode and store Android bitmaps. Loading by file path or URL
 * goes through one shared LruCache keyed by that string, so a repeat request returns the first
 * decoded bitmap whatever size is asked the second time. EXIF orientation is read as 0, 90, 180 or
 * 270 degrees and applied through rotaingImageView. The remaining methods pad, crop or round
 * bitmaps on a Canvas, or compress them to PNG or JPEG bytes, files or MediaStore output streams.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.util.LruCache;
import android.view.Display;
import android.view.WindowManager;

import cn.forward.androids.utils.ImageUtils;

import com.melveren.pianoclass_tearcher.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {
    /**
     * With the default entry size of 1, this holds at most 20 bitmaps, evicting the least recently
     * used. Keys are file paths from createBitmapFromPath and URLs from getBitmap.
     */
    private static final LruCache<String, Bitmap> bitmapAll = new LruCache<>(20);

    //通过本地路径加载图片
    public final static Bitmap createBitmapFromPath(String path, int width, int height) {
        // A cache hit ignores width and height, so the bitmap keeps the sample size it was first
        // decoded with.
        Bitmap b = bitmapAll.get(path);
        if (b != null) {
            return b;
        }
        if (path.endsWith(".3gp")) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            bitmapAll.put(path, bitmap);
            return bitmap;
        }
        BitmapFactory.Options options = null;
        try {
            options = new BitmapFactory.Options();
            // This first pass fills only outWidth and outHeight; decodeFile returns no pixels
            // while inJustDecodeBounds is true.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            int realWidth = options.outWidth;
            int realHeight = options.outHeight;
            int sampleSize = 1;
            // Doubles the sample size while a further halving still leaves both sides at or above
            // the request. For example, a 4000x3000 file asked at 800x600 gives 2 (2000x1500),
            // then 4 (1000x750), and stops before 8 because 500 is below 800. A width or height of
            // zero or less skips the loop and decodes at full size.
            while (width > 0 && height > 0 && realWidth / (sampleSize * 2) >= width
                    && realHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inDither = false;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, options);
            // The cache stores the bitmap returned by ImageUtils.rotateBitmapByExif, not the raw
            // decode.
            bitmap = ImageUtils.rotateBitmapByExif(bitmap, path, true);
            bitmapAll.put(path, bitmap);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // One retry is made at double the sample size; a second OutOfMemoryError is not caught
            // and propagates to the caller.
            options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            bitmap = ImageUtils.rotateBitmapByExif(bitmap, path, true);
            bitmapAll.put(path, bitmap);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public final static Bitmap createBitmapFromPath(String path, Context c) {
        Bitmap b = bitmapAll.get(path);
        if(b != null){
            return b;
        }
        // The cache is checked first, so the display size is only read on a miss; it becomes the
        // minimum target for sampling.
        Display display = ((WindowManager) c.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        return createBitmapFromPath(path, width, height);
    }

    /**
     * Blocks on a network round trip, which Android refuses on the main thread. Only a 5-second
     * connect timeout is set, and a non-200 response returns null.
     */
    public final static Bitmap getBitmap(String url) throws IOException {
        Bitmap b = bitmapAll.get(url);
        if (b != null) {
            return b;
        }
        URL url2 = new URL(url);
        Bitmap bitmapTmp=null;
        HttpURLConnection conn = (HttpURLConnection) url2.openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        // The connection sits in connections while the request runs and is removed on both
        // response branches. If getResponseCode or the read throws, finally still disconnects it,
        // but it stays in the list.
        connections.add(conn);
        try {
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                Bitmap bitmap= BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap != null) {
                    // A null decode is not cached, so a later call tries the download again.
                    bitmapAll.put(url, bitmap);
                }
                bitmapTmp=bitmap;
                connections.remove(conn);
            } else {
                bitmapTmp=null;
                connections.remove(conn);
            }
        } finally {
            conn.disconnect();
        }
        return bitmapTmp;
    }

    /**
     * A public, shared list of HttpURLConnection objects that getBitmap has opened and not yet
     * finished handling.
     */
    public static List<HttpURLConnection> connections = new ArrayList<>();


    //按原尺寸解码图片
    public static Bitmap getCompressPhoto(String pathStr){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // False is already the default, so this decodes the whole file at full resolution with no
        // sampling.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathStr, options);
    }

    //解码图片并纠正角度
    public static Bitmap amendRotatePhoto(String pathStr, int degree){
        Bitmap bitmap = getCompressPhoto(pathStr);
        return rotaingImageView(degree, bitmap);
    }
    //图片纠正角度
    public static Bitmap amendRotatePhoto(ContentResolver cr, Uri pathUri){
        try {
            // readPictureDegree opens and closes its own stream, so a second stream is opened for
            // decoding. Any exception here returns null.
            int degree = readPictureDegree(cr, pathUri);
            InputStream x = cr.openInputStream(pathUri);
            Bitmap bitmapO = BitmapFactory.decodeStream(x);
            x.close();
            return rotaingImageView(degree, bitmapO);
        }catch (Exception e){
            return null;
        }
    }

    public static Bitmap amendRotatePhoto(String pathStr){
        int degree = readPictureDegree(pathStr);
        // If the file does not decode, rotaingImageView receives null and throws, because only
        // OutOfMemoryError is caught there.
        Bitmap bitmap = BitmapFactory.decodeFile(pathStr);
        return rotaingImageView(degree, bitmap);
    }
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static byte[] Bitmap2BytesYasuo(Bitmap bm) {
        int w = bm.getWidth();
        int h = bm.getHeight();
        // Scales the longer side to 1200 and keeps the aspect ratio; for example, 3000x2000
        // becomes 1200x800. A square image larger than 1200 matches neither branch and keeps its
        // size. The result is then encoded as JPEG at quality 60.
        if ((w > 1200 || h > 1200)) {
            if (w > h) {
                bm = Bitmap.createScaledBitmap(bm, 1200,
                        (int) (h * (1200 / (float) w)), true);
            } else if (h > w) {
                bm = Bitmap.createScaledBitmap(bm,
                        (int) (w * (1200 / (float) h)), 1200, true);
            }
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        return baos.toByteArray();
    }
    //读取照片EXIF的角度
    public static int readPictureDegree(ContentResolver cr, Uri pathUri) {
        int degree = 0;
        InputStream in = null;
        try {
            in = cr.openInputStream(pathUri);
            ExifInterface exifInterface = new ExifInterface(in);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotation tags map to a degree value; normal, flipped,
            // transposed and missing tags all return 0. Read errors, including a null stream, also
            // leave 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return degree;
    }

    /**
     * Same mapping as the ContentResolver variant, reading the EXIF data straight from the file
     * path.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取图片中相机方向信息
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return degree;
    }
    //纠正照片角度
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Rotates about the origin; createBitmap maps the bounds, so 90 degrees turns a 400x300
        // bitmap into 300x400.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap=null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        // On OutOfMemoryError the unrotated input is returned. bitmap must not be null.
        return resizedBitmap != null ? resizedBitmap : bitmap;
    }

    @Deprecated
    public static String saveBitmap(Bitmap bitmap) {
        // The name is the current time in milliseconds, placed in the application's image
        // directory. The file is written as JPEG at quality 60, and null is returned on
        // IOException.
        String fullPath = MyApplication.getContext().getImgPathDir() + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(fullPath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Log.e("bitmap", "" + file.length());
            Log.e("bitmap", "" + file.length());
            return fullPath;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Closes the stream it is given, so the caller must not write to it afterwards.
     */
    public static void saveBitmap(Bitmap bitmap,OutputStream outputStream) {
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a JPEG row under Pictures in external MediaStore images and opens a stream to it;
     * DISPLAY_NAME is set to the whole path string. Passing this stream to saveBitmap(Bitmap,
     * OutputStream) fills it and closes it.
     */
    public static OutputStream getImageOutputStream(ContentResolver resolver,String writePathStr) throws FileNotFoundException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, writePathStr);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, writePathStr);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri insert = resolver.insert(external, values);
        OutputStream outputStream = resolver.openOutputStream(insert);
        return outputStream;
    }

    public static Bitmap getScaleBitmap(Bitmap bitmap){
        // An exact double comparison: 900x1200 gives 0.75 and passes, while sizes whose ratio is
        // only near 3:4 fall through to padding.
        if(((double) bitmap.getWidth() / (double) bitmap.getHeight()) == (double)3/(double)4){
            return bitmap.getWidth()>1200?Bitmap.createScaledBitmap(bitmap, 1200, 1600,true):bitmap;
        }
        Rect rect = null;
        Rect rect2 = null;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFFFF);
        // The smallest 3:4 portrait frame that contains the bitmap. For example, 1000x1000 gives
        // w=1000 and h=1333, and the image is centered at top 166.
        int w= Math.max(bitmap.getWidth(), bitmap.getHeight()*3 / 4);
        int h= Math.max(bitmap.getWidth()*4 / 3, bitmap.getHeight());
        Bitmap roundConcerImage = Bitmap.createBitmap(w,h, Bitmap.Config.RGB_565);

        rect = new Rect(0, 0, w, h);
        rect2 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect rect3= new Rect((w-bitmap.getWidth())/2, (h-bitmap.getHeight())/2, (w+bitmap.getWidth())/2, (h+bitmap.getHeight())/2);

        Canvas canvas = new Canvas(roundConcerImage);

        // The frame is filled opaque white first, so SRC_IN draws the bitmap wherever it lands and
        // white shows around it. RGB_565 keeps no alpha.
        canvas.drawRect(rect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect2, rect3, paint);
        // Only frames wider than 1200 are scaled, and always to exactly 1200x1600; for example,
        // 1600x900 pads to 1600x2133 and is then scaled.
        return roundConcerImage.getWidth()>1200?Bitmap.createScaledBitmap(roundConcerImage, 1200, 1600,true):roundConcerImage;
    }

    public static String get100Pic(String path){
        // Integer division makes this true from 600 KiB (614400 bytes) upward. Such files are
        // decoded at half size and saved through saveBitmap, and the new path is returned; smaller
        // or missing files return the original path.
        if(new File(path).length()/1024/100>5){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 2;
            Bitmap bm= BitmapFactory.decodeFile(path, options);
            path=saveBitmap(bm);
        }
        return  path;
    }

    public static Bitmap toRoundCorner(Bitmap bitmap,int pixels){
        // Crops the centered square of the shorter side; for example, 400x300 uses the source
        // rectangle (50,0,350,300).
        int w= Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap roundConcerImage = Bitmap.createBitmap(w,w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundConcerImage);
        Paint paint = new Paint();
        Rect rect = new Rect( (bitmap.getWidth()-w)/2, (bitmap.getHeight()-w)/2,(bitmap.getWidth()+w)/2, (bitmap.getHeight()+w)/2);
        Rect rectF = new Rect(0, 0, w,w);
        int color = 0xFF424242;
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawRoundRect(new RectF(rectF), pixels, pixels, paint);
        // SRC_IN keeps the bitmap only where the opaque gray rounded rectangle was drawn, leaving
        // the corners transparent in the ARGB_8888 output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        return roundConcerImage;
    }

    public static Bitmap getRoundBitmapByShader(Bitmap bitmap, int outWidth, int outHeight, int radius, int border) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // The two scales are independent, so the whole bitmap is stretched to outWidth by
        // outHeight without keeping its aspect ratio. CLAMP repeats edge pixels outside the
        // source. A null bitmap returns null.
        float widthScale = outWidth * 1f / width;
        float heightScale = outHeight * 1f / height;

        // 创建operate位图需要的matrix
        Matrix matrix = new Matrix();
        matrix.setScale(widthScale, heightScale);
        // 创建输出的位图
        Bitmap operateBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // 用于绘制的Canvas
        Canvas canvas = new Canvas(operateBitmap);
        // 抗锯齿画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //创建着色器
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //给着色器配置matrix
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        //创建矩形区域并且预留出border
        Rect rect = new Rect(border, border, outWidth - border, outHeight - border);
        RectF rectF = new RectF(rect);
        //把传入的bitmap绘制到圆角矩形区域内
        canvas.drawRoundRect(rectF, radius, radius, paint);

        if (border > 0) {
            //绘制boder
            Paint boderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boderPaint.setColor(Color.GREEN);
            boderPaint.setStyle(Paint.Style.STROKE);
            boderPaint.setStrokeWidth(border);
            // A stroke is centered on its path, so half of the green border lies in the inset
            // margin and half over the image edge.
            canvas.drawRoundRect(rectF, radius, radius, boderPaint);
        }

        return operateBitmap;
    }

    public static Bitmap getLargerBitmap(InputStream inputStream, String... path) {
        FileInputStream mfis = null;
        byte[] bs = new byte[2048];
        int len = 0;
        File f = null;
        String fullPath = "";
        if (path != null && path.length > 0) {
            // Only the first vararg is used. The stream is copied to a file named tmpimg so it can
            // be read twice: once for the bounds and once for the pixels. The caller's stream is
            // not closed here.
            fullPath = path[0] + File.separator + "tmpimg";
        } else {
            fullPath = "/sdcard/yfyh" + File.separator + "tmpimg";
        }
        try {
            FileOutputStream fos = new FileOutputStream(new File(fullPath));
            len = inputStream.read(bs);
            while (len > 0) {
                fos.write(bs, 0, len);
                fos.flush();
                len = inputStream.read(bs);
            }
            fos.close();
            f = new File(fullPath);
            mfis = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap mBitmap = BitmapFactory.decodeStream(
                mfis, null, options);
        // BitmapFactory rounds inSampleSize down to a power of two. A longer side of 5000 gives 2,
        // and 4000x1080 gives 2.
        if (options.outWidth > 1920
                || options.outHeight > 1920) {
            options.inSampleSize = Math.max(options.outWidth, options.outHeight) / 1920;
        }
        options.inJustDecodeBounds = false;
        try {
            if (mfis != null) {
                mfis.close();
            }
            // The first decodeStream consumed the stream, so the file is reopened before the real
            // decode.
            mfis = new FileInputStream(new File(fullPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        mBitmap = BitmapFactory.decodeStream(
                mfis, null, options);
        if (mfis != null) {
            try {
                mfis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return mBitmap;
    }

    /**
     * path is joined to shotScroll.jpg with no separator, so it must already end with one. An
     * existing file is overwritten as JPEG at quality 50. The File is returned even if writing
     * failed.
     */
    public static File getFile(Bitmap bitmap,String path) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,50, baos);

        String filepath = path+"shotScroll.jpg";
        File file = new File(filepath);

        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());

            byte[] buffer = new byte[1024*100];
            int len = 0;
            while( (len = is.read(buffer)) != -1){
                fos.write(buffer,0,len) ;
            }
            fos.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return file;
    }

}
