/*
 * Forwards raw message buffers to the piano through the Wi-Fi wrapper's play-message call; with a
 * null wrapper each write is silently dropped.
 */
package com.melveren.pianoclass_tearcher.utils.piano;

import com.melveren.connect.wifi.WifiWrapper;

import java.nio.ByteBuffer;

/**
 * Sends configuration messages to a Wi-Fi piano.
 */
public class PianoConfigManager {
    private final WifiWrapper mWifiWrapper;

    public PianoConfigManager(WifiWrapper wifiWrapper) {
        this.mWifiWrapper = wifiWrapper;
    }

    public void writeMsg(ByteBuffer byteBuffer) {
        if (mWifiWrapper != null) {
            mWifiWrapper.sendForPlayMsgBuff(byteBuffer);
        }
    }
}
