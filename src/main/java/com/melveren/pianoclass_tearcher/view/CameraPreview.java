/*
 * Shows the camera's live preview in a SurfaceView and sizes the view to fit the preview. The
 * surface callbacks drive everything: surfaceCreated and surfaceChanged both go through setView,
 * which attaches the holder and picks a preview size once through getOptimalPreviewSizeN. It then
 * applies frame rate, focus mode and rotation, resizes the layout and restarts the preview.
 * surfaceDestroyed stops the preview and releases the camera that was passed in. The rotation
 * chosen in setDispaly is kept in degree and read back through getDegree.
 */
package com.melveren.pianoclass_tearcher.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

//预览类
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements
        SurfaceHolder.Callback {
    private final String TAG = "CameraPreview";
    private SurfaceHolder mHolder;
    private final Camera mCamera;
    private final Activity mContext;
    /**
     * Layout size computed in setView: videoWidth takes the chosen preview size's height and
     * videoHeight its width, scaled to the view's width.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    /**
     * Preview size chosen on the first setView and reused by every later call, so the view is
     * measured against only once.
     */
    Camera.Size size = null;

    public CameraPreview(Activity context, Camera camera) {
        super(context);
        this.mContext = context;
        mCamera = camera;
        // 通过SurfaceView得到SurfaceHolder
        mHolder = getHolder();
        // 监听, 需要3个回调方法 surfaceCreated, surfaceChanged, 和surfaceDestroyed.
        mHolder.addCallback(this);
        // 以前是必须的，现在在Android 3.0之后就不是必须的了。
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void surfaceCreated(SurfaceHolder holder) {//当surface一创建就设置显示画布
        // 更新成的holde
        mHolder = holder;
        // The surface exists from here on, so the preview can be attached and started at once
        // instead of waiting for surfaceChanged.
        setView(holder);
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview, drops any frame callback and releases the camera, so this Camera
        // object is finished once the surface is gone.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
        }
        if (mHolder != null) {
            mHolder = null;
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // 如果该surface预览不存在,直接返回
        if (mHolder.getSurface() == null) {
            return;
        }
        // 预览中进行操作时停止预览
        try {
            // stopPreview can throw when no preview is running; the failure is ignored so the
            // preview is rebuilt either way.
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        // 从新定义预览
        try {

            // Reattaches the holder, reapplies parameters and restarts the preview for the new
            // surface size.
            setView(holder);

        } catch (Exception e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    private void setView(SurfaceHolder holder) {
        if (mCamera == null) return;
        try {//设置显示载体
            // The display must be attached before startPreview at the end of this method; an
            // IOException is only printed and setup goes on.
            mCamera.setPreviewDisplay(holder);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();
        if (size == null) {
            // Sized against the view's current width and height; a null result leaves the preview
            // size unset below.
            size = getOptimalPreviewSizeN(supportedSizes, getWidth(), getHeight());
        }

        try {
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
        } catch (Exception ignored) {

        }

        parameters.setPreviewFrameRate(24);//设置帧率
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);//连续聚焦
        }

        // Runs before setParameters so that on the pre-FROYO path the rotation stored in
        // parameters is applied along with the rest.
        setDispaly(parameters, mCamera);

        try {
            // A rejected parameter set is swallowed, and the preview still starts with whatever
            // settings the camera already had.
            mCamera.setParameters(parameters);
        } catch (Exception ignored) {

        }

        if (size == null) {
            // Falls back to the first supported size so the layout math below always has a size.
            size = supportedSizes.get(0);
        }
        // Width and height are swapped: e.g. size 1280x720 on a view 1080 wide gives videoWidth
        // 720 and videoHeight 1280, then 1280*1080/720 = 1920, so the layout becomes 1080x1920.
        videoWidth = size.height;
        videoHeight = size.width;

        // Scaled only when the swapped width fits within the view, keeping the preview's aspect
        // ratio; otherwise the raw size width is used as the height.
        if (videoWidth <= getWidth()) {
            videoHeight = videoHeight * getWidth() / videoWidth;
        }
        setLayoutParams(new FrameLayout.LayoutParams(getWidth(), videoHeight));


        // 重新开始预览
        mCamera.startPreview();
        // Cancels any auto-focus in progress once the preview is running.
        mCamera.cancelAutoFocus();//取消自动对焦;
    }

    /**
     * Rotation last chosen by setDispaly: 0 for a landscape or reverse-landscape requested
     * orientation, 90 otherwise, and 0 before the first setView.
     */
    private int degree;

    private void setDispaly(Camera.Parameters parameters, Camera camera) {
        // Reads the orientation the activity requested, not the current one, so an unspecified or
        // sensor orientation gets 90.
        int orientation = mContext.getRequestedOrientation();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            degree = 0;
        } else {
            degree = 90;
        }
        // Build.VERSION.SDK holds the API level as a string. From FROYO (API 8) on, the display
        // itself is rotated; earlier, the rotation is only stored in parameters.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.FROYO) {
            setDisplayOrientation(camera, degree);
        } else {
            parameters.setRotation(degree);
        }
    }

    public int getDegree() {
        return degree;
    }

    private void setDisplayOrientation(Camera camera, int angle) {
        Method method;
        try {
            // Looked up by reflection; any failure to find or invoke the method is only logged,
            // and the display keeps its default orientation.
            method = camera.getClass().getMethod("setDisplayOrientation", int.class);
            if (method != null) {
                method.invoke(camera, angle);
            }
        } catch (Exception e) {
            Log.e("Came_e", "图像出错");
        }
    }

    /**
     * 计算最接近手机屏幕的大小
     */
    public Camera.Size getOptimalPreviewSizeN(List<Camera.Size> sizes, int width, int height) {
        double ASPECT_TOLERANCE = 0.1;
        // No size list means no choice, so null is returned.
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        // Starts at the last index for the fallback scan further down.
        int i = sizes.size() - 1;
        // 宽取较长的一边
        if (width <= height) {
            int temp = width;
            width = height;
            height = temp;
        }
        int targetHeight = height;
        double ratio = (double) width / height;// 期望的比例尺寸

        // First look for a size that fits within the screen
        if (sizes.get(0).width < sizes.get(sizes.size() - 1).width) {//正常的排序应该是最后的最大
            for (int a = sizes.size() - 1; a >= 0; a--) {
                Camera.Size item = sizes.get(a);
                //小于屏幕
                if (item.width <= width && item.height <= height) {
                    optimalSize = item;
                    break;
                }
            }
        } else {
            for (int a = 0; a < sizes.size(); a++) {
                Camera.Size item = sizes.get(a);
                //小于屏幕
                if (item.width <= width && item.height <= height) {
                    optimalSize = item;
                    break;
                }
            }
        }


        // None fits: take the size matching the aspect ratio with the closest height
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (; i >= 0; i--) {
                Camera.Size size = sizes.get(i);
                double aspectRatio = (double) size.width / size.height;
                if (Math.abs(aspectRatio - ratio) > ASPECT_TOLERANCE)
                    continue;
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

}
