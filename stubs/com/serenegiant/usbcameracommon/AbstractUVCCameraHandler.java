// Stand-in for UVCCamera (AndroidUSBCamera), which no registry serves: camera state and recording events.
package com.serenegiant.usbcameracommon;

public abstract class AbstractUVCCameraHandler {
    public interface CameraCallback {
        void onOpen();

        void onClose();

        void onStartPreview();

        void onStopPreview();

        void onStartRecording();

        void onStopRecording();

        void onError(Exception e);
    }
}
