// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: publish quality figures.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public int quality;
    public int pktLostRate;
    public int rtt;
}
