/*
 * Runs a landscape screen that records a video of a piano performance while the piano service
 * records MIDI to a file with the same base name. Video comes either from the built-in camera,
 * through android.hardware.Camera and MediaRecorder with a TextureView preview, or from a USB
 * camera through UVCCameraHelper. The record button drives startRecoder and stopRecoder, while a
 * one-second runnable counts up to the 360-second limit. Stopping aligns
 * MyPianoService.midiStartTime with the start of the video, then the delete and next controls
 * reappear. The shared flags isRecoder, isOpen, isManage, canRotate and needchangefx decide which
 * taps and lifecycle callbacks do any work.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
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
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.GlideUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.ColorArcProgressBar;

import java.io.File;
import java.io.FileOutputStream;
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
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;

/**
 * Implements CameraViewInterface.Callback so that surface events from the USB camera view arrive
 * at onSurfaceCreated and onSurfaceDestroy.
 */
public class ShowActivityLand extends BaseActivity implements CameraViewInterface.Callback {
    private final String TAG = "ShowActivity";

    /**
     * True opens Camera.open(0). False opens Camera.open(1) and mirrors the preview horizontally
     * in setView.
     */
    private boolean isCameraBack = true;

    /**
     * True while a new recording may start. A recording start clears it and delete or next sets it
     * again; in between, a tap on record only shows the next_tip toast.
     */
    private boolean isManage = true;
    private MediaRecorder mediaRecorder;
    private String fileName;

    /**
     * Saved in onSurfaceTextureAvailable and reused when the camera is switched and when
     * permissions are granted later.
     */
    SurfaceTexture mSurfaceTexture;
    private TextureView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ImageView ivClose, ivDelete, ivNext, ivCamera, ivLight, ivPlayStatusOut;
    private ImageView ivConnection;
    private String path;
    private String urlIMG;
    private String type;
    /**
     * Set once some preview is running. The record button ignores taps until it is true.
     */
    private boolean isOpen = false;
    private String urlMp4;
    private String urlMidi;
    private ImageView guide;
    private Camera camera;

    private ColorArcProgressBar ivRecoder;
    /**
     * Seconds elapsed in the current recording, advanced by runnable. A stop tap is refused while
     * it is below 10.
     */
    private int current = 0;

    private RelativeLayout mBufferingIndicator;
    private String logStr = "";
    /**
     * Recording limit in seconds. It is also the maximum of the progress arc, so one unit of
     * progress equals one second.
     */
    private final int time = 360;
    /**
     * Reset to true by init and cleared when a MIDI event arrives during recording (message 2). It
     * is passed on to SubmitMusicActivity.
     */
    private boolean isnomidifile = true;

    private UVCCameraTextureView camerapreview;
    MediaPlayer mMediaPlayer;
    boolean isCanPlay;
    private UVCCameraHelper mCameraHelper;
    private CameraViewInterface mUVCCameraView;
    private boolean isRecoder;

    AlertDialog permissionDialog;

    /**
     * Handler created without a Looper argument, so it binds to the thread that constructs the
     * activity. Message codes: 1 shows delete and next and hides the buffering indicator after a
     * save; 2 advances the MIDI activity animation; 3 applies an orientation from a degrees value
     * stored under "Orientation"; 4 ticks playCurrent by half a second.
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
                // Each MIDI event shows the next frame of playDrawable. draw wraps modulo 4, so a
                // value of 3 becomes 4 and then 0.
                ivPlayStatusOut.setVisibility(View.VISIBLE);
                ivPlayStatusOut.setImageDrawable(getResources().getDrawable(playDrawable[draw]));
                draw++;
                draw = draw % 4;
                isnomidifile = false;
            }else if (msg.what == 3) {
                // Only landscape, portrait and reverse portrait are applied, and only while
                // canRotate is true.
                requestedOrientation = convert2Orientation(msg.getData().getInt("Orientation"));
                if (canRotate && ( requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE ||requestedOrientation ==SCREEN_ORIENTATION_PORTRAIT||requestedOrientation == SCREEN_ORIENTATION_REVERSE_PORTRAIT)) {
                    setRequestedOrientation(requestedOrientation);
                }
            }else if (msg.what==4){
                // Adds 0.5 to the arc every 500 ms and schedules itself again, so it keeps ticking
                // until its messages are removed.
                ivRecoder.setCurrentValues(playCurrent += 0.5f);
                sendEmptyMessageDelayed(4,500);
            }
        }
    };

    private MyPianoService myPianoService;

    /**
     * The chosen microphone index, from 0 to 4. It is static, so the choice survives into later
     * instances, and it indexes listaudiosouse in startRecoder.
     */
    public static int currentindex = 0;
    OrientationEventListener mOrientationListener;
    int requestedOrientation;
    private float playCurrent = 0;

    /**
     * Runs the real onCreate body through the weave helper. It may leave early without inflating a
     * layout, and the later lifecycle methods check needchangefx or catch exceptions to cope with
     * that.
     */
    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        needchangefx = false;
        // When the screen is not yet landscape and any USB device is attached, it locks to
        // landscape and returns before any layout exists. needchangefx then makes onStart, onPause
        // and onDestroy skip their work for this instance.
        if (getRequestedOrientation() != SCREEN_ORIENTATION_LANDSCAPE) {
            UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
            HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
            if (deviceList != null && deviceList.size() > 0) {
                canRotate = false;
                needchangefx = true;
                setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
        }

        // Goes fullscreen before the layout is set, so the preview sizing in initUI reads the full
        // display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
        setContentView(R.layout.activity_showland);
        initUI();
        addListener();
        initService();
        micview = findViewById(R.id.micchange);
        micview.setTag(currentindex);
        micview.setText(getString(R.string.microphone) + currentindex);
        // Cycles the tag 0→1→2→3→4→0; for example, a tap at 4 gives 5, which wraps to 0. The index
        // is kept in currentindex and later picks the audio source used by the next recording.
        micview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                index++;
                if (index >= 5) {
                    index = 0;
                }
                micview.setTag(index);
                micview.setText(getString(R.string.microphone) + index);
                currentindex = index;
            }
        });

        // With neither BLE nor Wi-Fi connected it offers the connection tip dialog. Otherwise it
        // shows the connected icon.
        if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
            showDialog();
        } else {
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
        }
        initBroadCaster();
    }

    private void addListener() {
        // The listener is created disabled. The record button enables it after a recording stops
        // and disables it when a recording starts.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                convert2Orientation(rotation);
            }
        };
        mOrientationListener.disable();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the MIDI status image and refreshes the connection icon. The catch covers
        // instances whose views were never inflated because onCreateOriginal returned early.
        try {
            ivPlayStatusOut.setImageBitmap(null);
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_weilianjie));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            }
        } catch (Exception ignored) {
        }
    }

    // 创建服务
    private void initService() {
        // Takes the service from application. It may be null, which every stop path checks and
        // logs.
        myPianoService = application.getService();
    }

    private void UVCstopRecord() {
        mCameraHelper.stopPusher();
    }

    boolean awaitingRecordStart = true;

    /**
     * Arms awaitingRecordStart so that only the first onStartRecording of this recording sets
     * midiStartTime. The pusher writes to urlMp4, so startRecoder must set that path first.
     */
    private void UVCstartRecord() {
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
                // The start time is set only on the first onStartRecording callback of each
                // recording, which UVCstartRecord arms by resetting awaitingRecordStart.
                if (awaitingRecordStart) {
                    awaitingRecordStart = false;
                    MyPianoService.midiStartTime = System.currentTimeMillis();
                }

            }

            @Override
            public void onStopRecording() {
                // Runs off the main thread. It waits two seconds, hands the finished mp4 path to
                // GlideUtils.saveFile, then posts message 1 so the main thread shows delete and
                // next.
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
            public void onError(Exception e) {

            }
        }, urlMp4);
    }


    /**
     * Formats the 14-digit timestamp that, followed by epoch milliseconds, forms fileName, the
     * shared base name of the mp4, mid and jpeg files.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");


    /**
     * Grabs the sync frame closest to 1,000,000 µs (one second) from urls/filename.mp4 and saves
     * it as filename.jpeg at quality 80 in the image directory. It returns silently if the video
     * is missing and logs and returns if no frame is found.
     */
    public static void saveFile(String filename, String urls, boolean isport) throws IOException {
        String url = urls + "/" + filename + ".mp4";
        Log.e("bitmapltz", url);
        File file = new File(url);

        if (file.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(file.getAbsolutePath());
            Bitmap bitmap = media.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (bitmap == null) {
                Log.e("bitmapltz", "retriever.getFrameAtTime is null");
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Crops to 16:9 around the centre when the width is not a multiple of 16 or the height
            // is not a multiple of 9. For 1000x700: destheight = 562 and 700 > 562, so offsetY =
            // 69 and the crop is 1000x562. For 1200x600: destheight = 675 and 600 ≤ 675, so
            // destwidth = 1066, offsetX = 67 and the crop is 1066x600.
            if (width % 16 != 0 || height % 9 != 0) {
                int destheight;
                int destwidth;
                destheight = width * 9 / 16;
                destwidth = height * 16 / 9;
                int offsetX = 0;
                int offsetY = 0;
                if (height > destheight) {
                    offsetY = (height - destheight) / 2;
                    height = destheight;
                } else {
                    offsetX = (width - destwidth) / 2;
                    width = destwidth;
                }
                bitmap = Bitmap.createBitmap(bitmap, offsetX, offsetY, width, height);
            } else {
                // Frames that already fit the multiples are only scaled down when wider than 1280.
                // For example, 1920x1080 gets scale factors of 0.667 on both axes and becomes
                // 1280x720.
                if (width > 1280) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((float) (1280) / width, 720 / (float) height);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
            String jpegpath = MyApplication.getContext().getImgPathDir() + "/" + filename + ".jpeg";
            Log.e("bitmapltz", "save file:" + jpegpath);
            FileOutputStream out = new FileOutputStream(new File(jpegpath));
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                out.close();
                Log.e("bitmapltz", "save file:" + jpegpath + "success!");
                if (bitmap != null) {
                    if (!bitmap.isRecycled()) {
                        bitmap = null;
                        System.gc();
                    }
                    bitmap = null;
                }
            }
        }
    }

    /**
     * Audio sources indexed by the micview tag 0–4. Index 0 is VOICE_COMMUNICATION and index 1 is
     * MIC. The array length must stay at 5 to match the wrap in the micview click handler.
     */
    int[] listaudiosouse = {MediaRecorder.AudioSource.VOICE_COMMUNICATION, MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.CAMCORDER, MediaRecorder.AudioSource.DEFAULT, MediaRecorder.AudioSource.VOICE_RECOGNITION};

    /**
     * Binds the views and sets up the USB camera helper with MJPEG frames and the device listener.
     * When a USB camera is present it shows the USB preview instead of the TextureView. It then
     * sizes the TextureView and installs the built-in camera lifecycle on it.
     * onConfigurationChanged calls it again after reinflating the layout.
     */
    private void initUI() {
        type = getIntent().getStringExtra("type");
        ivClose = findViewById(R.id.iv_close);
        ivCamera = findViewById(R.id.iv_camera);
        ivLight = findViewById(R.id.iv_light);
        ivConnection = findViewById(R.id.iv_piano_connection);
        ivRecoder = findViewById(R.id.iv_recoder);
        ivRecoder.setMaxValues(time);
        ivRecoder.setCurrentValues(0);
        ivDelete = findViewById(R.id.iv_recoder_delete);
        ivNext = findViewById(R.id.iv_recoder_next);
        ivPlayStatusOut = findViewById(R.id.ivPlayStatusOut);
        camerapreview = findViewById(R.id.camerapreview);
        guide = findViewById(R.id.iv_guide);
        guide.setImageResource(GJHHelper.getLocalDrawableId(mContext, R.string.language_showActivity_iv_guide));
        mUVCCameraView = camerapreview;
        mUVCCameraView.setCallback(this);
        mCameraHelper = UVCCameraHelper.getInstance();
        try {
            mCameraHelper.setDefaultFrameFormat(UVCCameraHelper.FRAME_FORMAT_MJPEG);
        } catch (Exception ignored) {
        }
        mCameraHelper.initUSBMonitor(this, mUVCCameraView, listener);

        ivPlayStatusOut.setVisibility(View.GONE);
        mBufferingIndicator = findViewById(R.id.buffering_indicator);
        mSurfaceView = findViewById(R.id.sv_move);
        // The USB camera takes over only when the helper already sees a device. Otherwise the
        // TextureView stays visible for the built-in camera.
        if (mCameraHelper.getUsbDeviceCount() > 0) {
            camerapreview.setVisibility(View.VISIBLE);
            mSurfaceView.setVisibility(View.INVISIBLE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        screenheight = display.getHeight();
        screenwidth = display.getWidth();

        //按16:9计算预览尺寸
        if (((float) screenwidth / screenheight) > 9f / 16f) {
            screenwidth = screenheight * 1920 / 1080;
        } else {
            screenheight = screenwidth * 1920 / 1080;
        }
        layoutParams.width = screenwidth;
        layoutParams.height = screenheight;
        mSurfaceView.setLayoutParams(layoutParams);
        mSurfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurfaceTexture = surface;
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(ShowActivityLand.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ShowActivityLand.this,
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        // Permission has already been granted
                        try {
                            if (isCameraBack) {
                                camera = Camera.open(0);
                            } else {
                                camera = Camera.open(1);
                            }
                        } catch (Exception e) {
                            Toast.makeText(ShowActivityLand.this, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
                        }
                        setView(surface);
                    } else {
                        permissionDialog=PermissionChecker.showMicPhoneAndCameraPermissionDialog(ShowActivityLand.this);
                        ActivityCompat.requestPermissions(ShowActivityLand.this, new
                                String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 2);
                    }
                } else {
                    try {
                        if (isCameraBack) {
                            camera = Camera.open(0);
                        } else {
                            camera = Camera.open(1);
                        }
                    } catch (Exception e) {
                        Toast.makeText(ShowActivityLand.this, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
                    }
                    setView(surface);
                }


            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (camera != null) {
                    camera.release();                //释放照相机
                    camera = null;
                }
                if (mSurfaceHolder != null) {
                    mSurfaceHolder = null;
                }
                if (mediaRecorder != null) {
                    mediaRecorder = null;
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        ivClose.setOnClickListener(onClickListener);
        ivCamera.setOnClickListener(onClickListener);
        ivLight.setOnClickListener(onClickListener);
        ivConnection.setOnClickListener(onClickListener);
        ivRecoder.setOnClickListener(onClickListener);
        ivDelete.setOnClickListener(onClickListener);
        ivNext.setOnClickListener(onClickListener);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guide.setVisibility(View.GONE);
            }
        });
    }

    private int screenheight;
    private int screenwidth;

    /**
     * Set only on the early landscape path of onCreateOriginal. While it is true, onStart, onPause
     * and onDestroy return at once. onConfigurationChanged clears it.
     */
    public boolean needchangefx = false;
    //屏幕旋转
    boolean canRotate = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!canRotate) {
         return;
        }
        setContentView(R.layout.activity_showland);
        needchangefx = false;
        initUI();
        initService();
        if (mCameraHelper.getUsbDeviceCount() > 0) {
            mCameraHelper.requestPermission(0);
        }
        requestedOrientation = getRequestedOrientation();
        if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
            ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
        }
        initBroadCaster();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the request sent from onSurfaceTextureAvailable. The camera opens only
        // when both CAMERA and RECORD_AUDIO are granted; on refusal the screen closes.
        if (requestCode == 2) {
            permissionDialog.dismiss();
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                try {
                    if (isCameraBack) {
                        camera = Camera.open(0);
                    } else {
                        camera = Camera.open(1);
                    }
                    setView(mSurfaceTexture);
                } catch (Exception e) {
                    Toast.makeText(ShowActivityLand.this, R.string.open_camera_fail, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ShowActivityLand.this, R.string.plase_open_carme_power, Toast.LENGTH_SHORT).show();
                finish();

            }
        }
    }

    /**
     * Attaches the preview to the texture, marks isOpen and picks a preview size, preferring
     * 1920x1080. It sets 24 fps and continuous video focus when supported, then the display
     * orientation. A failed setParameters is ignored, so the preview still starts with the
     * camera's defaults.
     */
    private void setView(SurfaceTexture surface) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
        } catch (IOException e) {
            e.printStackTrace();
        }
        isOpen = true;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preSize = getOptimalPreviewSizeN(parameters.getSupportedPreviewSizes(), mSurfaceView.getWidth(), mSurfaceView.getHeight());
        try {
            // A non-null match sets the preview to 1920x1080 when the camera offers that size, else
            // to the size that was found.
            // suport1080P then decides whether startRecoder uses the 1080P or 720P
            // CamcorderProfile.
            if (preSize != null) {
                // Camera.Size.equals compares width and height, so contains detects a 1920x1080
                // entry. With no match near the view's ratio, it falls back to 1280x720 and 720P
                // recording.
                suport1080P = parameters.getSupportedPreviewSizes().contains(camera.new Size(1920, 1080));
                if (suport1080P) {
                    preSize.width = 1920;
                    preSize.height = 1080;
                }
                parameters.setPreviewSize(preSize.width, preSize.height);
            } else {
                suport1080P = false;
                parameters.setPreviewSize(1280, 720);
            }
        } catch (Exception ignored) {
        }
        parameters.setPreviewFrameRate(24);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        setDispaly(parameters, camera);
        if (!isCameraBack) {
            // A scale of -1 mirrors the front camera preview so it behaves like a mirror. The back
            // camera gets a scale of 1.
            mSurfaceView.setScaleX(-1);
        } else {
            mSurfaceView.setScaleX(1);
        }
        try {
            camera.setParameters(parameters);
        } catch (Exception ignored) {
        }
        camera.startPreview();
        camera.cancelAutoFocus();
    }

    /**
     * Does the same as the texture variant for a SurfaceHolder, except that any size match forces
     * 1920x1080 and continuous video focus is set without checking support.
     */
    private void setView(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }

        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        isOpen = true;
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size preSize = getOptimalPreviewSizeN(parameters.getSupportedPreviewSizes(), mSurfaceView.getWidth(), mSurfaceView.getHeight());
        try {
            if (preSize != null) {
                suport1080P = true;
                preSize.width = 1920;
                preSize.height = 1080;
                parameters.setPreviewSize(preSize.width, preSize.height);
            } else {
                suport1080P = false;
                parameters.setPreviewSize(1280, 720);
            }
        } catch (Exception ignored) {
        }
        parameters.setPreviewFrameRate(24);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        setDispaly(parameters, camera);
        try {
            camera.setParameters(parameters);
        } catch (Exception ignored) {
        }
        camera.startPreview();
        camera.cancelAutoFocus();
    }


    /**
     * Landscape and reverse landscape need no rotation (0). Every other requested orientation gets
     * 90. From SDK level 8 the rotation goes to the preview display; earlier levels only get it as
     * a parameter.
     */
    private void setDispaly(Camera.Parameters parameters, Camera camera) {
        requestedOrientation = getRequestedOrientation();
        int result;
        if (requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE ||requestedOrientation == SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            result = 0;
        } else {
            result = 90;
        }
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            setDisplayOrientation(camera, result);
        } else {
            parameters.setRotation(result);
        }
    }

    private void setDisplayOrientation(Camera camera, int angle) {
        Method localMethod;
        try {
            // Looks up setDisplayOrientation by reflection. A failed lookup or call is logged and
            // the preview keeps its current rotation.
            localMethod = camera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class});
            if (localMethod != null)
                localMethod.invoke(camera, new Object[]{angle});
        } catch (Exception e1) {
            Log.e("Came_e", "图像出错");
        }
    }

    /**
     * Swaps w and h so that w ≥ h, then returns the exact match found first when scanning from the
     * end of the list. Otherwise it picks the size within 0.1 of the target ratio whose height is
     * closest to h; ties keep the entry found first from the end. It returns null for a null list
     * or when no size is close in ratio. For example, a 1080x1920 view becomes 1920x1080 (ratio
     * 1.78): 1440x1080 is skipped at ratio 1.33, and 1280x720 is chosen.
     */
    public Camera.Size getOptimalPreviewSizeN(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null)
            return null;

        Camera.Size optimalSize = null;
        int lastIndex = sizes.size() - 1;
        if (w <= h) {
            int t = w;
            w = h;
            h = t;
        }
        double targetRatio = (double) w / h;
        for (int i = lastIndex; i >= 0; i--) {
            Camera.Size size = sizes.get(i);
            if (size.width == w && size.height == h) {
                optimalSize = size;
                break;
            }
        }
        if (optimalSize == null) {
            double minDiff = Double.MAX_VALUE;
            for (int i = lastIndex; i >= 0; i--) {
                Camera.Size size = sizes.get(i);
                double ratio = (double) size.width / size.height;
                if (Math.abs(ratio - targetRatio) > 0.1)
                    continue;
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        return optimalSize;
    }

    @SuppressLint("NewApi")
    private void showDialog() {
        SharedPreferences sp = getSharedPreferences("normal_setting", Activity.MODE_PRIVATE);
        if (sp.getBoolean("need_record_tip", true)) {
            canRotate = false;
            DialogUtils utils = new DialogUtils(mContext);
            final AlertDialog zuoyeDialog = utils.initDialog(R.layout.dialog_showactivityland);
            View ystx = utils.getView(R.id.ystx);
            int with = (int) mContext.getResources().getDimension(R.dimen.size350);
            ScreenUtil.setWH(ystx, with, with / 2);
            utils.getView(R.id.noconnect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zuoyeDialog.dismiss();
                }
            });
            utils.getView(R.id.connect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zuoyeDialog.dismiss();
                    Intent intent = new Intent(ShowActivityLand.this, WifiConnectDialogActivity.class);
                    startActivity(intent);
                }
            });
            zuoyeDialog.show();
        }
    }

    /**
     * One handler serves every control button, switching on the view id.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Switching cameras hides delete and next while recording, then swaps camera index
                // 0 and 1 and restarts the preview on the saved texture. The torch button is
                // hidden for the front camera, because the torch branch opens camera 0. If opening
                // fails, the camera is left null.
                case R.id.iv_camera:
                    if (isRecoder) {
                        ivDelete.setVisibility(View.INVISIBLE);
                        ivNext.setVisibility(View.INVISIBLE);
                    }
                    if (isCameraBack) {
                        ivLight.setVisibility(View.GONE);
                        isCameraBack = false;
                        if (camera != null) {
                            camera.stopPreview();
                            camera.release();
                        }
                        try {
                            camera = null;
                            camera = Camera.open(1);
                        } catch (Exception ex) {
                            return;
                        }
                        isOpen = true;
                        setView(mSurfaceTexture);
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
                        } catch (Exception ignored) {
                            break;
                        }
                        isOpen = true;
                        setView(mSurfaceTexture);
                    }
                    break;
                case R.id.iv_close:
                    finish();
                    break;
                case R.id.iv_light:
                    // Turning the torch on opens camera 0 if none is open, sets TORCH mode and
                    // restarts the preview. Turning it off needs an existing camera. isLight
                    // changes only when setParameters succeeds.
                    if (!isLight) {
                        if (camera == null) {
                            try {
                                camera = Camera.open(0);
                            } catch (Exception ex) {
                                return;
                            }
                        }
                        try {
                            Camera.Parameters parameters = camera.getParameters();
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            camera.setParameters(parameters);
                            camera.startPreview();
                            ivLight.setImageDrawable(getResources().getDrawable(R.drawable.record_camera_flash_led_on_normal));
                            isLight = true;
                        } catch (Exception ignored) {
                        }
                    } else {
                        if (camera == null) {
                            return;
                        }
                        try {
                            Camera.Parameters parameters = camera.getParameters();
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);
                            ivLight.setImageDrawable(getResources().getDrawable(R.drawable.record_camera_flash_led_off_normal));
                            isLight = false;
                        } catch (Exception ignored) {
                        }

                    }
                    break;
                case R.id.iv_piano_connection:
                    // Opens the Wi-Fi connection screen when Wi-Fi is connected and the BLE screen
                    // in every other case.
                    if (GlobalUtils.isConnetWifi) {
                        Intent intent = new Intent(mContext, WifiConnectDialogActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, BleConnectDialogActivity.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_recoder:
                    // A start needs both a running preview (isOpen) and a finished previous take
                    // (isManage). It hides the controls, resets per-take state with init before
                    // startRecoder fills the file paths, and switches the service to notify mode.
                    // It then starts the one-second counter.
                    if (!isOpen) {
                        return;
                    }
                    if (!isRecoder) {
                        if (!isManage) {
                            Toast.makeText(ShowActivityLand.this, getResources().getString(R.string.next_tip),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ivConnection.setVisibility(View.INVISIBLE);
                        findViewById(R.id.tv_piano_connection).setVisibility(View.INVISIBLE);
                        ivLight.setVisibility(View.INVISIBLE);
                        findViewById(R.id.tv_light).setVisibility(View.INVISIBLE);
                        ivClose.setVisibility(View.INVISIBLE);
                        init();
                        ivCamera.setVisibility(View.GONE);
                        startRecoder();
                        mOrientationListener.disable();
                        if (myPianoService != null) {
                            myPianoService.setmMidiSenderCallback(null);
                            myPianoService.setNotify(true);
                        }
                        isRecoder = true;
                        ivDelete.setVisibility(View.INVISIBLE);
                        ivNext.setVisibility(View.INVISIBLE);
                        mHandler.postDelayed(runnable, 1000);
                        isManage = false;
                        logStr += "recoder set end ;";
                    } else {
                        // Takes shorter than 10 seconds cannot be stopped. stopRecoder has to run
                        // before the offsets, because it recomputes midiStartTime; 20 ms is then
                        // added for BLE and 100 ms for Wi-Fi before the service writes urlMidi.
                        if (current < 10) {
                            ToastUtils.showToast(mContext,getString(R.string.record_atlast_10)); return;
                        }
                        stopRecoder();
                        mOrientationListener.enable();
                        if (myPianoService != null) {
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
                        // The built-in camera file is complete once stopRecoder returns, so it is
                        // handed to GlideUtils.saveFile on the spot. The USB path waits for
                        // onStopRecording instead.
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
                    showTipsDialog();
                    break;
                case R.id.iv_recoder_next:
                    // Reuses this activity's own intent, retargeted to SubmitMusicActivity, so the
                    // extras it was launched with carry over. The duration is formatted as MM:SS;
                    // for example, 75 gives "01:15". Nothing happens while fileName is null.
                    // isPort is true only for a requested orientation of PORTRAIT.
                    isManage = true;
                    Intent it = getIntent();

                    it.setClass(mContext, SubmitMusicActivity.class);
                    it.putExtra("duration", (String.format("%02d", ivRecoder.getCurrentValue() / 60)) + ":" + (String.format("%02d", ivRecoder.getCurrentValue() % 60)));
                    it.putExtra("whereFrom", getIntent().getStringExtra("whereFrom"));
                    it.putExtra("isnomidifile", isnomidifile);
                    if (fileName != null) {
                        Log.e("show", "fileName" + fileName);
                        it.putExtra("fileName", fileName);
                        it.putExtra("isPort", requestedOrientation == SCREEN_ORIENTATION_PORTRAIT);
                        it.putExtra("classname", getIntent().getStringExtra("classname"));
                        startActivity(it);
                        finish();
                    }
                    break;
            }
        }
    };

    private void initBroadCaster() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(GlobalUtils.ACTION_Midi_COMPLETE);
    }

    @Override
    public void OnMainEvent(String messageEvent) {
        super.OnMainEvent(messageEvent);
        if ("CONNECTED_CHANGE".equals(messageEvent)) {
            if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_yilianjie));
            } else {
                ivConnection.setImageDrawable(getResources().getDrawable(R.drawable.gq_weilianjie));
            }
        }
    }

    /**
     * Clears per-take state so a new take starts at zero seconds, with no MIDI seen and no file
     * paths. startRecoder sets the paths again.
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

    /**
     * Ticks once a second while recording. It reschedules itself below 360 seconds; at 360 it
     * stops both recordings the same way as a manual stop, restores the controls and saves for the
     * built-in camera. If the take was already stopped, it updates the arc once and does not
     * reschedule.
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
                    stopRecoder();
                    if (myPianoService != null) {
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
            }
        }
    };


    /**
     * Cancels the counter and notes the time of the stop request before stopping. For the USB
     * camera it only stops the pusher, so midiStartTime keeps the value set in onStartRecording.
     */
    private void stopRecoder() {
        if (ivRecoder != null) {
            mHandler.removeCallbacks(runnable);
        }
        // The wall-clock time of the stop request in milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        if (camerapreview.getVisibility() == View.VISIBLE) {
            UVCstopRecord();
            return;
        }
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setPreviewDisplay(null);
            try {
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
            } catch (Exception ignored) {
            }
            mediaRecorder = null;
        }
        // Reads the finished video's duration and backdates midiStartTime to the moment the video
        // began. A stop at 1,000,500 ms with a 360,000 ms video gives 640,500.
        try {
            isCanPlay = false;
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(urlMp4);
            mMediaPlayer.prepare();
            MyPianoService.midiStartTime = currentTimeMillis - mMediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlayer.release();
    }

    /**
     * Written by setView. It chooses between the 1080P and 720P CamcorderProfile for the built-in
     * recording.
     */
    boolean suport1080P = true;

    /**
     * Derives the mp4 and mid paths from one new fileName, then hands over to UVCstartRecord when
     * the USB preview is showing. Otherwise it configures MediaRecorder in the order its state
     * machine requires: camera and sources, then output format, then encoders, size and file, then
     * prepare. midiStartTime is stamped right after start.
     */
    private void startRecoder() {
        String recoderPath = MyApplication.getContext().getVideoPathDir();
        Log.e("file", recoderPath + "");
        canRotate = false;
        fileName = format.format(new Date()) + System.currentTimeMillis();
        path = recoderPath;
        urlMp4 = path + "/" + fileName + ".mp4";
        urlMidi = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid";
        if (camerapreview.getVisibility() == View.VISIBLE) {
            UVCstartRecord();
            return;
        }
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        if (camera == null) {
            camera = Camera.open(0);
        }
        if (camera == null) {
            return;
        }
        try {
            // The camera must be unlocked before MediaRecorder can use it. If unlocking fails,
            // recording is abandoned with a toast.
            camera.unlock();
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.cam_init_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        mediaRecorder.setCamera(camera);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setAudioSource(listaudiosouse[(int) micview.getTag()]);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setAudioEncodingBitRate(16);
        mediaRecorder.setAudioEncodingBitRate(96000);
        CamcorderProfile profile;
        if (suport1080P) {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_1080P);
        } else {
            profile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
        }
        mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        // Only portrait needs a rotation hint: 90 for the back camera and 270 for the front, whose
        // sensor faces the other way.
        if (requestedOrientation == SCREEN_ORIENTATION_PORTRAIT) {
            if (isCameraBack) {
                mediaRecorder.setOrientationHint(90);
            } else {
                mediaRecorder.setOrientationHint(270);
            }
        }
        // 3 * 1024 * 1000 = 3,072,000 bits per second of H.264 video.
        mediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1000);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setOutputFile(urlMp4);
        try {
            mediaRecorder.prepare();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // On a failed prepare the recorder is discarded and the camera is locked again, so the
            // preview keeps control of it.
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
            Toast.makeText(this, getString(R.string.cam_init_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        mediaRecorder.start();
        MyPianoService.midiStartTime = System.currentTimeMillis();
    }

    /**
     * Pairs with onStart. USB attach events are watched only while the screen is visible.
     */
    @Override
    protected void onStop() {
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
        super.onPause();
        if (needchangefx) {
            return;
        }
        Log.e("show", "onPause");
        if (isRecoder) {
            logStr += " onPause() stopRecoder ;";
            stopRecoder();
            if (myPianoService != null) {
                myPianoService.stopRecord(urlMidi);
                myPianoService.setNotify(false);
            } else {
                Log.e("show", "recoder service null");
            }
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
        if (needchangefx) {
            return;
        }
        if (mOrientationListener != null) {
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
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The four animation frames that message 2 cycles through while MIDI events arrive.
     */
    private final int[] playDrawable = {R.drawable.bofangzhong_1, R.drawable.bofangzhong_2, R.drawable.bofangzhong_3,
            R.drawable.bofangzhong_4};

    private int draw = 0;

    /**
     * After confirmation it deletes the mp4, mid and jpeg for the current fileName and resets the
     * progress arc. It restores the controls so a new take can start. Rotation is re-enabled only
     * when the built-in preview is in use.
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
                        String urlvideo = MyApplication.getContext().getVideoPathDir() + "/" + fileName + ".mp4";
                        String urlmid = MyApplication.getContext().getMidiPathDir() + "/" + fileName + ".mid";
                        String imgPath = MyApplication.getContext().getImgPathDir() + "/" + fileName + ".jpeg";
                        FileUtil.deleteFile(urlvideo);
                        FileUtil.deleteFile(urlmid);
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
    public void onEvent(String messageEvent) {
        // During a take, each MIDI message event advances the status animation. Outside a take,
        // any event hides the status image.
        if (isRecoder) {
            if ("RECIVER_MIDIMESSAGE_EVENT".equals(messageEvent)) {
                mHandler.sendEmptyMessage(2);
            }
        } else {
            ivPlayStatusOut.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(String messageEvent) {
        // Handles the same MIDI event when it arrives through EventBus on the main thread.
        if (isRecoder && "RECIVER_MIDIMESSAGE_EVENT".equals(messageEvent)) {
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Microphone selector whose Integer tag holds the audio source index. startRecoder reads the
     * tag.
     */
    TextView micview;

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        // Starts the USB preview once the camera is open. isPreview keeps it from starting twice.
        // The 1280x720 resolution is requested on every surface creation.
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
        // Stops the USB preview only if one is running and the camera is still open.
        if (isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    /**
     * Tracks whether the torch was last switched on by the torch button.
     */
    private boolean isLight;
    private boolean isPreview;
    /**
     * USB device events. An attach requests permission for device index 0 once the helper sees a
     * device. A connect marks the preview running. A disconnect closes the USB camera and
     * re-enables rotation only when the USB preview is not the one showing.
     */
    private final UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {

        @Override
        public void onAttachDev(UsbDevice device) {

            if (mCameraHelper == null || mCameraHelper.getUsbDeviceCount() == 0) {
                return;
            }
            // request open permission
            if (mCameraHelper != null) {
                mCameraHelper.requestPermission(0);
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
            if (mCameraHelper != null) {
                mCameraHelper.closeCamera();
            }
        }
    };

    /**
     * Maps sensor degrees to a screen orientation: 0–45 and above 315 give portrait, 46–135
     * reverse landscape, 136–225 reverse portrait and 226–315 landscape. For example, 100 gives
     * reverse landscape. Negative values fall through to portrait.
     */
    private int convert2Orientation(int degrees){
        int orientation =SCREEN_ORIENTATION_PORTRAIT;
        if ((degrees<=45&&degrees>=0)||degrees>315){
            orientation = SCREEN_ORIENTATION_PORTRAIT;
         }else if (degrees>45&&degrees<=135){
            orientation =SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }else if (degrees>135&&degrees<=225){
            orientation = SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }else if (degrees>225&&degrees<=315){
            orientation = SCREEN_ORIENTATION_LANDSCAPE;
        }
        return orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weave helper, which calls onCreateOriginal (and through it
        // super.onCreate) and logs how long it took.
        ShowActivityLand$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
