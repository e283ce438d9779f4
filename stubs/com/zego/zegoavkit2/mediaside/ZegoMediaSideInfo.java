// Stand-in for the ZEGO avkit2 SDK, which no registry serves: side data sent along the media stream; nothing is sent here.
package com.zego.zegoavkit2.mediaside;

import java.nio.ByteBuffer;

public class ZegoMediaSideInfo {
    public void sendMediaSideInfo(ByteBuffer data, int dataLen, boolean packet, int channelIndex) {
    }
}
