/*
 * Records a piano practice video and, at the same time, a MIDI file from the connected piano under
 * the same base name, so the editor screen can line the two up later. There are two camera paths.
 * When a USB device is present at start-up, the camerapreview view is shown and the UVC helper
 * records; otherwise the built-in Camera previews into a SurfaceView and a MediaRecorder writes
 * the mp4. A record tap either starts recording at once or, when the intent carries an
 * accompaniment with a file path, hands that accompaniment to PlaySucaiHelp and starts on its
 * "prepareFinish" event. The static MyPianoService.midiStartTime is the shared clock that marks
 * when the video began, and it is corrected once recording stops. After a stop the user either
 * deletes the clip or moves to an edit activity, which is chosen by the requested orientation.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.usb.UsbDevice;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.PermissionChecker;
import com.mylhyl.circledialog.CircleDialog;
import com.serenegiant.usbcamera.UVCCameraHelper;
import com.serenegiant.usbcameracommon.AbstractUVCCameraHandler;
import com.serenegiant.widget.CameraViewInterface;
import com.serenegiant.widget.UVCCameraTextureView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity;
import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.GlideUtils;
import com.melveren.pianoclass_tearcher.utils.PlaySucaiHelp;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.ColorArcProgressBar;
import com.melveren.pianoclass_tearcher.view.RecordDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 成果录制
 */

public class ChengGuoRecordActivity extends BaseActivity implements CameraViewInterface.Callback {

    /**
     * SharedPreferences key for the guide overlay. initData inverts the stored value, so the guide
     * shows while the key reads false, and tapping the guide stores true.
     */
    private static final String GUIDE = "chengguo_guide";
    /**
     * Acts as both the record button and an arc progress bar. Its maximum is time (300) and the
     * runnable raises its value by one each second.
     */
    private ColorArcProgressBar ivRecoder;
    /**
     * Used only on the built-in camera path. startRecoder creates it, and stopRecoder or onDestroy
     * stops and releases it.
     */
    private MediaRecorder mediaRecorder;
    private SurfaceHolder mSurfaceHolder;
    private ImageView ivCamera;
    private ImageView ivLight;
    private ImageView ivDelete;
    private ImageView ivNext, ivPlayStatusOut;
    private RelativeLayout mBufferingIndicator;
    /**
     * Torch state flipped by the iv_light button.
     */
    private boolean isLight;
    /**
     * True from the moment recording is requested until it stops. It gates the one-second
     * runnable, the MIDI activity animation, onPause and the record button's stop branch.
     */
    private boolean isRecoder;
    /**
     * Tracks whether the UVC preview is running, so onSurfaceCreated and onSurfaceDestroy start
     * and stop it only once.
     */
    private boolean isPreview;
    /**
     * Built-in camera, opened in surfaceCreated or when switching cameras, and released when the
     * surface is destroyed or the activity is destroyed.
     */
    private Camera camera;
    /**
     * urlMidi and urlMp4 are full output paths built by startRecoder from fileName. init clears
     * them before every new recording.
     */
    private String urlMidi;
    private String urlMp4;
    private String urlIMG;
    /**
     * Video directory of the current recording. It is combined with fileName when the thumbnail is
     * saved.
     */
    private String path;
    private String type;
    private ImageView ivConnection;
    private ImageView ivClose;
    /**
     * Base name shared by the clip's .mp4, .mid and .jpeg files. It is the 14-digit timestamp from
     * format followed by System.currentTimeMillis(), so two recordings in the same second still
     * get different names.
     */
    private String fileName;
    private final String TAG = "ChengGuoRecordActivity";
    //前置还是后置摄像头
    private boolean isCameraBack = true;
    //计时
    private int current = 0;
    /**
     * Date part of each recording's base name.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    boolean isCanPlay;
    private MusicMp3ListBean mPlayBean;
    private PlaySucaiHelp mPlaySucaiHelp;
    /**
     * Opened only inside stopRecoder to read the recorded file's duration, then released.
     */
    MediaPlayer mMediaPlayer;
    private SurfaceView mSurfaceView;
    /**
     * Accumulates short notes about recording steps. init resets it to "init".
     */
    private String logStr = "";
    /**
     * Screen size read in initUI and used to size the SurfaceView to the full display.
     */
    private int screenheight;
    private int screenwidth;
    /**
     * Recording limit in seconds. It is also the progress bar maximum, and the runnable stops
     * recording when current reaches it.
     */
    private final int time = 300;
    /**
     * Passed to the edit screen. init resets it to true, and message 2 sets it false as soon as
     * one MIDI message arrives during recording.
     */
    private boolean isnomidifile = true;
    /**
     * While true, onStart skips USB registration, onPause skips stopping a recording, and
     * onDestroy skips releasing the recorder, camera and handler. onCreate and
     * onConfigurationChanged set it to false.
     */
    public boolean needchangefx = false;
    /**
     * Created on the main thread, so posts from the worker threads run their view changes here.
     * Message 1 reveals delete and next and hides the buffering view. Message 2 advances the MIDI
     * activity animation. Message 3 applies a debounced orientation. Message 4 advances the
     * progress bar every 500 ms.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (ivDelete != null) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
                if (ivNext != null) {
                    ivNext.setVisibility(View.VISIBLE);
                }
                if (mBufferingIndicator != null) {
                    mBufferingIndicator.setVisibility(View.GONE);
                }
            } else if (msg.what == 2) {
                ivPlayStatusOut.setVisibility(View.VISIBLE);
                ivPlayStatusOut.setImageDrawable(getResources().getDrawable(playDrawable[draw]));
                // draw cycles 0, 1, 2, 3 and back to 0, because after 3 the increment gives 4 and
                // 4 % 4 is 0, so the four frames loop.
                draw++;
                draw %= 4;
                isnomidifile = false;
            } else if (msg.what == 3) {
                // The bundle carries raw sensor degrees, so they are mapped again here. These four
                // constants are the only values convert2Orientation returns.
                requestedOrientation = convert2Orientation(msg.getData().getInt("Orientation"));
                // canRotate is false while recording or while the tip dialog is open, so a sensor
                // reading that arrives late cannot turn the screen then.
                if (canRotate) {
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(requestedOrientation);
                    }
                }
            } else if (msg.what == 4) {
                // Adding 0.5 every 500 ms moves the bar one unit per second. The message re-posts
                // itself until it is removed.
                ivRecoder.setCurrentValues(playCurrent += 0.5f);
                sendEmptyMessageDelayed(4, 500);
            }
        }
    };
    /**
     * Reports device rotation in degrees. It is disabled while recording so the orientation stays
     * fixed for the clip.
     */
    OrientationEventListener mOrientationListener;
    private float playCurrent = 0;

    /**
     * Becomes true once a camera preview or a UVC connection exists. The record button does
     * nothing until then.
     */
    private boolean isOpen = false;
    /**
     * True means a new recording may start. It turns false when recording starts and back to true
     * only after delete or next, so a finished clip must be handled before another is made.
     */
    private boolean isManage = true;
    private final boolean isCommit = false;

    /**
     * One-second tick of the recording clock. It is first posted 1000 ms after recording starts
     * and re-posts itself while isRecoder stays true.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: after 300 ticks current equals time (300), so the else branch stops the
            // recording instead of posting again.
            current++;
            ivRecoder.setCurrentValues(current);
            if (isRecoder) {
                if (current < time) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    // Automatic stop at the time limit. It runs the same steps as a manual stop
                    // but also restores the hidden controls.
                    logStr += "time end stop ;";
                    stopRecoder();
                    // A fixed offset is added to the MIDI start time before MIDI recording stops:
                    // 20 ms over Bluetooth LE, 100 ms over Wi-Fi, and nothing otherwise.
                    if (myPianoService != null) {
                        if (GlobalUtils.isConnetBle) {
                            MyPianoService.midiStartTime += 20;
                        } else if (GlobalUtils.isConnetWifi) {
                            MyPianoService.midiStartTime += 100;
                        }
                        if (mPlaySucaiHelp != null) {
                            mPlaySucaiHelp.stopMidiMixRecord();
                        }
                    } else {
                        Log.e("show", "recoder service null");
                    }
                    isRecoder = false;
                    if (ivCamera != null) {
                        mBufferingIndicator.setVisibility(View.VISIBLE);
                        ivLight.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_light).setVisibility(View.VISIBLE);
                        ivCamera.setVisibility(View.VISIBLE);
                        ivConnection.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_piano_connection).setVisibility(View.VISIBLE);
                        ivClose.setVisibility(View.VISIBLE);
                        ivPlayStatusOut.setVisibility(View.GONE);
                    }
                    //储存缩略图
                    if (camerapreview.getVisibility() != View.VISIBLE) {
                        try {
                            // Short pause on the main thread after the recorder stops and before
                            // the video file is read for the thumbnail.
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            // The finished mp4 is handed over to save its thumbnail. A failure is
                            // only logged, and message 1 still reveals delete and next.
                            GlideUtils.saveFile(path + File.separator + fileName + ".mp4");
                        } catch (IOException e) {
                            Log.e(" BitmapSave", "error");
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before initUI, because initUI reads mNeedGuide and gives the text
        // views to the PlaySucaiHelp that initData creates.
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        needchangefx = false;
        // Full screen with the bottom navigation hidden, so the SurfaceView, sized to the display
        // in initUI, covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
        setContentView(R.layout.activity_show);
        initData();

        initUI();
        addListener();
        //绑定服务
        initService();
        // With a piano already connected over BLE or Wi-Fi the connected icon is shown. Otherwise
        // the recording tip dialog may be shown.
        if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
        } else {
            showDialog();
        }
        initBroadCaster();
        ToastUtils.showLongToast(mContext, getString(R.string.horizontal_better));
    }

    private void initData() {
        mPlayBean = getIntent().getParcelableExtra("MusicMp3ListBean");
        String courseId = getIntent().getStringExtra("courseId");
        String bookId = getIntent().getStringExtra("bookId");
        String musicId = getIntent().getStringExtra("musicId");

        mNeedGuide = SharedPreferencesUtils.getBoolean(GUIDE);
        // Turns the stored flag into "show the guide": a stored false means the guide has not been
        // dismissed yet.
        mNeedGuide = mNeedGuide == false;
        // The helper is created once and given the course, book and music ids from the intent.
        if (mPlaySucaiHelp == null) {
            mPlaySucaiHelp = new PlaySucaiHelp(application, this);
        }
        mPlaySucaiHelp.setCourseId(courseId);
        mPlaySucaiHelp.setBookId(bookId, musicId);
    }

    private void addListener() {
        // Debounces sensor readings. The orientation is posted as message 3 only when it maps to a
        // different sector, and any pending message 3 is removed first, so only the last change
        // within 300 ms takes effect.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int nowOrientation = convert2Orientation(orientation);
                if (canRotate)
                    if (nowOrientation != requestedOrientation) {

                        // Updated at once so that more readings in the same sector do not post
                        // again during the 300 ms wait.
                        requestedOrientation = nowOrientation;
                        mHandler.removeMessages(3);
                        Message msg = new Message();
                        msg.what = 3;
                        Bundle bundle = new Bundle();
                        // The raw degrees are stored, not the mapped constant. Message 3 maps them
                        // again.
                        bundle.putInt("Orientation", orientation);
                        msg.setData(bundle);
                        mHandler.sendMessageDelayed(msg, 300);
                    }
            }
        };
        //判断当前是否可以探测
        if (mOrientationListener.canDetectOrientation()) {
            // The listener runs only when the device can report orientation.
            mOrientationListener.enable();
        } else {
            mOrientationListener.disable();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clears the MIDI activity frame left from an earlier recording. The try block keeps
            // any view error from breaking resume.
            ivPlayStatusOut.setImageBitmap(null);
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_weilianjie));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            }
        } catch (Exception e) {

        }

    }

    /**
     * Piano service taken from the application. A null value only makes the stop paths log and
     * skip the MIDI offset and stopMidiMixRecord.
     */
    private MyPianoService myPianoService;

    private void initService() {
        myPianoService = application.getService();
    }

    /**
     * Stops the UVC helper's recording started by UVCstartRecord.
     */
    private void UVCstopRecord() {
        mCameraHelper.stopPusher();
    }

    /**
     * Lets only the first onStartRecording after UVCstartRecord set the MIDI start time.
     */
    boolean awaitingRecordStart = true;

    /**
     * Starts UVC recording into urlMp4. The callback sets the shared MIDI start time and saves the
     * thumbnail when the recording stops.
     */
    private void UVCstartRecord() {
        awaitingRecordStart = true;
        mCameraHelper.startPusher(new AbstractUVCCameraHandler.CameraCallback() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onStartPreview() {
            }

            @Override
            public void onStartRecording() {
                if (awaitingRecordStart) {
                    awaitingRecordStart = false;
                    // On the UVC path the video start moment becomes the MIDI reference time.
                    // stopRecoder does not correct it on this path.
                    MyPianoService.midiStartTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onStopRecording() {
                // A background thread waits 2 s before saving the thumbnail, then sends message 1
                // so the view changes run on the handler.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            GlideUtils.saveFile(path + File.separator + fileName + ".mp4");
                        } catch (IOException e) {
                            Log.e(" BitmapSave", "error");
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }

            @Override
            public void onStopPreview() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onError(Exception e) {
            }
        }, urlMp4);
    }

    private ImageView mIvGuide;
    private boolean mNeedGuide;
    /**
     * The visibility of this view switches between the UVC path and the built-in path in
     * startRecoder, stopRecoder, the thumbnail steps and the canRotate resets.
     */
    private UVCCameraTextureView camerapreview;
    private CameraViewInterface mUVCCameraView;
    private TextView mTvCode;
    private TextView mTvCode1;

    /**
     * Binds every view, sets up the UVC helper, sizes and hooks the SurfaceView, and wires the
     * click listener. onConfigurationChanged calls it again after setContentView, so every field
     * then points at the new views.
     */
    private void initUI() {
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivCamera = (ImageView) findViewById(R.id.iv_camera);
        ivLight = (ImageView) findViewById(R.id.iv_light);
        mTvCode = (TextView) this.findViewById(com.melveren.feature_course.R.id.tv_code);
        mTvCode1 = (TextView) findViewById(com.melveren.feature_course.R.id.tv_code1);
        ivConnection = (ImageView) findViewById(R.id.iv_piano_connection);
        ivRecoder = (ColorArcProgressBar) findViewById(R.id.iv_recoder);
        // The maximum equals the 300-second limit, so the arc fills as current approaches time.
        ivRecoder.setMaxValues(time);
        ivRecoder.setCurrentValues(0);
        ivDelete = (ImageView) findViewById(R.id.iv_recoder_delete);
        ivNext = (ImageView) findViewById(R.id.iv_recoder_next);
        ivPlayStatusOut = (ImageView) findViewById(R.id.ivPlayStatusOut);
        camerapreview = findViewById(R.id.camerapreview);
        mIvGuide = (ImageView) findViewById(R.id.iv_guide);
        mUVCCameraView = camerapreview;
        mUVCCameraView.setCallback(this);

        // Shared UVC helper instance, also used by the surface callbacks and the device listener.
        mCameraHelper = UVCCameraHelper.getInstance();

        int guideWidth = getResources().getDimensionPixelOffset(R.dimen.chengguo_guide_width);
        int guideHeight = getResources().getDimensionPixelOffset(R.dimen.chengguo_guide_height);
        ScreenUtil.setWH(mIvGuide, guideWidth, guideHeight);
        // Chooses the guide image for the current language from a string resource.
        int chengguoResId = GJHHelper.getLocalDrawableId(mContext, R.string.language_showActivity_iv_guide);
        mIvGuide.setImageResource(chengguoResId);
        if (mPlaySucaiHelp != null) {
            mPlaySucaiHelp.setTvCode(mTvCode, mTvCode1);
        }

        try {
            // Exceptions from the frame format call are ignored so the screen still starts.
            mCameraHelper.setDefaultFrameFormat(1);
        } catch (Exception e) {

        }
        // Starts USB monitoring and sends attach, connect and disconnect events to listener.
        mCameraHelper.initUSBMonitor(this, mUVCCameraView, listener);
        ivPlayStatusOut.setVisibility(View.GONE);
        mBufferingIndicator = (RelativeLayout) findViewById(R.id.buffering_indicator);
        mSurfaceView = (SurfaceView) findViewById(R.id.sv_move);
        // When a USB camera is present at this point the UVC view is shown and the built-in
        // SurfaceView is hidden, which selects the UVC path from here on.
        if (mCameraHelper.getUsbDeviceCount() > 0) {
            camerapreview.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.INVISIBLE);
        }
        ViewGroup.LayoutParams para;
        para = mSurfaceView.getLayoutParams();
        Display display;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        screenheight = display.getHeight();
        screenwidth = display.getWidth();
        // The SurfaceView is set to the full display size. getOptimalPreviewSizeN later receives
        // its laid-out width and height.
        para.width = screenwidth;
        para.height = screenheight;
        mSurfaceView.setLayoutParams(para);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.e("showActivity", "surfaceCreated");
                mSurfaceHolder = holder;
                // Any earlier camera is released first, because the same camera cannot be opened
                // twice.
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                //6.0以上要动态申请权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android 6 both camera and microphone must be granted before the camera
                    // opens. Otherwise a request is made, and onRequestPermissionsResult continues
                    // with request code 1.
                    if (ContextCompat.checkSelfPermission(ChengGuoRecordActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChengGuoRecordActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            // Camera.open() with no argument opens the first back-facing camera
                            // and may return null, which setView handles by returning.
                            camera = Camera.open();
                        } catch (Exception e) {
                        }
                        setView(mSurfaceHolder);
                    } else {
                        // The explanation dialog stays up until onRequestPermissionsResult
                        // dismisses it.
                        dialog = PermissionChecker.showMicPhoneAndCameraPermissionDialog(ChengGuoRecordActivity.this);
                        ActivityCompat.requestPermissions(ChengGuoRecordActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
                    }
                } else {
                    // Before Android 6, permissions are granted at install time, so the camera
                    // opens by id: 0 for back and 1 for front, as chosen by isCameraBack.
                    try {
                        if (isCameraBack) {
                            //后置
                            camera = Camera.open(0);
                        } else {
                            //前置
                            camera = Camera.open(1);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ChengGuoRecordActivity.this, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
                    }
                    setView(mSurfaceHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
                Log.e("showActivity", "surfaceChanged");
                mSurfaceHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e("showActivity", "surfaceDestroyed");
                // Releases the camera when the surface goes away. A new camera is opened in the
                // next surfaceCreated.
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                if (mSurfaceHolder != null) {
                    mSurfaceHolder = null;
                }
                if (mediaRecorder != null) {
                    mediaRecorder = null;
                }
            }
        });
        // Needed only on old Android versions; newer versions ignore this surface type.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        ivClose.setOnClickListener(onClickListener);
        ivCamera.setOnClickListener(onClickListener);
        ivLight.setOnClickListener(onClickListener);
        ivConnection.setOnClickListener(onClickListener);
        ivRecoder.setOnClickListener(onClickListener);
        ivDelete.setOnClickListener(onClickListener);
        ivNext.setOnClickListener(onClickListener);
        mIvGuide.setOnClickListener(onClickListener);
        // While the guide is visible, the record, light, camera and connection buttons are
        // disabled until the guide is tapped.
        if (mNeedGuide) {
            mIvGuide.setVisibility(View.VISIBLE);
            ivRecoder.setEnabled(false);
            ivLight.setEnabled(false);
            ivCamera.setEnabled(false);
            ivConnection.setEnabled(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The activity rebuilds its layout itself on a configuration change: it reloads the
        // content, re-runs initUI and the service lookup, and asks again for permission on USB
        // device 0 if one is attached.
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_show);
        needchangefx = false;
        initUI();
        initService();
        if (mCameraHelper.getUsbDeviceCount() > 0) {
            mCameraHelper.requestPermission(0);
        }
        // Syncs the field with the orientation actually requested, since the sensor path may have
        // changed it.
        requestedOrientation = getRequestedOrientation();
        if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
        }
        initBroadCaster();
    }

    AlertDialog dialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // dialog was assigned in surfaceCreated just before the permission request with this
            // code.
            dialog.dismiss();
            // Both results must be granted, in request order: camera first, then microphone. Any
            // denial shows a toast and closes the screen.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                try {
                    camera = Camera.open();
                } catch (Exception e) {
                }
                setView(mSurfaceHolder);
            } else {
                Toast.makeText(this, R.string.plase_open_carme_power, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void setView(SurfaceHolder holder) {
        // Nothing to set up without an opened camera.
        if (camera == null) {
            return;
        }
        // For the front camera, id 1 is opened first and the old camera is released only if that
        // succeeds. If opening fails, the current camera is kept.
        if (!isCameraBack) {
            //前置
            try {
                // The camera opened before is released once the front one is open.
                Camera front = Camera.open(1);
                camera.release();
                camera = front;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Marks the preview as ready for the record button even if setting parameters below fails.
        isOpen = true;

        Camera.Parameters parameters = null;
        parameters = camera.getParameters();
        // Looks for a preview size matching the SurfaceView's laid-out size. A null result keeps
        // the camera's default size.
        Camera.Size previewSize = getOptimalPreviewSizeN(parameters.getSupportedPreviewSizes(), mSurfaceView.getWidth(), mSurfaceView.getHeight());
        if (previewSize != null)
            try {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            } catch (Exception e) {
            }

        //一秒24帧
        parameters.setPreviewFrameRate(24);
        //对焦类型
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous video focus is used only when the camera lists it.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        //设置照片的显示方向
        setDispaly(parameters, camera);
        // Exceptions from setParameters are ignored so the preview still starts with whatever
        // settings were accepted.
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
        }
        //开始预览
        camera.startPreview();
        // Cancels any autofocus run so the continuous video focus mode is left to work.
        camera.cancelAutoFocus();
    }

    private int draw = 0;

    private final int[] playDrawable = {R.drawable.bofangzhong_1,
            R.drawable.bofangzhong_2, R.drawable.bofangzhong_3, R.drawable.bofangzhong_4};
    /**
     * Last requested orientation. Sensor handling, setDispaly and onConfigurationChanged update
     * it. It decides the portrait orientation hint in startRecoder and which edit activity opens.
     */
    int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /**
     * Maps the requested orientation to a preview rotation: landscape 0, reverse landscape 180,
     * reverse portrait 270, and 90 for portrait or any other value. For example,
     * SCREEN_ORIENTATION_UNSPECIFIED gets 90.
     */
    private void setDispaly(Camera.Parameters parameters, Camera camera) {
        requestedOrientation = getRequestedOrientation();
        int rotaion = 90;
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            rotaion = 0;
        else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
            rotaion = 180;
        else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
            rotaion = 270;
        // From API 8 the preview itself is rotated through setDisplayOrientation. Below that, only
        // the rotation parameter is set.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO) {
            setDisplayOrientation(camera, rotaion);
        } else {
            parameters.setRotation(rotaion);
        }
    }

    private void setDisplayOrientation(Camera camera, int angle) {
        Method localMethod;
        try {
            // The method is found by name at run time. Any lookup or call failure is only logged,
            // and the preview keeps its current rotation.
            localMethod = camera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class});
            if (localMethod != null) {
                localMethod.invoke(camera, new Object[]{angle});
            }
        } catch (Exception e) {
            Log.e("Came_e", "图像出错");
        }
    }

    private void showDialog() {
        // No tip is shown when landscape is already requested.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        // The "need_record_tip" preference defaults to true, so the tip shows until something
        // stores false.
        boolean needtip = getSharedPreferences("normal_setting", Context.MODE_PRIVATE).getBoolean("need_record_tip", true);
        if (needtip) {
            // Rotation is held while the tip is open.
            canRotate = false;
            RecordDialog recordDialog = new RecordDialog(this);
            recordDialog.bindListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the same click handler as a real tap, so the isOpen and
                    // isManage checks still apply.
                    ivRecoder.callOnClick();
                }
            });
            recordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Rotation is allowed again only on the built-in camera path.
                    if (camerapreview.getVisibility() != View.VISIBLE) {
                        canRotate = true;
                    }
                }
            });
            recordDialog.show();
        }
    }

    private void initBroadCaster() {
        // Builds a filter for the MIDI-complete action.
        IntentFilter filer = new IntentFilter();
        filer.addAction(GlobalUtils.ACTION_Midi_COMPLETE);
    }

    @Override
    public void OnMainEvent(String s) {
        super.OnMainEvent(s);
        // On "CONNECTED_CHANGE" the piano icon is refreshed from the global BLE and Wi-Fi flags.
        if ("CONNECTED_CHANGE".equals(s)) {
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_weilianjie));
            }
        }
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Switches between the back camera (id 0) and the front camera (id 1). The old
                // camera is stopped and released first. If opening the new one throws, the handler
                // returns with camera null and isCameraBack already flipped.
                case R.id.iv_camera:
                    //相机切换
                    UmengUtils.toClick(mContext, "拍摄视频", "切换前后置摄像头");
                    ivDelete.setVisibility(View.INVISIBLE);
                    ivNext.setVisibility(View.INVISIBLE);
                    // Switching to the front camera hides the light button, and switching back
                    // shows it again.
                    if (isCameraBack == true) {
                        ivLight.setVisibility(View.GONE);
                        isCameraBack = false;
                        if (camera != null) {
                            camera.stopPreview();
                            camera.release();
                        }
                        try {
                            camera = null;
                            camera = Camera.open(1);
                        } catch (Exception e) {
                            return;
                        }
                        isOpen = true;
                        setView(mSurfaceHolder);
                    } else {
                        ivLight.setVisibility(View.VISIBLE);
                        isCameraBack = true;
                        if (camera != null) {
                            camera.stopPreview();
                            camera.release();
                        }
                        try {
                            camera = null;
                            camera = Camera.open(0);
                        } catch (Exception e) {
                            return;
                        }
                        isOpen = true;
                        setView(mSurfaceHolder);
                    }
                    break;
                case R.id.iv_light:
                    UmengUtils.toClick(mContext, "拍摄视频", "闪光灯");
                    //闪光灯
                    if (isLight == false) {
                        // Turning the torch on opens the back camera (id 0) when none is open.
                        // Turning it off does nothing without a camera.
                        if (camera == null) {
                            try {
                                camera = Camera.open(0);
                            } catch (Exception e) {
                                return;
                            }
                        }
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                        // The preview is started again after the flash mode change.
                        camera.startPreview();
                        isLight = true;
                    } else {
                        if (camera == null) {
                            return;
                        }
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(parameters);
                        isLight = false;
                    }
                    break;
                case R.id.iv_close:
                    UmengUtils.toClick(mContext, "拍摄视频", "关闭");
                    finish();
                    break;
                case R.id.iv_piano_connection:
                    //钢琴连接
                    UmengUtils.toClick(mContext, "拍摄视频", "连接钢琴");
                    // With Wi-Fi already connected the Wi-Fi dialog opens. In every other case the
                    // BLE connection dialog opens.
                    if (GlobalUtils.isConnetWifi) {
                        Intent go = new Intent(mContext, WifiConnectDialogActivity.class);
                        startActivity(go);
                    } else {
                        Intent go = new Intent(mContext, BleConnectDialogActivity.class);
                        startActivity(go);
                    }
                    break;
                case R.id.iv_recoder:
                    UmengUtils.toClick(mContext, "拍摄视频", "开始或停止拍摄");
                    // Taps are ignored until a camera preview or a UVC connection has set isOpen.
                    if (isOpen == false) {
                        return;
                    }
                    if (isRecoder == false) {
                        //开始录制
                        if (!isManage) {
                            // A finished clip has not been deleted or passed on yet, so a new
                            // recording is refused.
                            Toast.makeText(ChengGuoRecordActivity.this, getResources().getString(R.string.next_tip), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            ivConnection.setVisibility(View.INVISIBLE);
                            findViewById(R.id.tv_piano_connection).setVisibility(View.INVISIBLE);
                            ivLight.setVisibility(View.INVISIBLE);
                            findViewById(R.id.tv_light).setVisibility(View.INVISIBLE);
                            ivClose.setVisibility(View.INVISIBLE);
                            // With an accompaniment file, recording is deferred. Message 4002
                            // gives the bean to the helper's handler, isRecoder is set now, and
                            // the real start happens on the "prepareFinish" event in onEvent.
                            if (mPlayBean != null && !TextUtils.isEmpty(mPlayBean.getFilePath())) {
                                isRecoder = true;
                                Message message = Message.obtain();

                                message.what = 4002;
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("PlayBean", mPlayBean);
                                message.setData(bundle);
                                mPlaySucaiHelp.mHandler.sendMessage(message);
                            } else {
                                // init must run before startRecoder, because startRecoder fills
                                // the path and name fields that init clears. MIDI mix recording
                                // starts with the new urlMidi, and the clock's first tick comes
                                // after 1000 ms.
                                init();
                                ivCamera.setVisibility(View.GONE);
                                startRecoder();
                                // The orientation listener is off during recording so the clip's
                                // orientation cannot change mid-recording.
                                mOrientationListener.disable();
                                if (mPlaySucaiHelp != null) {
                                    mPlaySucaiHelp.startMidiMixRecord(urlMidi);
                                }
                                isRecoder = true;
                                ivDelete.setVisibility(View.INVISIBLE);
                                ivNext.setVisibility(View.INVISIBLE);
                                mHandler.postDelayed(runnable, 1000);
                                isManage = false;
                                logStr += "recoder set end ;";
                            }
                        }
                    } else {
                        //结束录制
                        if (current < 10) {
                            // Recordings shorter than 10 seconds cannot be stopped by tap. For
                            // example, a tap at current 7 only shows a toast and recording goes
                            // on.
                            ToastUtils.showToast(
                                    mContext,
                                    getString(R.string.record_atlast_10));
                            return;
                        }
                        // The video stops first, which also corrects the MIDI start time from the
                        // file length, before the BLE or Wi-Fi offset is added and MIDI recording
                        // stops.
                        stopRecoder();
                        mOrientationListener.enable();

                        if (myPianoService != null) {
                            if (GlobalUtils.isConnetBle) {
                                MyPianoService.midiStartTime += 20;
                            } else if (GlobalUtils.isConnetWifi) {
                                MyPianoService.midiStartTime += 100;
                            }
                            if (mPlaySucaiHelp != null) {
                                mPlaySucaiHelp.stopMidiMixRecord();
                            }
                        } else {
                            Log.e("show", "recoder service null");
                        }
                        mBufferingIndicator.setVisibility(View.VISIBLE);
                        ivClose.setVisibility(View.VISIBLE);
                        ivPlayStatusOut.setVisibility(View.GONE);
                        isRecoder = false;

                        // With an accompaniment, the service's click tick is reset and playback is
                        // paused if the service's player is running, or stopped otherwise.
                        if (mPlayBean != null) {
                            application.getService().setClickMidiTick(0);
                            if (application.getService().sp == null)
                                mPlaySucaiHelp.stop();
                            else if (application.getService().sp.isRunning) {
                                mPlaySucaiHelp.pause();
                            } else {
                                mPlaySucaiHelp.stop();
                            }
                        }

                        //储存缩略图
                        if (camerapreview.getVisibility() != View.VISIBLE) {
                            // Only the built-in path saves the thumbnail here, after a 20 ms
                            // pause, and then sends message 1.
                            try {
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            try {
                                GlideUtils.saveFile(path + File.separator + fileName + ".mp4");
                            } catch (IOException e) {
                                Log.e(" BitmapSave", "error");
                            }
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                    break;
                case R.id.iv_recoder_delete:
                    //重新拍摄
                    UmengUtils.toClick(mContext, "拍摄视频", "删除视频");
                    // Deletion asks for confirmation first, see showTipsDialog.
                    showTipsDialog();
                    break;
                case R.id.iv_recoder_next:
                    UmengUtils.toClick(mContext, "拍摄视频", "去提交视频");
                    //跳转到下一界面查看
                    isManage = true;
                    // Portrait opens EditRecordVideoActivity, and every other orientation opens
                    // the landscape editor. The intent's extras are passed on along with the
                    // clip's details.
                    Intent intent = null;
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        intent = new Intent(ChengGuoRecordActivity.this, EditRecordVideoActivity.class);
                    } else {
                        intent = new Intent(ChengGuoRecordActivity.this, EditRecordVideoLandActivity.class);
                    }
                    intent.putExtra("whereFrom", getIntent().getStringExtra("whereFrom"));
                    intent.putExtra("isnomidifile", isnomidifile);
                    intent.putExtra("orientation", getRequestedOrientation());
                    intent.putExtra("musicName", getIntent().getStringExtra("musicName"));
                    intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                    // The editor starts and this screen closes only when a clip name exists.
                    // Otherwise the tap only sets isManage.
                    if (fileName != null) {
                        Log.e("show", "fileName" + fileName);
                        intent.putExtra("fileName", fileName);
                        intent.putExtra("type", type);
                        intent.putExtra("isPort", requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        intent.putExtra("classname", getIntent().getStringExtra("classname"));
                        startActivity(intent);
                        finish();
                    }
                    break;
                case R.id.iv_guide:
                    //隐藏引导
                    UmengUtils.toClick(mContext, "成果录制", "引导");
                    // Stores the dismissal so initData hides the guide next time, then enables the
                    // buttons the guide had disabled.
                    SharedPreferencesUtils.saveBoolean(GUIDE, true);
                    mNeedGuide = true;
                    mIvGuide.setVisibility(View.GONE);
                    ivRecoder.setEnabled(true);
                    ivLight.setEnabled(true);
                    ivCamera.setEnabled(true);
                    ivConnection.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Allows the sensor listener and message 3 to change the orientation. Recording, the tip
     * dialog and the count-in clear it, and dismiss, delete and USB disconnect set it again on the
     * built-in path.
     */
    boolean canRotate = true;

    /**
     * Resets the per-recording state: the clock, the MIDI flag and every output path. It must run
     * before startRecoder builds the new ones.
     */
    private void init() {
        logStr = "init";
        current = 0;
        isnomidifile = true;
        path = null;
        fileName = null;
        urlMidi = null;
        urlMp4 = null;
    }

    private void stopRecoder() {
        if (ivRecoder != null) {
            // The clock stops first so no tick can run during or after the stop.
            mHandler.removeCallbacks(runnable);
        }
        // End time is taken before the recorder is stopped. It is the anchor for correcting the
        // MIDI start time.
        long endtimes = System.currentTimeMillis();
        // Built-in path: the recorder is stopped and released, then the file's duration is used to
        // compute when recording really began. The UVC path only stops the helper's recording.
        if (camerapreview.getVisibility() != View.VISIBLE) {
            if (mediaRecorder != null) {
                // The error listener and preview are detached before stop. Any exception from
                // stop, reset or release is ignored, and the reference is cleared either way.
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setPreviewDisplay(null);
                try {
                    mediaRecorder.stop();
                    mediaRecorder.reset();
                    mediaRecorder.release();
                } catch (Exception e) {

                }

                mediaRecorder = null;
            }
            // Moves the MIDI start time to endtimes minus the video duration. For example,
            // endtimes 100000 and a 30000 ms file give 70000, matching the file's real start
            // rather than the moment the start thread finished.
            try {
                isCanPlay = false;
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setDataSource(urlMp4);
                mMediaPlayer.prepare();
                // adjustedTime simplifies to endtimes minus the duration, the same value assigned
                // on the next line. Both are only logged.
                long adjustedTime = MyPianoService.midiStartTime + (endtimes - MyPianoService.midiStartTime - mMediaPlayer.getDuration());
                MyPianoService.midiStartTime = endtimes - mMediaPlayer.getDuration();
                Log.e("TTLTZ", "P1:" + adjustedTime + " P2:" + MyPianoService.midiStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Released whether or not prepare succeeded.
            mMediaPlayer.release();
        } else {
            UVCstopRecord();
        }
    }

    private void startRecoder() {
        // Creates the output names and then starts whichever recorder the visible view selects.
        String videoDir = MyApplication.getContext().getVideoPathDir();
        Log.e("file", videoDir + "");

        // Rotation is held for the whole recording.
        canRotate = false;
        // Every recording gets a fresh base name, so the mp4 in the video directory and the mid in
        // the MIDI directory pair up by name.
        fileName = format.format(new Date()) + System.currentTimeMillis();
        path = videoDir;
        urlMp4 = path + "/" + fileName + ".mp4";
        urlMidi = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid";
        if (camerapreview.getVisibility() == View.VISIBLE) {
            UVCstartRecord();
        } else {
            if (mediaRecorder == null) {
                mediaRecorder = new MediaRecorder();
            }
            // Opens the back camera if none is open. If it is still null, nothing is recorded.
            if (camera == null) {
                camera = Camera.open(0);
            }
            if (camera == null) {
                return;
            }
            // The camera must be unlocked before MediaRecorder.setCamera can use it. If unlocking
            // fails, a toast is shown and recording does not start.
            try {
                camera.unlock();
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.cam_init_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            // MediaRecorder needs this order: sources, then output format, then encoders and
            // sizes, then output file, then prepare.
            mediaRecorder.setCamera(camera);
            //视频源
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);//麦克风
            //输出格式
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            //音频编码
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Audio is AAC at 44.1 kHz. The later bit rate call, 96000, is the one in effect.
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(16);
            mediaRecorder.setAudioEncodingBitRate(96000);

            //设置视频尺寸  这行代码必须在设置视频源之后，否则报错
            CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
            // The video frame size comes from the device's 720p camcorder profile.
            mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);

            // In portrait the file gets a rotation hint of 90 for the back camera or 270 for the
            // front. Other orientations get no hint.
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mediaRecorder.setOrientationHint(90);
                if (isCameraBack == false) {
                    mediaRecorder.setOrientationHint(270);
                }
            }
            // The recorder draws its preview on the same SurfaceView.
            mediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            mediaRecorder.setVideoEncodingBitRate(3072000);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setOutputFile(urlMp4);

            //开始录制
            new Thread(() -> {
                // prepare and start run on a worker thread. The MIDI start time is stamped after
                // them even if they fail, and stopRecoder later replaces it with the value
                // computed from the file length.
                try {
                    mediaRecorder.prepare();
                    if (mediaRecorder != null) {
                        mediaRecorder.start();
                    }
                } catch (IllegalStateException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                MyPianoService.midiStartTime = System.currentTimeMillis();
            }).start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // USB monitoring stops while the screen is not visible, and the playback helper is told
        // the screen stopped.
        if (mCameraHelper != null) {
            mCameraHelper.unregisterUSB();
        }
        if (mPlaySucaiHelp != null) {
            mPlaySucaiHelp.onStop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPlaySucaiHelp != null) {
            mPlaySucaiHelp.onStart();
        }
        // The helper always gets onStart, but USB registration is skipped while needchangefx is
        // set.
        if (needchangefx) {
            return;
        }
        if (mCameraHelper != null) {
            mCameraHelper.registerUSB();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (needchangefx) {
            return;
        }

        Log.e("show", "onPause");
        // Leaving the screen while recording ends the recording: MIDI mix recording stops, then
        // the video, and delete, next and camera are shown so the clip can be kept or discarded on
        // return.
        if (isRecoder) {
            if (mPlaySucaiHelp != null) {
                mPlaySucaiHelp.stopMidiMixRecord();
            }
            logStr += " onPause() stopRecoder ;";
            stopRecoder();
            isRecoder = false;
            ivDelete.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            ivCamera.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is stopped first, with any exception ignored. The remaining cleanup is
        // skipped while needchangefx is set.
        if (mPlaySucaiHelp != null) {
            try {
                mPlaySucaiHelp.onStop();
            } catch (Exception e) {

            }
        }
        if (needchangefx) {
            return;
        }

        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        // Releases the orientation listener, recorder, camera and UVC helper, and drops the
        // surface references.
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        if (mSurfaceHolder != null) {
            mSurfaceHolder = null;
        }
        if (mSurfaceView != null) {
            mSurfaceView = null;
        }

        if (mCameraHelper != null) {
            mCameraHelper.release();

        }
        // Removes every pending message and the clock runnable so nothing touches views after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    public Camera.Size getOptimalPreviewSizeN(List<Camera.Size> sizes, int w, int h) {
        // Width and height are first put in landscape order. An exact size match is tried, then
        // the closest height among sizes whose ratio is within 0.1. Example: w 1080, h 1920 give a
        // target of 1920x1080 (ratio 1.778). With no exact match, 1280x720 (ratio 1.778, height
        // off by 360) wins, while 1440x1080 (ratio 1.333) is skipped.
        final double ASPECT_TOLERANCE = 0.1;
        if (sizes == null) return null;
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;// 最大的MAX_VALUE
        int num = sizes.size() - 1;
        int tempWidth;
        int tempHeight;
        // Preview sizes are listed landscape-first, so a portrait view's dimensions are swapped
        // before comparing.
        if (h > w) {
            tempWidth = h;
            tempHeight = w;
        } else {
            tempHeight = h;
            tempWidth = w;
        }
        int targetHeight = tempHeight;
        double targetRatio = (double) tempWidth / tempHeight; // 当前way的比例
        // Try to find an exact size match
        for (int i = num; i >= 0; i--) {
            // The list is scanned from its last entry. Among equal height differences, the strict
            // less-than keeps the entry met first, which is the one later in the list.
            Camera.Size size = sizes.get(i);
            if (size.width == tempWidth && size.height == tempHeight) {
                optimalSize = size;
                break;
            }
        }
        // Otherwise take the closest height among sizes with a matching aspect ratio
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (int i = num; i >= 0; i--) {
                Camera.Size size = sizes.get(i);
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        // null when the list is null or no size is within the ratio tolerance.
        if (optimalSize == null) {
            return null;
        }
        return optimalSize;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        // "jiepai" starts the count-in. getBeat must have the form "top/bottom". The length passed
        // is bottom × play speed / 4 in integer arithmetic; for example "3/4" at speed 90 gives 4
        // × 90 / 4 = 90, and the helper receives (90, 3, 4).
        if ("jiepai".equals(event.msg)) {
            Log.e("LTZ333", "jiepai from Chengguo playsucaihelper:" + mPlaySucaiHelp);
            canRotate = false;
            // mPlayBean must be non-null here, since its beat and speed are read directly.
            MusicMp3ListBean info = mPlayBean;
            String[] beat = info.getBeat().split("/");
            int bom = Integer.parseInt(beat[1]);
            int pacers = info.getPlaySpeed();
            int time = bom * pacers / 4;
            mPlaySucaiHelp.startJiepai(time, Integer.parseInt(beat[0]), Integer.parseInt(beat[1]));
        }
        if ("startplay".equals(event.msg)) {
            // The first MIDI playback time is set 200 ms ahead of this event.
            mPlaySucaiHelp.firstplaymiditime = System.currentTimeMillis() + 200;
        }
        // The accompaniment is ready, so the deferred recording starts with the same steps as the
        // direct path on the record button. MIDI mix recording starts only when urlMidi is
        // non-empty.
        if ("prepareFinish".equals(event.msg)) {
            init();
            ivCamera.setVisibility(View.GONE);
            startRecoder();
            mOrientationListener.disable();
            if (mPlaySucaiHelp != null && !TextUtils.isEmpty(urlMidi)) {
                mPlaySucaiHelp.startMidiMixRecord(urlMidi);
            }
            isRecoder = true;
            ivDelete.setVisibility(View.INVISIBLE);
            ivNext.setVisibility(View.INVISIBLE);
            mHandler.postDelayed(runnable, 1000);
            isManage = false;
            logStr += "recoder set end ;";

        }
    }

    private void showTipsDialog() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.remind))
                .setText(getString(R.string.you_will_delete))
                .setNegative(getString(R.string.cancel), null)
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the built-in preview surface again after a clip is discarded.
                        mSurfaceView.setVisibility(View.VISIBLE);//显示

                        //删除本地文件
                        String filep = MyApplication.getContext().getVideoPathDir() + "/" + fileName + ".mp4";
                        String midip = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid";
                        String jpegp = MyApplication.getContext().getImgPathDir() + "/" + fileName + ".jpeg";
                        // Deletes the clip's video, MIDI and thumbnail, all found through the
                        // shared fileName in their directories.
                        FileUtil.deleteFile(filep);
                        FileUtil.deleteFile(midip);
                        FileUtil.deleteFile(jpegp);

                        // Returns the screen to the ready state: recording allowed, controls
                        // visible, progress at zero.
                        isManage = true;

                        ivDelete.setVisibility(View.INVISIBLE);
                        ivNext.setVisibility(View.INVISIBLE);
                        ivLight.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_light).setVisibility(View.VISIBLE);
                        ivCamera.setVisibility(View.VISIBLE);
                        ivConnection.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_piano_connection).setVisibility(View.VISIBLE);
                        ivRecoder.setCurrentOver(0);
                        ivRecoder.setCurrentValues(0);
                        isOpen = true;
                        isRecoder = false;
                        // Rotation is allowed again only on the built-in camera path.
                        if (camerapreview.getVisibility() != View.VISIBLE) {
                            canRotate = true;
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onEvent(String s) {
        // During recording each MIDI message advances the activity animation. Outside recording,
        // any event hides it.
        if (isRecoder) {
            if ("RECIVER_MIDIMESSAGE_EVENT".equals(s)) {
                mHandler.sendEmptyMessage(2);
            }
        } else {
            ivPlayStatusOut.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String msg) {
        // EventBus delivers on the main thread. MIDI messages are counted only while recording,
        // through message 2, which also clears isnomidifile.
        if (isRecoder && "RECIVER_MIDIMESSAGE_EVENT".equals(msg)) {
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        // The UVC preview starts only once per open camera. The resolution request of 1280x720 is
        // sent on every surface creation.
        if (!isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.startPreview(mUVCCameraView);
            isOpen = true;
            isPreview = true;
        }
        //设置分辨率
        mCameraHelper.updateResolution(1280, 720);
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {
    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        // Stops the UVC preview only if it was started and the camera is still open.
        if (isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    private UVCCameraHelper mCameraHelper;
    /**
     * Reacts to USB camera events: attach asks permission for device 0, connect marks the camera
     * usable, and disconnect closes it.
     */
    private final UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {

        @Override
        public void onAttachDev(UsbDevice device) {
            //请求打开摄像头
            if (mCameraHelper != null && mCameraHelper.getUsbDeviceCount() != 0) {
                // Permission is requested for the first listed USB device.
                if (mCameraHelper != null)
                    mCameraHelper.requestPermission(0);
            }
        }

        @Override
        public void onDettachDev(UsbDevice device) {

        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            // A connected USB camera makes the record button usable, and isPreview follows the
            // connection state.
            isOpen = true;
            isPreview = isConnected;
        }

        @Override
        public void onDisConnectDev(UsbDevice device) {
            // Rotation is allowed again only on the built-in camera path.
            if (camerapreview.getVisibility() != View.VISIBLE) {
                canRotate = true;
            }
            if (mCameraHelper != null)
                mCameraHelper.closeCamera();
        }
    };

    @Override
    public void onBackPressed() {
        // The helper may consume Back, for example while playback is active, and the screen then
        // stays open.
        if (mPlaySucaiHelp.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Maps sensor degrees to four screen orientations. 0–45 and above 315 give portrait, 46–135
     * reverse landscape, 136–225 reverse portrait, and 226–315 landscape. For example, 100° gives
     * reverse landscape.
     */
    private int convert2Orientation(int orientation) {
        int newOrientation;
        if ((orientation >= 0 && orientation <= 45) || orientation > 315) {
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation > 45 && orientation <= 135) {
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (orientation > 135 && orientation <= 225) {
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else if (orientation > 225 && orientation <= 315) {
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            // Any other value, such as the listener's -1 for an unknown orientation when the
            // device lies flat, falls back to portrait.
            newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return newOrientation;
    }
}
