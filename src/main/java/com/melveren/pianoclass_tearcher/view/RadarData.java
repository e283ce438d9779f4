package com.melveren.pianoclass_tearcher.view;

/**
 * One axis of a RadarView: its title and its value out of 100.
 */
public class RadarData {
    private String title;
    private int value;

    public RadarData(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
