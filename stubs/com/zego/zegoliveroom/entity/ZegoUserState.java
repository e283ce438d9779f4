// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: a user joining (1) or leaving (2).
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userID;
    public int updateFlag;
}
