// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a stream in the room.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String userID;
    public String streamID;
}
