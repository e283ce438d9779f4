// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the room login result callback.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}
