// Stand-in for the ZEGO avkit2 SDK, which no registry serves: one input of a stream mix.
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamInfo {
    public String streamID;
    public int top;
    public int left;
    public int bottom;
    public int right;
}
