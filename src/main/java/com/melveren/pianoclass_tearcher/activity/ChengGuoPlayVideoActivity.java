/*
 * Plays a finished lesson video full-screen and lets the user share it or save it. onCreate runs
 * through the timing proxy; it reads the video path, MIDI path, caption, cover, id and share flag
 * from the launching Intent, and starts a Glide thumbnail load that sets the orientation flag.
 * onStart builds the VideoHelp player and onStop stops it. The share button opens a bottom dialog
 * whose options come back to onClick, which dismisses the dialog and then sends a mini-program
 * card, sends a web link, or streams the video into the device gallery through MediaStore.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ShareUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.VideoHelp;
import com.melveren.pianoclass_tearcher.view.DownloadProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ysgq.yuehyf.com.communication.download.AppDownLoadHelper;
import ysgq.yuehyf.com.communication.download.AppDownLoadManager;
import ysgq.yuehyf.com.communication.download.AppProgressListener;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class ChengGuoPlayVideoActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = ChengGuoPlayVideoActivity.class.getSimpleName();
    @BindView(R.id.iv_play_close)
    ImageView mIvPlayClose;
    @BindView(R.id.app_video_finish)
    ImageView mAppVideoFinish;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    private VideoHelp videoHelp;
    private String videopath;
    private String midipath;
    private String content;
    private AlertDialog mAlertDialog;
    private String id;
    private String mCover;

    /**
     * Formats the current time as a 14-digit stamp. Saved file names are this stamp followed by
     * the epoch milliseconds.
     */
    SimpleDateFormat format = new SimpleDateFormat(
            "yyyyMMddHHmmss");
    /**
     * Stays 1 until the thumbnail shows the video is wider than tall, then becomes 0. It is
     * written in the Glide callback and read into both share URLs, so a share made before the
     * thumbnail loads sends 1.
     */
    int orientation = 1;

    /**
     * The real onCreate body. It is reached only through the proxy that onCreate calls, which
     * times it.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_play_midi);
        // Must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);

        videopath = getIntent().getStringExtra("videopath");
        midipath = getIntent().getStringExtra("midipath");
        content = getIntent().getStringExtra("content");
        mCover = getIntent().getStringExtra("cover");
        id = getIntent().getStringExtra("id");

        // Captured by the Glide callback to log how many whole seconds the thumbnail took. Integer
        // division drops the remainder, so 1800 ms logs 1.
        long startTime = System.currentTimeMillis();

        // Landscape thumbnails mark the video as horizontal for the share links
        Glide.with(mContext).asBitmap().load(videopath).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource.getWidth() > resource.getHeight()) {
                    Log.d(TAG, (System.currentTimeMillis() - startTime)/1000+"");
                    orientation = 0;
                } else {
                    Log.d(TAG, (System.currentTimeMillis() - startTime)/1000+"");
                    orientation = 1;
                }
            }
        });
        // Defaults to true, so a caller hides the share button only by passing false explicitly.
        boolean isCanShare = getIntent().getBooleanExtra("isCanShare", true);
        mIvShare.setVisibility(isCanShare ? View.VISIBLE : View.GONE);

        // finish() only schedules the close; the caption and click setup below still run.
        if (TextUtils.isEmpty(videopath)) {
            ToastUtils.showToast(mContext, getString(R.string.vedio_play_error));
            finish();
        }
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }

        intEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new player is built on every onStart, including each return from the background, from
        // the paths read in onCreate. onStop stops the one that was playing.
        videoHelp = new VideoHelp(mContext, videopath, midipath, 0, true);
        videoHelp.setOnlyFullScreen(true);
        videoHelp.setvs();
        mIvPlayClose.setVisibility(View.GONE);
        mAppVideoFinish.setVisibility(View.VISIBLE);
        mTvContent.setVisibility(View.VISIBLE);
    }

    private void intEvent() {
        mAppVideoFinish.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoHelp != null) {
            // Stops playback whenever the screen is hidden; the player is rebuilt on the next
            // onStart.
            videoHelp.stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases Umeng's share resources held for this activity.
        UMShareAPI.get(this).release();
        // Tells the app's network MIDI device to stop. Any exception is swallowed so destroy
        // completes even when there is no device.
        try {
            application.getService().getMyNetMidiDevice().sendStop();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity closes only when there is no player
        // or the player returns false.
        if (videoHelp == null || !videoHelp.onBackPressed()) {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.app_video_finish) {
            finish();
        } else if (viewId == R.id.iv_share) {
            showShareDialog();
        } else if (viewId == R.id.tv_wechat) {//微信
            // Logs an Umeng click event with a category and the option label before sharing.
            UmengUtils.toClick(mContext, "视频分享", "微信好友");
            mAlertDialog.dismiss();
            share(SHARE_MEDIA.WEIXIN);
        } else if (viewId == R.id.tv_friends_circle) {//微信朋友圈
            UmengUtils.toClick(mContext, "视频分享", "朋友圈");
            mAlertDialog.dismiss();
            share1(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (viewId == R.id.tv_save_video) {//保存本地
            UmengUtils.toClick(mContext, "视频分享", "保存视频");
            mAlertDialog.dismiss();
            // Gives a 14-digit time stamp followed by the epoch milliseconds, so two saves only
            // get the same name if they happen in the same millisecond.
            String name = format
                    .format(new Date())
                    + System.currentTimeMillis();
            try {
                download(name, videopath);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void share(SHARE_MEDIA shareMedia) {
        // Mini-program card built from videopath with the cover as thumbnail. Its page path
        // carries id and orientation: id 42 and orientation 0 give
        // pages/video/index?id=42&orientation=0.
        UMMin umMin = new UMMin(videopath);
        umMin.setThumb(new UMImage(this, mCover));
        umMin.setTitle(content);
        umMin.setPath("pages/video/index?id=" + id+"&orientation="+orientation);
        umMin.setUserName("MINI_PROGRAM_USERNAME");
        // Success shows a toast, and errors are logged and shown with their message; start and
        // cancel do nothing.
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(ChengGuoPlayVideoActivity.this, getString(R.string.share_success));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.e(TAG, throwable.toString());
                        ToastUtils.showToast(ChengGuoPlayVideoActivity.this, throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    private void share1(SHARE_MEDIA share_media) {
        // Web-link share for the friends-circle option, with the same id and orientation query as
        // the mini-program path.
        String url = "https://m.share-host.example/teach/pay/videoShare.html?id=" + id+"&orientation="+orientation;
        // ShareUtils builds the card from the link, caption, cover and a fixed description string;
        // the callback toasts the same way as in share.
        ShareUtils.share(this, url, content, mCover, "测试内容", share_media, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showToast(ChengGuoPlayVideoActivity.this, getString(R.string.share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e(TAG, throwable.toString());
                ToastUtils.showToast(ChengGuoPlayVideoActivity.this, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }


    /**
     * Saves the remote video into the gallery. A MediaStore row is inserted first and the download
     * writes into that row's output stream, so each early exit and each failure deletes the row to
     * avoid leaving an empty gallery entry.
     */
    private void download(String name, String url) throws FileNotFoundException {
        ContentValues values = new ContentValues();
        // The row gets the generated name, the mp4 type, the current time as date taken and a
        // DCIM/Camera relative path.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE,
                "video/mp4");
        values.put(MediaStore.MediaColumns.DATE_TAKEN,
                System.currentTimeMillis());
        values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/Camera");

        Uri sharefile = getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        values);


        // Keeps the extension from the URL, including the dot: a URL ending in /a/clip.mp4 gives
        // .mp4.
        String suffix = url.substring(url.lastIndexOf("."));
        // Used to check for an existing file before starting, and handed to the downloader
        // together with the MediaStore stream.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/" + name + suffix;


        //检查一下目的文件是否存在，存在直接提示
        File file = new File(path);
        if (file.exists()) {
            ToastUtils.showToast(this, getString(R.string.video_has_downloaded));
            getContentResolver().delete(sharefile, null, null);
            return;
        }
        DownloadProgressDialog dialog = new DownloadProgressDialog(this);
        dialog.show();
        // A helper still registered under save_video means a save is in progress. This tap cancels
        // it, closes the dialog just shown and deletes the new row instead of starting a second
        // download.
        AppDownLoadHelper appDownLoadHelper = AppDownLoadManager.getInstance().getHelperByTag("save_video");
        if (appDownLoadHelper != null) {
            AppDownLoadManager.getInstance().cancelHelperByTag("save_video");
            dialog.cancel();
            getContentResolver().delete(sharefile, null, null);
            return;
        }
        appDownLoadHelper = new AppDownLoadHelper.Builder()
                .setPath(path)
                .setOutputStream(getContentResolver().openOutputStream(sharefile))
                .setTag("save_video")
                .setUrl(url)
                .setDownLoadListener(new AppProgressListener() {
                    @Override
                    public void onStart() {
                        Log.i("tag", "========开始");
                    }

                    @Override
                    public void update(long readLength, long countLength, boolean done) {
                        // Converts bytes read into a whole percentage: 512 of 2048 bytes gives 25.
                        int progress = (int) (readLength * 100.0f / countLength);
                        Log.i("tag", "========" + progress);
                        dialog.updateProgress(progress);
                    }

                    @Override
                    public void onCompleted() {
                        ToastUtils.showToast(mContext, getString(R.string.download_finish));
                        dialog.cancel();
                        // Asks the media scanner to index the new content URI so the gallery shows
                        // the video.
                        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        scanIntent.setData(sharefile);
                        sendBroadcast(scanIntent);
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showToast(mContext, getString(R.string.download_error));
                        dialog.cancel();
                        // Removes the row inserted at the start so a failed download leaves no
                        // empty entry.
                        getContentResolver().delete(sharefile, null, null);
                    }
                }).create();
        appDownLoadHelper.execute();
    }

    /**
     * Builds a new dialog on each share tap and keeps it in mAlertDialog for onClick. The dialog
     * is pinned to the bottom at full width, the save option is made visible, and all three
     * options are routed to this activity's onClick.
     */
    private void showShareDialog() {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        mAlertDialog = dialogUtils.initDialog(R.layout.dialog_share, true);
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_wechat = (TextView) dialogUtils.getView(R.id.tv_wechat);
        TextView tv_friends_circle = (TextView) dialogUtils.getView(R.id.tv_friends_circle);
        TextView tv_save_video = (TextView) dialogUtils.getView(R.id.tv_save_video);
        tv_save_video.setVisibility(View.VISIBLE);
        tv_wechat.setOnClickListener(this);
        tv_friends_circle.setOnClickListener(this);
        tv_save_video.setOnClickListener(this);
    }

    /**
     * Hands the whole call to the woven proxy, which runs onCreate$original and logs how long it
     * took.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChengGuoPlayVideoActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
