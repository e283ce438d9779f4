package com.melveren.pianoclass_tearcher.callback;

/**
 * Takes the frames of the Wi-Fi camera.
 */
public interface WifiCamDataCallBack {
    void sendNewWifiCamData(byte[] data, int width, int height, long timeStamp);
}
