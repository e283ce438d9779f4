// Stand-in for the ZEGO avkit2 SDK, which no registry serves: the stream mixer; mix requests are not sent here.
package com.zego.zegoavkit2.mixstream;

public class ZegoStreamMixer {
    public void setMixStreamExCallback(IZegoMixStreamExCallback callback) {
    }

    public void setRelayCDNStateCallback(IZegoMixStreamRelayCDNCallback callback) {
    }

    public boolean mixStreamEx(ZegoMixStreamConfig config, String mixStreamID) {
        return false;
    }
}
