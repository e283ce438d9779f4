/*
 * Pairs an int type code with a VideoListBean; both public fields can be reassigned after
 * construction.
 */
package com.melveren.pianoclass_tearcher.eventbus;

import ysgq.yuehyf.com.communication.entry.VideoListBean;

public class VideoEvent {
    public int type;
    public VideoListBean data;

    public VideoEvent(int type,VideoListBean data) {
        this.type = type;
        this.data=data;
    }
}
