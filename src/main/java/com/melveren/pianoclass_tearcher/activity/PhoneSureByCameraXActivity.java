/*
 * Previews a photo whose Uri arrives in the "savedUri" extra, loaded through Universal Image
 * Loader. Back deletes that file and closes the screen. The right-hand action posts a PicEvent
 * with the file path on the default EventBus and closes. onTitleClicked limits setImage to once
 * per second.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.PicEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PhoneSureByCameraXActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Time of the last accepted onTitleClicked call. It starts at 0, so the first click always
     * passes.
     */
    private long lastTime;
    private int degree = 0;
    private int width;
    private int height;
    private Uri uri;

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.bind(this);
        uri = getIntent().getParcelableExtra("savedUri");
        // EXIF orientation is honoured, images are downsampled by an integer factor, and RGB_565
        // uses two bytes per pixel instead of four.
        ImageLoader.getInstance().displayImage("" + uri, iv, new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(false)
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build());
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        try {
            // A content-style Uri can have an empty path; the whole Uri string is then tried as a
            // file path.
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) path = uri.toString();
            File file = new File(path);
            if(file.exists())
                file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    public void onTitleClicked() {
        long time = System.currentTimeMillis();
        // Calls at 5000 ms and 5600 ms: the second is dropped because 600 is not more than 1000,
        // while a call at 6100 ms would pass.
        if (time - lastTime > 1000) {
            lastTime = time;
            setImage();
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Without a Uri, the screen closes and no event is posted.
        if (uri == null) {
            finish();
            return;
        }
        EventBus.getDefault().post(new PicEvent(1, uri.getPath()));
        finish();
    }

    private void setImage() {
    }

    // 经织入类调用 onCreateOriginal 并记录耗时
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weave class, which calls onCreateOriginal and logs its duration.
        PhoneSureByCameraXActivityBoostWeave.methodProxyOnCreate(this, savedInstanceState);
    }
}
