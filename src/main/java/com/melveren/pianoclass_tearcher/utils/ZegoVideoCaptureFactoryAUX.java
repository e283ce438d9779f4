/*
 * Creates ZegoVideoCaptureDeviceAUX instances for the Zego SDK and keeps the latest one in device,
 * where getCurrentDevice can reach it. destroy clears the reference, after which getCurrentDevice
 * returns null. setContext stores mContext, which is not read here.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;

import com.zego.zegoavkit2.ZegoVideoCaptureDevice;
import com.zego.zegoavkit2.ZegoVideoCaptureFactory;

public class ZegoVideoCaptureFactoryAUX extends ZegoVideoCaptureFactory {

    private Context mContext = null;
    ZegoVideoCaptureDevice device;

    @Override
    protected ZegoVideoCaptureDevice create(String deviceId) {
        // Each create replaces the previous reference and does not use deviceId.
        device = new ZegoVideoCaptureDeviceAUX();
        return device;
    }

    @Override
    protected void destroy(ZegoVideoCaptureDevice zegoVideoCaptureDevice) {
        device= null;
    }

    public void setContext(Context context) {
        mContext = context;
    }
    public ZegoVideoCaptureDevice getCurrentDevice() {
        return device;
    }
}
