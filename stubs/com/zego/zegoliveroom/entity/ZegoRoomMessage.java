// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a room message.
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String fromUserID;
    public String content;
    public int messageType;
}
