/*
 * Records a piano performance video together with a MIDI file of the same base name. It uses
 * either the built-in camera (Camera plus MediaRecorder on a SurfaceView) or a USB camera through
 * UVCCameraHelper, and the visibility of camerapreview chooses the path everywhere. A
 * record-button click runs init and startRecoder, then runnable ticks once a second and stops the
 * take at 300 seconds; a second click or onPause stops it early. stopRecoder realigns
 * MyPianoService.midiStartTime to the video's duration before the service writes the MIDI file,
 * and the delete and next buttons then discard the files or pass fileName on.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.commonlib.base.GJHHelper;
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
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.ColorArcProgressBar;
import com.melveren.pianoclass_tearcher.view.RecordDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Implements CameraViewInterface.Callback so the USB texture view can report surface creation and
 * destruction, which start and stop the USB preview.
 */
public class ShowActivity extends BaseActivity implements CameraViewInterface.Callback {
    private final String TAG = "ShowActivity";
    private Camera camera;
    private ImageView ivClose;
    private ImageView ivCamera;
    private ImageView ivLight;
    private ImageView ivConnection;
    private ColorArcProgressBar ivRecoder;
    private SurfaceView mSurfaceView;
    private ImageView ivDelete;
    private ImageView ivNext;
    private ImageView ivPlayStatusOut;
    private SurfaceHolder mSurfaceHolder;
    /**
     * True while the USB camera preview runs; onConnectDev and the texture-view surface callbacks
     * set it so the preview is neither started twice nor stopped when it is not running.
     */
    private boolean isPreview;

    /**
     * When true, surfaceCreated opens camera id 0, and when false id 1; the camera switch button
     * flips it.
     */
    private boolean isCameraBack = true;
    private boolean isLight;
    /**
     * True from a started take until it is stopped; the tick runnable, onPause and both MIDI event
     * handlers check it.
     */
    private boolean isRecoder;
    /**
     * Seconds recorded in the current take, counted by runnable and reset by init; a manual stop
     * is refused while it is below 10.
     */
    private int current = 0;
    /**
     * Trace text appended at the start and stop points; init resets it.
     */
    private String logStr = "";
    /**
     * Also the progress arc's maximum, so 300 ticks fill the arc and end the take automatically.
     */
    private final int time = 300; // 录像时长
    private MediaRecorder mediaRecorder;
    /**
     * Video directory of the current take, set in startRecoder and reused to locate the mp4 after
     * stopping.
     */
    private String path;
    /**
     * Base name shared by the take's .mp4, .mid and .jpeg files: the timestamp from format
     * followed by the current milliseconds. It is null until a take starts, which keeps the next
     * button from opening anything.
     */
    private String fileName;
    private int screenwidth;
    private int screenheight;
    /**
     * Gate for the record button: clicks do nothing until a built-in preview has been set up or a
     * USB camera has connected.
     */
    private boolean isOpen;
    /**
     * Full output paths of the current take's video and MIDI files, built from fileName in
     * startRecoder and cleared by init.
     */
    private String urlMp4, urlMidi;
    /**
     * Stays true unless a MIDI message arrives during recording; forwarded to the next screen as
     * the isnomidifile extra.
     */
    private boolean isnomidifile = true;
    /**
     * Handler keyed by msg.what: 1 shows delete and next and hides the buffering indicator, 2
     * advances the MIDI activity icon, 3 applies a sensor orientation, 4 advances the play
     * progress. It is created with the activity on the main thread, so background threads post
     * message 1 here and the views are only touched on the UI thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The null checks cover the case where initUI never ran and the views are unset.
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
                // draw cycles through the four frames of playDrawable: after frame 3 it becomes 4
                // % 4 = 0.
                draw++;
                draw = draw % 4;
                // Any MIDI message during a take marks the take as having MIDI data.
                isnomidifile = false;
            } else if (msg.what == 3) {
                //屏幕旋转
                requestedOrientation = convert2Orientation(msg.getData().getInt("Orientation"));
                if (canRotate && (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)) {
                    setRequestedOrientation(requestedOrientation);
                }
            } else if (msg.what == 4) {
                // Adds half a unit every 500 ms, one unit per second, and reschedules itself until
                // removeCallbacksAndMessages clears the queue in onDestroy.
                playCurrent += 0.5;
                ivRecoder.setCurrentValues(playCurrent);

                sendEmptyMessageDelayed(4, 500);
            }
        }
    };
    /**
     * Frames of the MIDI activity animation, indexed by draw.
     */
    private final int[] playDrawable = new int[]{R.drawable.bofangzhong_1, R.drawable.bofangzhong_2, R.drawable.bofangzhong_3, R.drawable.bofangzhong_4};
    private int draw = 0;
    /**
     * Progress value advanced by handler message 4.
     */
    private float playCurrent = 0;
    /**
     * 是否可以开始新的录制：录制时不能开始，删除或进入下一步之后可以开始
     */
    private boolean isManage = true;
    //头部引导图
    private ImageView mIvGuide;
    /**
     * SharedPreferencesUtils key that is set to true once the guide image is tapped, so initUI
     * shows the guide only until then.
     */
    private static final String GUIDE = "chengguo_guide";
    /**
     * Set by initUI when the guide is shown; the guide tap later sets it to true.
     */
    private boolean mNeedGuide;
    private final boolean isCommit = false;

    /**
     * Read from the type extra and forwarded unchanged to the next screen.
     */
    private String type;


    /**
     * UVC
     */
    private UVCCameraHelper mCameraHelper;
    /**
     * Same object as camerapreview, typed as the interface the helper expects.
     */
    private CameraViewInterface mUVCCameraView;
    /**
     * USB preview view; while it is VISIBLE every start, stop and save step takes the USB path
     * instead of MediaRecorder.
     */
    private UVCCameraTextureView camerapreview;
    /**
     * Second-resolution timestamp used as the first part of fileName.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Cleared while a take runs, while the tip dialog is open and when a USB device forces
     * landscape; onConfigurationChanged and handler message 3 do nothing while it is false.
     */
    boolean canRotate = true;
    boolean isCanPlay;
    /**
     * Used only inside stopRecoder to read the recorded file's duration, then released.
     */
    MediaPlayer mMediaPlayer;
    /**
     * Piano service taken from the application; it may be null, so every use checks it first.
     */
    private MyPianoService myPianoService;
    private String urlIMG;
    /**
     * Once-a-second tick posted on the record click. It increments current, draws it on the arc,
     * and reposts itself while recording until current reaches time. At current == 300 it runs the
     * same stop sequence as a manual stop. If isRecoder is already false it only updates the arc
     * and does not repost.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            current++;
            ivRecoder.setCurrentValues(current);
            if (isRecoder) {
                if (current < time) {
                    mHandler.postDelayed(this, 1000);
                } else {
                    logStr += "time end stop ;";
                    // stopRecoder runs first because it resets midiStartTime from the video's
                    // duration. The fixed offset (20 ms with BLE, 100 ms with Wi-Fi) is added
                    // afterwards, before stopRecord writes the MIDI file to urlMidi.
                    stopRecoder();
                    if (null != myPianoService) {
                        if (GlobalUtils.isConnetBle) {
                            MyPianoService.midiStartTime += 20;
                        } else if (GlobalUtils.isConnetWifi) {
                            MyPianoService.midiStartTime += 100;
                        }
                        myPianoService.stopRecord(urlMidi);
                        myPianoService.setNotify(false);
                    } else {
                        Log.e("show", "recoder service null");
                    }
                    isRecoder = false;
                    // Restores the controls hidden at start and shows the buffering indicator
                    // until handler message 1 arrives.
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
                    // Only the built-in path saves here; for USB the onStopRecording callback
                    // saves after its own delay.
                    if (camerapreview.getVisibility() != View.VISIBLE) {
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        try {
                            // GlideUtils.saveFile receives the finished mp4's path. An IOException
                            // is only logged and message 1 is still sent, so delete and next
                            // reappear either way.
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
    OrientationEventListener mOrientationListener;
    private static final String D = "show";
    /**
     * Shown after a take stops and hidden by handler message 1 once the saving step finishes.
     */
    private RelativeLayout mBufferingIndicator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to ShowActivityTiming, which runs onCreateOriginal and logs how long it took.
        ShowActivityTiming.timeOnCreate(this, savedInstanceState);
    }

    /**
     * Real creation logic. When the activity is not already in landscape and UsbManager lists any
     * device at all, not only cameras, it locks rotation, sets needchangefx, requests landscape
     * and returns before any layout exists. onStart, onPause and onDestroy then skip their work on
     * that instance.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Global flag set on every creation, before the USB check.
        GlobalUtils.goLandscape = true;
        //需要旋转屏幕的开关：横竖切换或外接UVC摄像头
        needchangefx = false;

        //当前不是横屏时
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            UsbManager manager = (UsbManager) getSystemService(USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = manager.getDeviceList();

            if (deviceList != null && deviceList.size() > 0) {
                //接有外接摄像头时，设置为横屏
                canRotate = false;
                needchangefx = true;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
        }

        // initUI must run before addListener, initService and the icon update, which all use the
        // views and helper it sets up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
        setContentView(R.layout.activity_show);
        initUI();
        addListener();
        initService();
        // With no piano connected, the recording tip dialog may be shown instead of the connected
        // icon.
        if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
        } else {
            showDialog();
        }
        initBroadCaster();
        ToastUtils.showLongToast(mContext, getString(R.string.horizontal_better));
    }

    private void addListener() {
        // The orientation listener starts disabled; the record button disables it when a take
        // starts and enables it when a take is stopped by hand.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                //角度转换的结果目前没有使用
                convert2Orientation(rotation);
            }
        };
        mOrientationListener.disable();
    }


    @Override
    protected void onResume() {
        // Clears the MIDI activity icon and refreshes the connection icon. The catch absorbs the
        // NullPointerException raised when onCreateOriginal returned early and no views exist.
        super.onResume();
        try {
            ivPlayStatusOut.setImageBitmap(null);
            if (GlobalUtils.isConnetBle) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            } else if (GlobalUtils.isConnetWifi) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_weilianjie));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化service服务
     */
    private void initService() {
        // May leave myPianoService null; callers check it.
        myPianoService = application.getService();
    }

    private void UVCstopRecord() {
        // Completion is reported asynchronously through the onStopRecording callback registered in
        // UVCstartRecord.
        mCameraHelper.stopPusher();
    }

    /**
     * Guards onStartRecording so only its first call after UVCstartRecord stamps midiStartTime.
     */
    boolean awaitingRecordStart = true;

    private void UVCstartRecord() {
        //uvc开始录制
        awaitingRecordStart = true;
        mCameraHelper.startPusher(new AbstractUVCCameraHandler.CameraCallback() {
            @Override
            public void onOpen() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onStartPreview() {

            }

            @Override
            public void onStopPreview() {

            }

            @Override
            public void onStartRecording() {
                if (awaitingRecordStart) {
                    awaitingRecordStart = false;
                    MyPianoService.midiStartTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onStopRecording() {
                //uvc录制结束
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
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
            public void onError(Exception e) {

            }
        }, urlMp4);
    }

    private void initUI() {
        // Binds the views, initialises the UVC helper and sizes the SurfaceView to the full
        // display. A counted USB device makes the texture view visible, which routes every later
        // recording step to the USB path. onConfigurationChanged calls it again after inflating a
        // new layout, so listeners and callbacks are attached to the fresh views.
        type = getIntent().getStringExtra("type");
        ivClose = findViewById(R.id.iv_close);
        ivCamera = findViewById(R.id.iv_camera);
        ivLight = findViewById(R.id.iv_light);
        mIvGuide = findViewById(R.id.iv_guide);
        ivConnection = findViewById(R.id.iv_piano_connection);
        ivRecoder = findViewById(R.id.iv_recoder);
        ivRecoder.setMaxValues(time);
        ivRecoder.setCurrentValues(0);
        ivDelete = findViewById(R.id.iv_recoder_delete);
        ivNext = findViewById(R.id.iv_recoder_next);
        ivPlayStatusOut = findViewById(R.id.ivPlayStatusOut);

        camerapreview = findViewById(R.id.camerapreview);
        mUVCCameraView = camerapreview;
        mUVCCameraView.setCallback(this);
        mCameraHelper = UVCCameraHelper.getInstance();
        try {
            // Frame format errors are ignored and the helper's default is kept.
            mCameraHelper.setDefaultFrameFormat(UVCCameraHelper.FRAME_FORMAT_MJPEG);
        } catch (Exception e) {
        }
        // listener receives attach, connect and disconnect events for USB devices.
        mCameraHelper.initUSBMonitor(this, mUVCCameraView, listener);
        int width = getResources().getDimensionPixelOffset(R.dimen.chengguo_guide_width);
        int height = getResources().getDimensionPixelOffset(R.dimen.chengguo_guide_height);
        ScreenUtil.setWH(mIvGuide, width, height);
        mIvGuide.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_showActivity_iv_guide));

        ivPlayStatusOut.setVisibility(View.GONE);
        mBufferingIndicator = findViewById(R.id.buffering_indicator);
        mSurfaceView = findViewById(R.id.sv_move);
        if (mCameraHelper.getUsbDeviceCount() > 0) {
            camerapreview.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.INVISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        screenheight = display.getHeight();
        screenwidth = display.getWidth();
        // Stretched to the display's full width and height; setView later passes the measured size
        // to getOptimalPreviewSizeN.
        layoutParams.width = screenwidth;
        layoutParams.height = screenheight;
        mSurfaceView.setLayoutParams(layoutParams);
        mSurfaceHolder = mSurfaceView.getHolder();
        // surfaceCreated releases any earlier camera. On API 23 and up, when camera and storage
        // permissions are granted, it opens camera 0 or 1 per isCameraBack, starts the preview and
        // checks the audio permission; otherwise it requests both with code 1, handled in
        // onRequestPermissionsResult. Below API 23 it opens the camera without checks. A failed
        // open only toasts, and setView then returns at once because camera is null.
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Log.e("showActivity", "surfaceCreated");
                mSurfaceHolder = holder;
                if (camera != null) {
                    camera.release();
                    camera = null;
                }

                if ((Build.VERSION.SDK_INT >= 23)) {
                    if (ContextCompat.checkSelfPermission(ShowActivity.this,
                            Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ShowActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        try {
                            camera = Camera.open(isCameraBack ? 0 : 1);
                        } catch (Exception e) {
                            Toast.makeText(ShowActivity.this, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
                        }
                        setView(mSurfaceHolder);
                        GETAUDIO();
                    } else {
                        ActivityCompat.requestPermissions(ShowActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                } else {
                    try {
                        if (isCameraBack) {
                            camera = camera.open(0);
                        } else {
                            camera = camera.open(1);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ShowActivity.this, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
                    }
                    setView(mSurfaceHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                Log.e("showActivity", "surfaceChanged");
                mSurfaceHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e("showActivity", "surfaceDestroyed");
                // Releases the camera when the surface goes away and drops the holder and recorder
                // references; surfaceCreated reopens the camera.
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                if (null != mSurfaceHolder) {
                    mSurfaceHolder = null;
                }
                if (null != mediaRecorder) {
                    mediaRecorder = null;
                }
            }
        });
        // Needed for camera preview on older platform versions; newer ones set this type
        // automatically.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        ivClose.setOnClickListener(onClickListener);
        ivCamera.setOnClickListener(onClickListener);
        ivLight.setOnClickListener(onClickListener);
        ivConnection.setOnClickListener(onClickListener);
        ivRecoder.setOnClickListener(onClickListener);
        ivDelete.setOnClickListener(onClickListener);
        ivNext.setOnClickListener(onClickListener);
        mIvGuide.setOnClickListener(onClickListener);
        //没有引导
        if (mNeedGuide = !SharedPreferencesUtils.getBoolean(GUIDE)) {
            mIvGuide.setVisibility(View.VISIBLE);
            ivRecoder.setEnabled(false);
            ivLight.setEnabled(false);
            ivCamera.setEnabled(false);
            ivConnection.setEnabled(false);
        }
    }

    /**
     * Set when onCreateOriginal forced landscape for a USB device and returned early; lifecycle
     * methods check it to skip work on that instance.
     */
    public boolean needchangefx = false;
    /**
     * Last orientation read by setDispaly, handler message 3 or onConfigurationChanged. PORTRAIT
     * makes startRecoder add a 90-degree orientation hint and sets the isPort extra for the next
     * screen.
     */
    int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public void GETAUDIO() {
        // On API 23 and up, asks for RECORD_AUDIO with request code 3 if it is missing, where
        // denial finishes the activity; otherwise it calls GETSTORAGE. Below API 23 it does
        // nothing.
        if ((Build.VERSION.SDK_INT >= 23)) {
            if (ContextCompat.checkSelfPermission(ShowActivity.this,
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                //申请录音权限
                try {
                    ActivityCompat.requestPermissions(ShowActivity.this, new String[]{Manifest.permission.RECORD_AUDIO},
                            3);
                } catch (Exception e) {
                }
            } else {
                GETSTORAGE();
            }
        }
    }

    public void GETSTORAGE() {
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Does nothing while canRotate is false. Otherwise it inflates the layout again, so initUI
        // rebinds every view and callback, asks again for USB permission on device 0 and re-reads
        // the orientation. The connection icon is only set when a piano is connected; otherwise
        // the layout's default image stays.
        super.onConfigurationChanged(newConfig);
        if (!canRotate) {
            return;
        }
        setContentView(R.layout.activity_show);
        needchangefx = false;
        initUI();
        initService();
        if (mCameraHelper.getUsbDeviceCount() > 0) {
            mCameraHelper.requestPermission(0);
        }

        requestedOrientation = getRequestedOrientation();
        if (GlobalUtils.isConnetBle) {
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
        } else if (GlobalUtils.isConnetWifi) {
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
        }
        initBroadCaster();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Request code 1 is camera plus storage, 2 storage, 3 audio. Only grantResults[0] is
        // checked, so for code 1 the camera grant alone decides. Any denial shows a toast and
        // finishes the activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera.open() with no id opens the first back-facing camera, whatever
                    // isCameraBack holds.
                    camera = Camera.open();
                    setView(mSurfaceHolder);
                    GETAUDIO();
                } else {
                    Toast.makeText(this, R.string.plase_open_carme_power, Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.get_storage_success, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(this, R.string.plase_open_storage, Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.get_record_success, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    Toast.makeText(this, R.string.plase_open_record, Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
        }
    }

    private void setView(SurfaceHolder surfaceHolder) {
        // Starts the built-in preview: it binds the preview to the holder, marks isOpen so
        // recording may start, and configures size, frame rate, focus and orientation. Parameter
        // errors are swallowed, so the preview still starts with the camera's previous settings.
        // With no camera it returns without setting isOpen.
        if (null == camera) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        isOpen = true;
        Camera.Parameters parameters = camera.getParameters();
        // The target is the SurfaceView's measured size; a null result keeps the camera's default
        // preview size.
        Camera.Size previewSize = getOptimalPreviewSizeN(parameters
                        .getSupportedPreviewSizes(),
                mSurfaceView.getWidth(), mSurfaceView.getHeight());
        if (null != previewSize) {
            try {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            } catch (Exception e) {
            }
        }
        parameters.setPreviewFrameRate(24);
        // Continuous-video focus is applied only when the camera lists it.
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        setDispaly(parameters, camera);
        try {
            camera.setParameters(parameters);
        } catch (Exception ex) {
        }
        camera.startPreview();
        camera.cancelAutoFocus();
    }

    private void setDispaly(Camera.Parameters parameters, Camera camera) {
        // Chooses 0 degrees when the requested orientation is landscape or reverse landscape, and
        // 90 otherwise; a portrait activity, for example, rotates the preview by 90. API 8 and
        // later rotate the display through setDisplayOrientation. Earlier versions only set the
        // rotation parameter, which the caller then applies with setParameters.
        requestedOrientation = getRequestedOrientation();
        int degree = 90;
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            degree = 0;
        }
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            setDisplayOrientation(camera, degree);
        } else {
            parameters.setRotation(degree);
        }
    }

    private void setDisplayOrientation(Camera camera, int angle) {
        // Looks up setDisplayOrientation(int) by reflection and invokes it with the angle; any
        // lookup or invocation failure is logged and the preview keeps its current rotation.
        try {
            Method localMethod = camera.getClass().getMethod("setDisplayOrientation", new Class[]{Integer.TYPE});
            if (localMethod != null) {
                localMethod.invoke(camera, new Object[]{Integer.valueOf(angle)});
            }
            return;
        } catch (Exception e) {
            Log.e("Came_e", "图像出错");
        }
    }

    private void showDialog() {
        // Shows the recording tip unless the activity is in landscape or the need_record_tip
        // setting is false. Rotation is locked while the dialog is open, and its button clicks the
        // record button, which starts a take. On dismissal rotation is unlocked again unless a USB
        // preview is showing.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences("normal_setting", MODE_PRIVATE);
        boolean needTip = preferences.getBoolean("need_record_tip", true);
        if (!needTip) {
            return;
        }
        canRotate = false;
        RecordDialog recordDialog = new RecordDialog(this);
        recordDialog.bindListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivRecoder.callOnClick();
            }
        });
        recordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (camerapreview.getVisibility() != View.VISIBLE) {
                    canRotate = true;
                }
            }
        });
        recordDialog.show();
    }

    private void initBroadCaster() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GlobalUtils.ACTION_Midi_COMPLETE);
    }

    @Override
    public void OnMainEvent(String event) {
        // Refreshes the connection icon when CONNECTED_CHANGE arrives; Wi-Fi and BLE both show the
        // connected image.
        super.OnMainEvent(event);

        if ("CONNECTED_CHANGE".equals(event)) {
            if (GlobalUtils.isConnetWifi) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            } else if (GlobalUtils.isConnetBle) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_weilianjie));
            }
        }
    }

    private void init() {
        // Clears the previous take's state before startRecoder fills in new paths. Without it,
        // current would carry over, so the 10-second minimum and the arc would start from the old
        // count.
        logStr = "init";
        current = 0;
        isnomidifile = true;
        path = null;
        fileName = null;
        urlMidi = null;
        urlMp4 = null;
    }

    //停止录制
    private void stopRecoder() {
        // Stops the current take, removing the tick first so it cannot fire mid-stop. On the USB
        // path only the pusher is stopped. On the built-in path MediaRecorder is stopped and
        // released with errors ignored, and the mp4's duration then realigns
        // MyPianoService.midiStartTime.
        if (ivRecoder != null) {
            mHandler.removeCallbacks(runnable);
        }
        // Taken before teardown so it marks the moment recording ended.
        long currentTimeMillis = System.currentTimeMillis();
        if (camerapreview.getVisibility() == View.VISIBLE) {
            UVCstopRecord();
            return;
        }
        if (null != mediaRecorder) {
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
        //计算midi开始时间和 录制开始时间
        long duration = -1;
        try {
            isCanPlay = false;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(urlMp4);
            mMediaPlayer.prepare();
            duration = mMediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
        // Sets the MIDI start to the stop time minus the video length, so MIDI time zero matches
        // the video's first frame. For a stop at T with a 12000 ms file it becomes T - 12000. p1
        // works out to the same value and is only logged. If the duration could not be read it
        // stays -1, and the value stamped at start is kept.
        if (duration >= 0) {
            long p1 = MyPianoService.midiStartTime + (currentTimeMillis - MyPianoService.midiStartTime - duration);
            MyPianoService.midiStartTime = currentTimeMillis - duration;
            Log.e("TTLTZ", "P1:" + p1 + " P2:" + MyPianoService.midiStartTime);
        }

    }

    //开始录制
    private void startRecoder() {
        // Builds the take's paths, then starts either the USB pusher or MediaRecorder. A fileName
        // F gives the video dir plus /F.mp4 and the MIDI dir plus /F.mid, so the two files pair by
        // name.
        path = MyApplication.getContext().getVideoPathDir();
        Log.e("file", path + "");
        canRotate = false;
        fileName = format.format(new Date()) + System.currentTimeMillis();
        urlMp4 = path + "/" + fileName + ".mp4";
        urlMidi = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid"; //midi文件路径

        if (camerapreview.getVisibility() == View.VISIBLE) {
            UVCstartRecord();
            return;
        }

        // An existing recorder is reused, and a missing camera falls back to id 0.
        if (null == mediaRecorder) {
            mediaRecorder = new MediaRecorder();
        }
        if (camera == null) {
            camera = Camera.open(0);
        }

        if (null != camera) {
            try {
                // The camera must be unlocked before MediaRecorder can take it over; if that
                // fails, the take is abandoned with a toast.
                camera.unlock();
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.cam_init_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            mediaRecorder.setCamera(camera);
            // MediaRecorder requires this order: sources, then output format, then sizes and
            // encoders, then output file, prepare and start.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
//   第二步：设置音频录制的声音来源
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//输出格式
     /* ②设置音频文件的编码：AAC */
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            //设置分辨率
            CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
            // Video size comes from the 720p camcorder profile; the bit rate set below is 3 * 1024
            // * 1000 = 3,072,000 bits per second.
            mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);

            //竖屏时添加
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // Only a metadata hint is written; the frames themselves are stored unrotated.
                mediaRecorder.setOrientationHint(90);
            }
            //使用SurfaceView预览
            mediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            //设置视频编码比特率
            mediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1000);
        //   第五步：指定录制的视频编码格式
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        //   第七步：指定视频录制完成之后的保存的路径
            mediaRecorder.setOutputFile(urlMp4);
                       /* ③准备、开始 */
            boolean prepared = false;
            try {
                // If prepare fails, the recorder is released and nulled so the next attempt builds
                // a new one.
                mediaRecorder.prepare();
                prepared = true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!prepared) {
                mediaRecorder.release();
                mediaRecorder = null;
                Toast.makeText(this, getString(R.string.cam_init_failed), Toast.LENGTH_SHORT).show();
                return;
            }
            mediaRecorder.start();
            // Stamps the MIDI start at the moment recording begins; stopRecoder later replaces it
            // with a duration-based value.
            MyPianoService.midiStartTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onStop() {
        // Unregisters the USB monitor while the activity is hidden; onStart registers it again
        // unless needchangefx is set.
        super.onStop();
        if (mCameraHelper != null) {
            mCameraHelper.unregisterUSB();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (needchangefx) {
            return;
        }
        if (mCameraHelper != null) {
            mCameraHelper.registerUSB();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen mid-take ends it. MIDI recording stops first, then the video, and the
        // delete, next and camera buttons are shown so the take can be kept or discarded. Unlike
        // the manual stop, no connection offset is added to midiStartTime.
        super.onPause();
        if (needchangefx) {
            return;
        }
        Log.e(D, "onPause");
        if (isRecoder) {
            if (null != myPianoService) {
                myPianoService.stopRecord(urlMidi);
                myPianoService.setNotify(false);
            } else {
                Log.e("show", "recoder service null");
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
        // After super.onDestroy, returns at once when needchangefx is set. Otherwise it releases
        // the recorder, camera and USB helper and clears every pending handler message and the
        // tick runnable, so nothing runs after destruction.
        super.onDestroy();
        if (needchangefx) {
            return;
        }
        if (null != mOrientationListener) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            camera.release();       //释放Camera对象
            camera = null;
        }
        if (null != mSurfaceHolder) {
            mSurfaceHolder = null;
        }
        if (null != mSurfaceView) {
            mSurfaceView = null;
        }
        if (null != mCameraHelper) {
            mCameraHelper.release();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks a preview size for a w by h target, treating w as the long side. It first looks for an
     * exact match, scanning from the end of the list. Otherwise it keeps sizes whose ratio is
     * within 0.1 of the target and picks the one whose height is closest to h. A null or empty
     * list, or no size within tolerance, returns null.
     */
    public Camera.Size getOptimalPreviewSizeN(List<Camera.Size> sizes, int w, int h) {
        Camera.Size optimalSize = null;
        if (sizes == null) {
            return null;
        }
        int lastIndex = sizes.size() - 1;
        double ASPECT_TOLERANCE = 0.1;
        double targetRatio;
        // 保证 w 为长边
        if (w <= h) {
            int tem = h;
            h = w;
            w = tem;
        }
        // For a 1080x1920 view, w = 1920, h = 1080 and the target ratio is 1.778. 1920x1080 would
        // match exactly; failing that, 1280x720 (ratio 1.778, height off by 360) beats 960x720,
        // whose ratio of 1.333 is rejected.
        targetRatio = ((double) w / h);

        for (int i = lastIndex; i >= 0; i--) {
            Camera.Size size = sizes.get(i);
            if ((size.width == w) && (size.height == h)) {
                optimalSize = size;
                break;
            }
        }

        if (optimalSize == null) {
            double minDiff = Double.MAX_VALUE;
            for (int i = lastIndex; i >= 0; i--) {
                Camera.Size size2 = sizes.get(i);
                double ratio = (double) size2.width / size2.height;
                if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
                // The strict comparison keeps the first size found at a given distance, which is
                // the one with the higher index.
                if (Math.abs(size2.height - h) < minDiff) {
                    optimalSize = size2;
                    minDiff = Math.abs(size2.height - h);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Asks before deleting the take. On confirmation it deletes the .mp4, .mid and .jpeg named
     * after fileName from the video, MIDI and image directories. It then restores the controls,
     * resets the arc and sets isManage so a new take may start. Cancel does nothing.
     */
    private void showTipsDialog() {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.remind))
                .setText(getString(R.string.you_will_delete))
                .setNegative(getString(R.string.cancel), null)
                .setPositive(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSurfaceView.setVisibility(View.VISIBLE);
                        String videoPath = MyApplication.getContext().getVideoPathDir() + "/" + fileName + ".mp4";
                        String midiPath = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid";
                        String imgPath = MyApplication.getContext().getImgPathDir() + "/" + fileName + ".jpeg";
                        FileUtil.deleteFile(videoPath);
                        FileUtil.deleteFile(midiPath);
                        FileUtil.deleteFile(imgPath);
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
                        if (camerapreview.getVisibility() != View.VISIBLE) {
                            canRotate = true;
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onEvent(String event) {
        // During a take, each RECIVER_MIDIMESSAGE_EVENT advances the MIDI icon through handler
        // message 2; outside a take, any event hides the icon.
        if (isRecoder) {
            if ("RECIVER_MIDIMESSAGE_EVENT".equals(event)) {
                mHandler.sendEmptyMessage(2);
            }
        } else {
            ivPlayStatusOut.setVisibility(View.GONE);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, where isRecoder is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String event) {
        // Like onEvent, only MIDI events that arrive during a recording animate the icon.
        if (isRecoder && "RECIVER_MIDIMESSAGE_EVENT".equals(event)) {
            mHandler.sendEmptyMessage(2);
        }
    }


    //各按钮的点击事件
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        // Dispatches on view id. Record toggles a take, delete asks to discard it and next hands
        // fileName to the following screen. The other buttons switch camera, toggle the torch,
        // dismiss the guide or open a piano connection dialog.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    UmengUtils.toClick(mContext, "拍摄视频", "关闭");
                    finish();
                    break;
                case R.id.iv_camera:
                    UmengUtils.toClick(mContext, "拍摄视频", "切换前后置摄像头");
                    ivDelete.setVisibility(View.INVISIBLE);
                    ivNext.setVisibility(View.INVISIBLE);
                    // The current camera is released before the other one opens, with the
                    // CameraInfo facing constant as id (1 for front, 0 for back), matching the ids
                    // surfaceCreated uses. If the open fails, the case breaks with camera null and
                    // isCameraBack already flipped. The light button is hidden for the front
                    // camera.
                    if (isCameraBack) {
                        ivLight.setVisibility(View.GONE);
                        isCameraBack = false;
                        if (null != camera) {
                            camera.stopPreview();
                            camera.release();
                        }
                        try {
                            camera = null;
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                        } catch (Exception e) {
                            break;
                        }
                        isOpen = true;
                        setView(mSurfaceHolder);
                    } else {
                        ivLight.setVisibility(View.VISIBLE);
                        isCameraBack = true;
                        if (null != camera) {
                            camera.stopPreview();
                            camera.release();
                        }
                        try {
                            camera = null;
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                        } catch (Exception e) {
                            break;
                        }
                        isOpen = true;
                        setView(mSurfaceHolder);
                    }

                    break;
                case R.id.iv_light:
                    UmengUtils.toClick(mContext, "拍摄视频", "闪光灯");
                    // Turning the torch on opens camera 0 if none is open, then restarts the
                    // preview after applying the flash mode. Turning it off does nothing when no
                    // camera exists.
                    if (!isLight) {
                        if (camera == null) {
                            try {
                                camera = Camera.open(0);
                            } catch (Exception e) {
                                break;
                            }
                        }
                        Camera.Parameters mParameter;
                        mParameter = camera.getParameters();
                        mParameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(mParameter);
                        camera.startPreview();
                        isLight = true;
                    } else {
                        if (camera == null) {
                            break;
                        }
                        Camera.Parameters mParameter;
                        mParameter = camera.getParameters();
                        mParameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        camera.setParameters(mParameter);
                        isLight = false;
                    }
                    break;
                case R.id.iv_guide://数字化引导图片
                    UmengUtils.toClick(mContext, "成果录制", "引导");
                    // Persisting GUIDE keeps initUI from showing the guide again.
                    SharedPreferencesUtils.saveBoolean(GUIDE, true);
                    mNeedGuide = true;
                    mIvGuide.setVisibility(View.GONE);
                    ivRecoder.setEnabled(true);
                    ivLight.setEnabled(true);
                    ivCamera.setEnabled(true);
                    ivConnection.setEnabled(true);
                    break;
                case R.id.iv_piano_connection:
                    UmengUtils.toClick(mContext, "拍摄视频", "连接钢琴");
                    // The Wi-Fi dialog opens only when already connected over Wi-Fi; in every
                    // other case the BLE dialog opens.
                    if (GlobalUtils.isConnetWifi) {
                        Intent intent = new Intent(mContext, WifiConnectDialogActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, BleConnectDialogActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_recoder://录像
                    UmengUtils.toClick(mContext, "拍摄视频", "开始或停止拍摄");
                    // Ignored until a preview is ready.
                    if (!isOpen) {
                        break;
                    }
                    if (!isRecoder) {
                        // A finished take must be deleted or passed on before a new one starts.
                        if (!isManage) {
                            Toast.makeText(ShowActivity.this, getResources().getString(R.string.next_tip), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        ivConnection.setVisibility(View.INVISIBLE);
                        findViewById(R.id.tv_piano_connection).setVisibility(View.INVISIBLE);
                        ivLight.setVisibility(View.INVISIBLE);
                        findViewById(R.id.tv_light).setVisibility(View.INVISIBLE);
                        ivClose.setVisibility(View.INVISIBLE);
                        // init must come before startRecoder, which fills the paths that init
                        // clears.
                        init();
                        ivCamera.setVisibility(View.GONE);
                        startRecoder();
                        mOrientationListener.disable();
                        if (null != myPianoService) {
                            myPianoService.setNotify(true);
                        }
                        isRecoder = true;
                        ivDelete.setVisibility(View.INVISIBLE);
                        ivNext.setVisibility(View.INVISIBLE);
                        // The first tick runs one second after start, so current counts whole
                        // seconds.
                        mHandler.postDelayed(runnable, 1000);
                        isManage = false;
                        logStr += "recoder set end ;";
                    } else {
                        // Takes shorter than 10 ticks cannot be stopped by hand.
                        if (current < 10) {
                            ToastUtils.showToast(mContext, getString(R.string.record_atlast_10));
                            break;
                        }
                        // As in the automatic stop, stopRecoder runs before the offset is added.
                        // Here the MIDI recording is only stopped when a BLE or Wi-Fi flag is set.
                        stopRecoder();
                        mOrientationListener.enable();
                        if (null != myPianoService) {
                            if (GlobalUtils.isConnetBle) {
                                MyPianoService.midiStartTime += 20;
                                myPianoService.setNotify(false);
                                myPianoService.stopRecord(urlMidi);
                            } else if (GlobalUtils.isConnetWifi) {
                                MyPianoService.midiStartTime += 100;
                                myPianoService.setNotify(false);
                                myPianoService.stopRecord(urlMidi);
                            }
                        } else {
                            Log.e("show", "recoder service null");
                        }
                        mBufferingIndicator.setVisibility(View.VISIBLE);
                        ivClose.setVisibility(View.VISIBLE);
                        ivPlayStatusOut.setVisibility(View.GONE);
                        isRecoder = false;
                        // Built-in path only; the USB path saves from its onStopRecording
                        // callback.
                        if (camerapreview.getVisibility() != View.VISIBLE) {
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
                    UmengUtils.toClick(mContext, "拍摄视频", "删除视频");
                    showTipsDialog();
                    break;
                case R.id.iv_recoder_next:
                    // Both branches forward the same core extras; the main-course branch opens
                    // EditRecordVideoActivity and also passes orientation and musicName. Nothing
                    // is started while fileName is null, that is, before any take since the
                    // activity opened, but isManage is still set.
                    if (getIntent().getBooleanExtra("isFromMainCourse", false)) {
                        isManage = true;
                        Intent intent = new Intent(ShowActivity.this, EditRecordVideoActivity.class);
                        intent.putExtra("whereFrom", getIntent().getStringExtra("whereFrom"));
                        intent.putExtra("isnomidifile", isnomidifile);
                        intent.putExtra("orientation", getRequestedOrientation());
                        intent.putExtra("musicName",getIntent().getStringExtra("musicName") );
                        if (null != fileName) {
                            Log.e(D, "fileName" + fileName);
                            intent.putExtra("fileName", fileName);
                            intent.putExtra("type", type);
                            intent.putExtra("isPort", requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            intent.putExtra("classname", getIntent().getStringExtra("classname"));
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        UmengUtils.toClick(mContext, "拍摄视频", "去提交视频");
                        isManage = true;
                        Intent intent = new Intent(ShowActivity.this, ShowNextActivity.class);
                        intent.putExtra("whereFrom", getIntent().getStringExtra("whereFrom"));
                        intent.putExtra("isnomidifile", isnomidifile);
                        if (null != fileName) {
                            Log.e(D, "fileName" + fileName);
                            intent.putExtra("fileName", fileName);
                            intent.putExtra("type", type);
                            intent.putExtra("isPort", requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            intent.putExtra("classname", getIntent().getStringExtra("classname"));
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * set connect listener
     */
    private final UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {
        // An attach asks for permission on device index 0 when the helper counts any device. A
        // connect enables recording and stores the preview state. A disconnect closes the camera
        // and unlocks rotation if the USB preview is hidden.
        @Override
        public void onAttachDev(UsbDevice device) {
            // request open permission
            if (mCameraHelper != null) {
                if ((mCameraHelper.getUsbDeviceCount() != 0)) {
                    if (mCameraHelper != null) {
                        mCameraHelper.requestPermission(0);
                    }
                }
            }
        }

        @Override
        public void onDettachDev(UsbDevice device) {
        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            isOpen = true;
            isPreview = isConnected;
        }

        @Override
        public void onDisConnectDev(UsbDevice device) {
            if (camerapreview.getVisibility() != View.VISIBLE) {
                canRotate = true;
            }
            // close camera
            if (mCameraHelper != null) {
                mCameraHelper.closeCamera();
            }
        }
    };

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        // Starts the USB preview once the texture surface exists, if the camera is open and not
        // yet previewing, and always requests a 1280x720 resolution.
        if (!isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.startPreview(mUVCCameraView);
            isOpen = true;
            isPreview = true;
        }
        mCameraHelper.updateResolution(1280, 720);
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {

    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        // Stops the USB preview along with its surface so onSurfaceCreated can start it again.
        if (isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    /**
     * 转化为四个标准角度
     */
    private int convert2Orientation(int orientation) {
        // Maps a sensor angle in degrees to a screen orientation: 0-45 and above 315 give
        // PORTRAIT, 46-135 REVERSE_LANDSCAPE, 136-225 REVERSE_PORTRAIT and 226-315 LANDSCAPE. For
        // example, 30 gives PORTRAIT and 270 gives LANDSCAPE. A negative angle, such as the
        // listener's unknown value of -1, matches no branch and stays PORTRAIT.
        int resultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if ((orientation >= 0 && orientation <= 45) || orientation > 315) {
            resultOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation > 45 && orientation <= 135) {
            //横屏倒
            resultOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (orientation > 135 && orientation <= 225) {
            //反方向竖屏
            resultOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else if (orientation > 225 && orientation <= 315) {
            //横屏
            resultOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return resultOrientation;
    }
}
