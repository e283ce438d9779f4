/*
 * Holds one video entry: id, title, cover, videoPath and midiPath. Every field is a String, and
 * the class is Serializable, so whole objects survive Java serialization. This includes when they
 * sit inside SaveData's shifanList.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;

public class VideoListBean implements Serializable {

    private String id;
    private String title;
    private String cover;
    private String videoPath;
    private String midiPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getMidiPath() {
        return midiPath;
    }

    public void setMidiPath(String midiPath) {
        this.midiPath = midiPath;
    }
}
