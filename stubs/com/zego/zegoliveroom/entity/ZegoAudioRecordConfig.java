// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the raw audio record settings.
package com.zego.zegoliveroom.entity;

public class ZegoAudioRecordConfig {
    public int mask;
    public int sampleRate;
    public int channels;
}
