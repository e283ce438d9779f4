// Stand-in for the ZEGO avkit2 SDK, which no registry serves: a CDN relay state.
package com.zego.zegoavkit2.entities;

public class ZegoStreamRelayCDNInfo {
    public String rtmpURL;
    public int state;
}
