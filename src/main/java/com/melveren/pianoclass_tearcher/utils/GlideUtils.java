/*
 * Wraps Glide for loading URL images and single video frames, and grabs a frame about one second
 * into a video to save as a JPEG thumbnail. with() binds a Context for displayImage, while the
 * static methods take their context directly. saveFile and saveUri run the same pipeline on a file
 * path or a content URI: grab the frame, crop it to 16:9 or scale it down, then write a quality 80
 * JPEG into the app's image directory and return its path.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.melveren.pianoclass_tearcher.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideUtils {
    private final Context mContext;

    private GlideUtils(Context context) {
        this.mContext = context;
    }

    public static GlideUtils with(Context context) {
        return new GlideUtils(context);
    }

    /**
     * Shows the resource while loading and when the load fails or has no url.
     */
    public static RequestOptions getLoadResOptions(int resId) {
        // The same drawable is shown in three cases: while loading, on error, and when the model
        // passed to load is null.
        return new RequestOptions().placeholder(resId).error(resId).fallback(resId);
    }

    public void displayImage(String url, ImageView imageView, RequestOptions options) {
        Glide.with(mContext).load(url).apply(options).into(imageView);
    }

    /**
     * Glide 加载视频截图
     * @param context                   上下文
     * @param videoPath                 视频路径
     * @param imageView                 目标view
     * @param frameTimeMicros           帧时间 单位：微秒 1000000微秒 = 1秒
     */
    public static void loadVideoScreenshot(final Context context, String videoPath, ImageView imageView, long frameTimeMicros) {
        //请求选项
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST asks for the frame nearest frameTimeMicros even when it is not a sync
        // frame, so the shown frame matches the requested time instead of the previous keyframe.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation hands back the decoded frame unchanged. Its only effect is the fixed
        // bytes it adds to Glide's disk cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key bytes are the package name plus a constant suffix, so they are the
                    // same for every call.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //加载请求选项
        Glide.with(context)
                .load(videoPath)//加载视频路径
                .apply(requestOptions)//请求选项
                .into(imageView);//展示视频截图
    }

    public static String saveFile(String inputPath) throws IOException {
        File oldfile = new File(inputPath);
        String outpath=null;
        // When the input file does not exist, outpath stays null and null is returned without
        // opening a retriever.
        if (oldfile.exists()) { //文件存在时
            String oldName = oldfile.getName();
            // Splits off the extension from the last dot. For "clip.mp4", prefix is ".mp4", length
            // is 4 and nameWithoutSuffix is "clip".
            String prefix = oldName.substring(oldName.lastIndexOf("."));
            int length = prefix.length();
            String nameWithoutSuffix = oldName.substring(0, oldName.length() - length);
            Bitmap bit = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(oldfile.getAbsolutePath());
            // Takes the sync frame closest to 1,000,000 microseconds, which is one second in.
            bit = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            retriever.release();
            if (bit == null) {
                Log.e("bitmapltz", "retriever.getFrameAtTime is null");
                return null;
            }
            int width = bit.getWidth();
            int height = bit.getHeight();
            // The crop runs only when the frame is not exactly 16:9. For example, 1080x1080
            // gives heightX 607, sy 236, and a 1080x607 crop. 1920x1080 skips the crop.
            if(width * 9 != height * 16){
                int heightX = width*9/16;
                int widthY = height*16/9;
                int sx = 0;
                int sy = 0;
                // A frame taller than 16:9 keeps its full width and drops equal bands from the top
                // and bottom. A wider frame keeps its full height and trims the sides.
                if(height > heightX){
                    sy = (height - heightX)/2;
                    bit = Bitmap.createBitmap(bit, sx, sy, width, heightX);
                }else{
                    // For 2560x1080, heightX is 1440, which is not below 1080, so widthY is 1920,
                    // sx is 320, and the crop is 1920x1080.
                    sx = (width - widthY)/2;
                    bit = Bitmap.createBitmap(bit, sx, sy, widthY, height);
                }
            }
            else if(width>1280){
                // 创建操作图片用的matrix对象
                Matrix matrix = new Matrix();
                // 缩放图片动作
                matrix.postScale((float)1280/(float)width, (float)720/(float)height);
                // Only exact 16:9 frames wider than 1280 reach here. A cropped frame keeps its
                // cropped size. For 1920x1080, both factors are 2/3, which gives 1280x720.
                bit = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(),
                        matrix, true);
            }
            // The JPEG keeps the video's base name, so saving the same video again replaces the
            // earlier thumbnail.
            outpath = MyApplication.getContext().getImgPathDir()+"/"+nameWithoutSuffix+".jpeg";
            Log.e("bitmapltz", "save file:"+outpath);
            // FileOutputStream truncates any existing file at outpath before writing.
            FileOutputStream out = new FileOutputStream(new File(outpath));
            if(bit!=null) {
                bit.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
                Log.e("bitmapltz", "save file:"+outpath+"success!");
                //内存回收
                if (bit != null && !bit.isRecycled()) {
                    System.gc();
                }
            }
        }
        return outpath;
    }
    public static String saveUri(Context context,String uri) throws IOException {
        Bitmap bit = null;
        String outpath =null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, Uri.parse(uri));
        // Unlike saveFile, there is no existence check here. The URI goes straight to the
        // retriever.
        bit = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        retriever.release();
        if (bit == null) {
            Log.e("bitmapltz", "retriever.getFrameAtTime is null");
            return null;
        }
        int width = bit.getWidth();
        int height = bit.getHeight();
        // Portrait example: 720x1280 gives heightX 405, which is below 1280, so sy is 437 and the
        // crop is 720x405.
        if(width * 9 != height * 16){
            int heightX = width*9/16;
            int widthY = height*16/9;
            int sx = 0;
            int sy = 0;
            if(height > heightX){
                sy = (height - heightX)/2;
                bit = Bitmap.createBitmap(bit, sx, sy, width, heightX);
            }else{
                sx = (width - widthY)/2;
                bit = Bitmap.createBitmap(bit, sx, sy, widthY, height);
            }
        }
        else if(width>1280){
            // 创建操作图片用的matrix对象
            Matrix matrix = new Matrix();
            // 缩放图片动作
            matrix.postScale((float)1280/(float)width, (float)720/(float)height);
            bit = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(),
                    matrix, true);
        }
        // The output name is fixed, so each call overwrites the previous result from this method.
        outpath = MyApplication.getContext().getImgPathDir()+"/"+"videotmp"+".jpeg";
        Log.e("bitmapltz", "save file:"+outpath);
        FileOutputStream out = new FileOutputStream(new File(outpath));
        if(bit!=null) {
            bit.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            Log.e("bitmapltz", "save file:"+outpath+"success!");
            //内存回收
            if (bit != null && !bit.isRecycled()) {
                System.gc();
            }
        }
        return outpath;
    }
}
