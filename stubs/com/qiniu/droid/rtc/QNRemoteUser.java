// Stand-in for Qiniu QNDroidRTC, which no registry serves: a remote user in the room.
package com.qiniu.droid.rtc;

public class QNRemoteUser {
    private final String userID;

    public QNRemoteUser(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
