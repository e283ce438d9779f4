package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.TaskDetail;

public class TaskContent {

    private String musicId;
    private String musicName;
    private String content;
    private String url;
    private List<TaskDetail> pianoTaskDetails;

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<TaskDetail> getPianoTaskDetails() {
        return pianoTaskDetails;
    }

    public void setPianoTaskDetails(List<TaskDetail> pianoTaskDetails) {
        this.pianoTaskDetails = pianoTaskDetails;
    }
}
