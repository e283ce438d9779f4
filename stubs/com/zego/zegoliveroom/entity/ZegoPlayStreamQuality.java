// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: play quality figures.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
    public int quality;
    public double vkbps;
    public int pktLostRate;
    public int rtt;
    public int delay;
    public int peerToPeerDelay;
    public int peerToPeerPktLostRate;
    public int width;
    public int height;
}
