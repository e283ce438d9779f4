/*
 * Serializable holder for dateTime and week strings, an int accomplish value, an audio path, a
 * comment and a list of PianoTaskBean2 tasks. Every field is reached through a plain getter and
 * setter.
 */
package ysgq.yuehyf.com.communication.bean;

import java.io.Serializable;
import java.util.List;
import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

public class TaskPiano implements Serializable {

    private String dateTime;
    private String week;
    /**
     * This is an int, not a boolean. isAccomplish returns the stored number unchanged, so callers
     * compare it against a value rather than testing it directly.
     */
    private int accomplish;
    private String audioPath;
    private String contentComment;
    private List<PianoTaskBean2> pianoTasks;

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

    public List<PianoTaskBean2> getPianoTasks() {
        return pianoTasks;
    }

    public void setPianoTasks(List<PianoTaskBean2> pianoTasks) {
        this.pianoTasks = pianoTasks;
    }
}
