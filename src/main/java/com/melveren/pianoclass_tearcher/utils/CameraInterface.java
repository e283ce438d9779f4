/*
 * Owns one android.hardware.Camera through a lazily created singleton. The usual sequence is
 * doOpenCamera, then doStartPreview with a laid-out SurfaceView, then doStopCamera. Starting the
 * preview binds the surface and chooses the preview size from the view's size through
 * getOptimalPreviewSizeN. It also sets the frame rate, focus mode and display orientation, then
 * starts the preview and registers a per-frame callback. mCamera, mParams and isPreviewing are
 * instance state shared by all of these calls.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Choreographer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class CameraInterface {
    private Camera mCamera;
    private Camera.Parameters mParams;
    private boolean isPreviewing = false;

    /**
     * getInstance is synchronized, but the other methods are not, so the camera state is guarded
     * only while the instance is created.
     */
    private static CameraInterface mCameraInterface;

    private CameraInterface() {

    }


    private Choreographer.FrameCallback frameCallback;

    /**
     *
     * 单例实例化摄像头
     *
     */
    public static synchronized CameraInterface getInstance() {
        if (mCameraInterface == null) {
            mCameraInterface = new CameraInterface();
        }
        return mCameraInterface;
    }

    /**
     *
     * 打开Camera
     *
     * @param callback
     */
    public void doOpenCamera(CamOpenOverCallback callback, int camIndex) {
        // Camera.open throws a RuntimeException when the camera cannot be opened, and the callback
        // runs synchronously only after it succeeds.
        mCamera = Camera.open(camIndex);
        if (callback != null) {
            callback.cameraHasOpened();
        }
    }

    /**
     *
     * 开启预览
     *
     * @param holder
     */
    public void doStartPreview(SurfaceHolder holder, SurfaceView surfaceView, Activity context) {
        // A call made while the preview is running only stops it and returns, so alternate calls
        // toggle the preview; the camera is not released.
        if (isPreviewing) {
            mCamera.stopPreview();
            isPreviewing = false;
            return;
        }
        if (mCamera != null) {
            setView(holder, context, surfaceView);
            isPreviewing = true;
            mParams = mCamera.getParameters(); // 获取各项参数
            // Registered after setView has started the preview, so each frame is delivered to
            // mJpegPreviewCallback.
            mCamera.setPreviewCallback(mJpegPreviewCallback);
        }
    }

    public void doStopCamera() {
        if (null != mCamera) {
            // The callback is cleared before stopping and releasing so no frame arrives for a
            // released camera. After this call, doOpenCamera must run again before a preview can
            // start.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            isPreviewing = false;
            mCamera.release();
            mCamera = null;
        }
    }

    public Camera.Parameters getCameraParams() {
        if (mCamera != null) {
            mParams = mCamera.getParameters();
            return mParams;
        }
        return null;
    }

    public Camera getCameraDevice() {
        return mCamera;
    }

    private void setView(SurfaceHolder holder, Activity context, SurfaceView surfaceView) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // All changes go into one Parameters object applied by a single setParameters call. That
        // call throws when any value is unsupported, and the exception is swallowed, so the whole
        // batch is dropped and the camera keeps its previous settings.
        Camera.Parameters cameraParams = mCamera.getParameters();

        List<Camera.Size> previewSizes = cameraParams.getSupportedPreviewSizes();

        int previewWidth = surfaceView.getWidth();
        int previewHeight = surfaceView.getHeight();
        Camera.Size previewSize = getOptimalPreviewSizeN(previewSizes, previewWidth, previewHeight);
        if (null != previewSize) {
            try {
                cameraParams.setPreviewSize(previewSize.width, previewSize.height);
            } catch (Exception e) {
            }
        }
        cameraParams.setPreviewFrameRate(24);
        cameraParams.setFocusMode("continuous-video");
        // Runs before setParameters so that the setRotation path used on old SDKs is included in
        // the batch.
        setDispaly(cameraParams, context);
        try {
            mCamera.setParameters(cameraParams);
        } catch (Exception e) {
        } // 将参数写入摄像头
        mCamera.startPreview(); // 开启预览
        //取消自动聚焦
        mCamera.cancelAutoFocus();
    }

    private void setDispaly(Camera.Parameters cameraParams, Activity context) {//设置预览的方向
        requestedOrientation = context.getRequestedOrientation();
        int degress = 0;
        // 0 and 8 are the landscape and reverse-landscape ActivityInfo constants. They get 0
        // degrees, and every other request, including unspecified, gets 90.
        if (requestedOrientation == 0 || requestedOrientation == 8) {
            degress = 0;
        } else {
            degress = 90;
        }
        int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
        if (sdkVersion >= 8) {
            setDisplayOrientation(degress);
        } else {
            cameraParams.setRotation(degress);
        }
    }

    private void setDisplayOrientation(int degrees) {
        Method downPolymorphic;
        try {
            //方法对象获取成功
            downPolymorphic = mCamera.getClass().getMethod("setDisplayOrientation", new Class[]{int.class}); //获取参数是int，方法名是setDisplayOrientation的方法
            //execute the method.
            // 方法存在时，才能执行
            if (downPolymorphic != null)
                downPolymorphic.invoke(mCamera, new Object[]{degrees});
        } catch (Exception e1) {
            Log.e("Came_e", "图像出错");
        }
    }

    public Camera.Size getOptimalPreviewSizeN(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null) return null;
        Camera.Size optimalSize = null;
        int index = sizes.size() - 1;
        // 使 w 为较长边
        if (w <= h) {
            int tempW = w;
            w = h;
            h = tempW;
        }
        double aspectRatio = (double) w / h;
//			取屏幕大小相同的分辨率
        for (int i = index; i >= 0; i--) {
            Camera.Size s = sizes.get(i);
            if (s.width == w && s.height == h) {
                optimalSize = s;
                break;
            }
        }

        if (optimalSize == null) {
            double minDiff = Double.MAX_VALUE;
            for (int i = index; i >= 0; i--) {
                Camera.Size s = sizes.get(i);
                double res = (double) s.width / s.height;
                // Sizes whose ratio differs by more than 0.1 are skipped, and the one with height
                // closest to h is kept. For example, a 1080x1920 surface becomes 1920x1080
                // (1.778). Without an exact entry, 1600x900 (height difference 180) beats 1280x720
                // (difference 360). If nothing is within tolerance, null is returned and the
                // default size stays.
                if (Math.abs(res - aspectRatio) > 0.1) {
                    continue;
                }
                if (Math.abs(s.height - h) < minDiff) {
                    optimalSize = s;
                    minDiff = Math.abs(s.height - h);
                }
            }
        }
        return optimalSize;
    }

    Camera.PreviewCallback mJpegPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, final Camera camera) {
        }
    };

    public interface CamOpenOverCallback {
        public void cameraHasOpened();
    }

    /**
     * Overwritten by setDispaly on each preview start; 1 is the portrait constant.
     */
    int requestedOrientation = 1;

}
