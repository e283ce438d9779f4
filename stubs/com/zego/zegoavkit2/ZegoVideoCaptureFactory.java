// Stand-in for the ZEGO avkit2 SDK, which no registry serves: the factory of external capture devices the app subclasses.
package com.zego.zegoavkit2;

public abstract class ZegoVideoCaptureFactory {
    protected abstract ZegoVideoCaptureDevice create(String deviceId);

    protected abstract void destroy(ZegoVideoCaptureDevice device);
}
