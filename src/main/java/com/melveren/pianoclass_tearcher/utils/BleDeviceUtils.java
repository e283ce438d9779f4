/*
 * Wraps a MyPianoService for Bluetooth LE work, forwarding search, connect and disconnect requests
 * to it.
 */
package com.melveren.pianoclass_tearcher.utils;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

public class BleDeviceUtils {
    private final MyPianoService mMyPianoService;
    public BleDeviceUtils(MyPianoService myPianoService,HandDeviceCallBack handDeviceCallBack){
        mMyPianoService = myPianoService;
        // The callback is registered only when both the service and the callback are non-null. A
        // null service turns every method into a no-op.
        if(mMyPianoService != null && handDeviceCallBack != null){
            mMyPianoService.setBleCallback(handDeviceCallBack);
        }
    }

    public void searchDevices(){//搜索蓝牙设备
        if(mMyPianoService != null){
            mMyPianoService.searchBleDevices();
        }
    }
    public void connDevice(MyDevice myDevice){//连接蓝牙设备
        if(mMyPianoService != null){
            mMyPianoService.connectBle(myDevice);
        }
    }
    public void disconnDevice(){//断开蓝牙
        if(mMyPianoService != null){
            mMyPianoService.disconnectBle();
        }
    }
}
