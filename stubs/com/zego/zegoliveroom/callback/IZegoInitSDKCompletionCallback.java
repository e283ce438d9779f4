// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the SDK init result callback.
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
