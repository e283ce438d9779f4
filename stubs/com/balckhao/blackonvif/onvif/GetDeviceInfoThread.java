// Stand-in for BlackOnvif, which no registry serves: reads a camera's profiles over ONVIF; no camera is contacted here, so it reports failure.
package com.balckhao.blackonvif.onvif;

import android.content.Context;

import com.balckhao.blackonvif.onvifBean.Device;

public class GetDeviceInfoThread extends Thread {
    public interface GetDeviceInfoCallBack {
        void getDeviceInfoResult(boolean success, String rtspUrl);
    }

    private final GetDeviceInfoCallBack callBack;

    public GetDeviceInfoThread(Device device, Context context, GetDeviceInfoCallBack callBack) {
        this.callBack = callBack;
    }

    public static void resetOnvif(Context context, String ipAddress) {
    }

    @Override
    public void run() {
        callBack.getDeviceInfoResult(false, null);
    }
}
