// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a big-room message.
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
    public String fromUserID;
    public String content;
    public int messageType;
}
