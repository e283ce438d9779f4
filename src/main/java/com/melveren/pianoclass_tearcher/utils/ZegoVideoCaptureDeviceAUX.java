/*
 * Feeds Wi-Fi camera frames into the Zego SDK as an external capture device. The SDK hands over a
 * Client in allocateAndStart and takes it back in stopAndDeAllocate. startCapture and stopCapture
 * toggle isStartCaptor, and sendNewWifiCamData forwards frames to the Client only while it is set.
 * The preview, view, torch, rotation, snapshot, frame rate and resolution calls return 0 and
 * change nothing.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.view.View;

import com.melveren.pianoclass_tearcher.callback.WifiCamDataCallBack;
import com.zego.zegoavkit2.ZegoVideoCaptureDevice;

public class ZegoVideoCaptureDeviceAUX extends ZegoVideoCaptureDevice implements WifiCamDataCallBack {

    private Client mClient = null;
    /**
     * 是否开始采集，控制采集发送用
     */
    private boolean isStartCaptor = false;

    @Override
    protected void allocateAndStart(Client client) {
        mClient = client;
    }

    @Override
    protected void stopAndDeAllocate() {
        // Releases the client and clears the reference.
        mClient.destroy();
        mClient = null;
    }

    @Override
    protected int supportBufferType() {
        return 1;
    }

    @Override
    protected int setFrontCam(int frontCam) {
        return 0;
    }

    @Override
    protected int setView(View view) {
        return 0;
    }

    @Override
    protected int setViewMode(int mode) {
        return 0;
    }

    @Override
    protected int setViewRotation(int rotation) {
        return 0;
    }

    @Override
    protected int setCaptureRotation(int rotation) {
        return 0;
    }

    @Override
    protected int startPreview() {
        return 0;
    }

    @Override
    protected int stopPreview() {
        return 0;
    }

    @Override
    protected int enableTorch(boolean enable) {
        return 0;
    }

    @Override
    protected int takeSnapshot() {
        return 0;
    }

    @Override
    protected int setPowerlineFreq(int freq) {
        return 0;
    }

    @Override
    protected int startCapture() {
        isStartCaptor = true;
        return 0;
    }

    @Override
    protected int stopCapture() {
        isStartCaptor = false;
        return 0;
    }

    @Override
    protected int setFrameRate(int fps) {
        return 0;
    }

    @Override
    protected int setResolution(int width, int height) {
        return 0;

    }

    /**
     * 接收wifi相机的帧数据并送入采集
     */

    @Override
    public void sendNewWifiCamData(byte[] data, int width, int height, long timeStamp) {
        // Null or empty frames are dropped before any format is built.
        if (data == null || data.length == 0) {
            return;
        }

        // Frames that arrive while capture is stopped are discarded, not buffered.
        if (isStartCaptor) {
            VideoCaptureFormat captureFormat = new VideoCaptureFormat();
            captureFormat.width = width;
            captureFormat.height = height;
            // Both planes use a row stride equal to width. The frame is passed on unrotated, and
            // timeStamp is handed through unchanged.
            captureFormat.strides[0] = width;
            captureFormat.strides[1] = width;
            captureFormat.pixel_format = 3;
            captureFormat.rotation = 0;
            // The whole array length is passed as the frame size, so data must hold exactly one
            // frame.
            mClient.onByteBufferFrameCaptured(data, data.length, captureFormat, timeStamp, 1000000000);
        }
    }
}
