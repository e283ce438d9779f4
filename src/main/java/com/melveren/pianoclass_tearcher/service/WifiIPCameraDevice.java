/*
 * Pairs an ONVIF camera Device with a long update-time field.
 */
package com.melveren.pianoclass_tearcher.service;

import com.balckhao.blackonvif.onvifBean.Device;

/**
 * 用来代表无线ipcamera设备
 */

public class WifiIPCameraDevice {
    Device ipcamdevice;
    long updatetime;
}
