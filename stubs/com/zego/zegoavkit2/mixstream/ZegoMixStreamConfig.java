// Stand-in for the ZEGO avkit2 SDK, which no registry serves: a stream mix request.
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamConfig {
    public ZegoMixStreamInfo[] inputStreamList;
    public ZegoMixStreamOutput[] outputList;
    public int outputFps;
    public int outputBitrate;
    public int outputAudioBitrate;
    public int outputAudioConfig;
    public int channels;
}
