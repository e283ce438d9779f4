/*
 * Forwards Wi-Fi device search, connect and disconnect to a MyPianoService and registers the
 * device callback in the constructor. Each call does nothing when the service passed in was null.
 */
package com.melveren.pianoclass_tearcher.utils;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

public class WIfiDeviceUtils {
    private final MyPianoService mMyPianoService;

    /**
     * The callback is registered here, before any search or connection is started through this
     * object.
     */
    public WIfiDeviceUtils(MyPianoService myPianoService, HandDeviceCallBack callBack) {
        mMyPianoService = myPianoService;
        if (mMyPianoService != null)
            mMyPianoService.setWifiCallback(callBack);
    }

    public void searchDevices() {
        if (mMyPianoService != null)
            mMyPianoService.searchWifiDevices();
    }

    public void connDevice(MyDevice myDevice) {
        if (mMyPianoService != null)
            mMyPianoService.connectWifi(myDevice);
    }

    public void disconnDevice() {
        if (mMyPianoService != null)
            mMyPianoService.disconnectWifi();
    }
}
