// Stand-in for the ZEGO avkit2 SDK, which no registry serves: one output of a stream mix.
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamOutput {
    public boolean isUrl;
    public String target;
}
