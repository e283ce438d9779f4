/*
 * Activity that loads an image into a CropImageView, lets the user rotate it and commit a crop,
 * and returns the saved file path. onCreate goes through the timing hook to onCreate$original,
 * which picks the crop mode from the static type and finds the image from the intent. On commit,
 * startCrop runs on a worker thread and writes to the file named by createSaveUri. mSaveCallback
 * then rewrites that file with the compress output, registers it with the media scanner and
 * finishes with RESULT_OK, crop_path and position. Leaving the screen or confirming the cancel
 * dialog finishes without setting a result.
 */
package com.melveren.pianoclass_tearcher.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends BaseActivity implements View.OnClickListener{
    TextView save;
    CropImageView cropImageView;
    //设置裁剪图片输出宽度
    public int crop_image_w = 0;
    //设置裁剪图片输出高度
    public int crop_image_h = 0;
    /**
     * Static and shared by all instances: 0 selects a square crop and any other value selects 3:4,
     * so it must be set before the activity is created.
     */
    public static int type = 0;

    private String filePath;
    private final int cropIndex=0;

    private String cropPath;

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        if (type==0){
            cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
        }else {
            cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
        }
        // Output size defaults to 1200 by 900 when the extras are absent.
        crop_image_w = getIntent().getIntExtra("crop_image_w",1200);
        crop_image_h = getIntent().getIntExtra("crop_image_h",900);
        cropImageView.setOutputWidth(crop_image_w);
        cropImageView.setOutputHeight(crop_image_h);
        // The source is the intent data; if that is null, the "uri" extra is used, and an "id"
        // extra takes precedence over both.
        Uri uri = getIntent().getData();
        if (uri == null) {
            uri = getIntent().getParcelableExtra("uri");
            String id = getIntent().getStringExtra("id");
            if (!TextUtils.isEmpty(id)) {
                // A media-store id skips all uri handling by returning early.
                ImageLoader.getInstance().displayImage(Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), id)+"", cropImageView);
                return;
            }
        }

        if (uri != null) {
            if ("file".equals(uri.getScheme())) {
                filePath = uri.getPath();
                try {
                    // A file path that becomes a number once separators are removed, such as
                    // "/42", is treated as a media-store id; other paths throw
                    // NumberFormatException, which is ignored, and loading goes on below.
                    long file_id = Long.parseLong(filePath.replace(File.separator, ""));
                    ImageLoader.getInstance().displayImage(Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), Long.toString(file_id))+"", cropImageView);
                    return;
                } catch (Exception ignored) {
                }
            }
            //还有就是直接从相机选择或者相册选择
            try {
                Log.i("path","剪裁图片路径"+filePath);
                // When the uri is not a file uri, filePath is still null and the uri is loaded directly.
                if (filePath == null) {
                    ImageLoader.getInstance().displayImage(uri.toString(), cropImageView);
                    return;
                }
                File file=new File(filePath);
                if (new File(filePath).exists())
                ImageLoader.getInstance().displayImage("file://" + filePath, cropImageView);
                else {
                    Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any other failure shows a toast and closes the screen.
                Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show();
                finish();

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing in onPause means that leaving the screen discards the crop session.
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save) {
            // The button with the id save rotates the image by 90 degrees.
            cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        } else if (v.getId() == R.id.commit) {
            showProgressDialog(getString(R.string.pic_dealing));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The crop runs off the main thread; mSaveCallback receives the outcome.
                    cropImageView.startCrop(createSaveUri(), null, mSaveCallback);
                }
            }).start();
        } else if (v.getId() == R.id.btn_cancel) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation, and only confirm finishes the activity.
        DialogUtils dialogUtils = new DialogUtils(mContext);
        dialogUtils.showDialog(mContext, getString(R.string.giveup_oprate));
        dialogUtils.setCallBack(new DialogUtils.Callback() {
            @Override
            public void confim() {
                finish();
            }

            @Override
            public void cancle() {

            }
        });

    }

    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            // Overwrites the library's output file with the compressed JPEG of the cropped bitmap.
            // A write failure is logged and no result is returned.
            File file = new File(outputUri.getPath());
            Bitmap bitmap = cropImageView.getCroppedBitmap();
            try {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStream.write(compress(bitmap).toByteArray());
                outputStream.flush();
                outputStream.close();
                // The file is announced to the media store both by broadcast and by
                // MediaScannerConnection.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                sendBroadcast(intent);
                MediaScannerConnection.scanFile(CropImageActivity.this, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                stopProgressDialog();
                return;
            }
            Intent intent = new Intent();

            intent.putExtra("crop_path", outputUri.getPath());
            // Returns the caller's position, or -1 when absent, so the caller can match the
            // result.
            intent.putExtra("position", getIntent().getIntExtra("position", -1));
            setResult(Activity.RESULT_OK, intent);
            stopProgressDialog();
            finish();
        }

        @Override
        public void onError() {
            stopProgressDialog();
        }
    };




    /**
     * Starts at quality 100 and lowers it by 10 while the output is over 300 KB by integer
     * division, so up to 307,199 bytes passes. If 100 gives 800 KB and 80 gives 280 KB, the method
     * returns the quality 80 bytes. After quality 0, options becomes -10 and the loop stops with
     * the quality 0 output.
     */
    public ByteArrayOutputStream compress(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while ( baos.toByteArray().length / 1024>300) {  //循环判断如果压缩后图片是否大于300kb,大于继续压缩
            options-=10;//每次都减少10
            if (options<0) break;
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中

        }
        return baos;
    }

    /**
     * Without a cropPath extra the file goes in the cache directory with a .png name, and
     * otherwise in cropPath with a .jpeg name; either way onSuccess rewrites it with JPEG bytes.
     * The millisecond timestamp keeps file names distinct.
     */
    public Uri createSaveUri() {
        cropPath = getIntent().getStringExtra("cropPath");
        if (TextUtils.isEmpty(cropPath)) {
            return Uri.fromFile(new File(getApplicationContext().getCacheDir(), "cropped" + System.currentTimeMillis() + ".png"));
        }else {
            return Uri.fromFile(new File(cropPath, "cropped" + System.currentTimeMillis() + ".jpeg"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the timing hook, which calls onCreate$original.
        CropImageActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
