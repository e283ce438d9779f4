// Stand-in for the ZEGO avkit2 SDK, which no registry serves: registers the external capture factory; not used here.
package com.zego.zegoavkit2;

public class ZegoExternalVideoCapture {
    public static void setVideoCaptureFactory(ZegoVideoCaptureFactory factory, int channelIndex) {
    }
}
