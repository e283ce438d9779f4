package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class TaskPiano {

    private String dateTime;
    private String week;
    private int accomplish;
    private String audioPath;
    private String contentComment;
    private List<TaskContent> pianoTasks;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int isAccomplish() {
        return accomplish;
    }

    public void setAccomplish(int accomplish) {
        this.accomplish = accomplish;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getContentComment() {
        return contentComment;
    }

    public void setContentComment(String contentComment) {
        this.contentComment = contentComment;
    }

    public List<TaskContent> getPianoTasks() {
        return pianoTasks;
    }

    public void setPianoTasks(List<TaskContent> pianoTasks) {
        this.pianoTasks = pianoTasks;
    }
}
