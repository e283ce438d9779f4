package com.melveren.pianoclass_tearcher.eventbus;

/**
 * A change to the list of score pictures: type 0 removes data, 1 appends it, other types insert
 * it at position.
 */
public class PicEvent {
    public int type;
    public String data;
    public int position;

    public PicEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public PicEvent(int type, String data, int position) {
        this.type = type;
        this.data = data;
        this.position = position;
    }
}
