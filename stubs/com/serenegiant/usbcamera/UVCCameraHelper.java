// Stand-in for UVCCamera (AndroidUSBCamera), which no registry serves: the USB camera helper; no USB camera is driven here, so none is attached or opened.
package com.serenegiant.usbcamera;

import android.app.Activity;
import android.hardware.usb.UsbDevice;

import com.serenegiant.usbcameracommon.AbstractUVCCameraHandler;
import com.serenegiant.widget.CameraViewInterface;

public class UVCCameraHelper {
    public static final int FRAME_FORMAT_MJPEG = 1;

    public interface OnMyDevConnectListener {
        void onAttachDev(UsbDevice device);

        void onDettachDev(UsbDevice device);

        void onConnectDev(UsbDevice device, boolean isConnected);

        void onDisConnectDev(UsbDevice device);
    }

    private static final UVCCameraHelper INSTANCE = new UVCCameraHelper();

    public static UVCCameraHelper getInstance() {
        return INSTANCE;
    }

    public void setDefaultFrameFormat(int format) {
    }

    public void initUSBMonitor(Activity activity, CameraViewInterface cameraView, OnMyDevConnectListener listener) {
    }

    public void registerUSB() {
    }

    public void unregisterUSB() {
    }

    /**
     * Always 0 in this stub, so no USB camera is ever found; the library's helper counts the
     * attached USB devices.
     */
    public int getUsbDeviceCount() {
        return 0;
    }

    public void requestPermission(int index) {
    }

    public boolean isCameraOpened() {
        return false;
    }

    public void startPreview(CameraViewInterface cameraView) {
    }

    public void stopPreview() {
    }

    public void updateResolution(int width, int height) {
    }

    public void startPusher(AbstractUVCCameraHandler.CameraCallback callback, String videoPath) {
    }

    public void stopPusher() {
    }

    public void closeCamera() {
    }

    public void release() {
    }
}
