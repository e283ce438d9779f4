package com.melveren.pianoclass_tearcher.callback;

import com.melveren.connect.MyDevice;

import java.util.List;

/**
 * Reports of the piano device layer: devices found by a search, end of the search, and a device
 * connected or disconnected.
 */
public interface HandDeviceCallBack {
    void seachedDevice(List<MyDevice> list);

    void seachDone();

    void connectDevice(MyDevice device);

    void disConnectDevice(MyDevice device);
}
