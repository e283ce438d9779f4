// Stand-in for the ZEGO avkit2 SDK, which no registry serves: audio packet rewriting; no packets pass here.
package com.zego.zegoavkit2.audioencryptdecrypt;

public class ZegoAudioEncryptDecrypt {
    public static void enableAudioEncryptDecrypt(boolean enable) {
    }

    public void setAudioEncryptDecryptCallback(IZegoAudioEncryptDecryptCallback callback) {
    }
}
