// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: room info.
package com.zego.zegoliveroom.entity;

public class ZegoRoomInfo {
}
