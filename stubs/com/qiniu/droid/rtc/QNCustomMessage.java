// Stand-in for Qiniu QNDroidRTC, which no registry serves: a room message.
package com.qiniu.droid.rtc;

public class QNCustomMessage {
    private final String userID;
    private final String content;

    public QNCustomMessage(String userID, String content) {
        this.userID = userID;
        this.content = content;
    }

    public String getUserID() {
        return userID;
    }

    public String getContent() {
        return content;
    }
}
