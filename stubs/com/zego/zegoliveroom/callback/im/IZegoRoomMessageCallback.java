// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the room message send result.
package com.zego.zegoliveroom.callback.im;

public interface IZegoRoomMessageCallback {
    void onSendRoomMessage(int errorCode, String roomID, long messageID);
}
