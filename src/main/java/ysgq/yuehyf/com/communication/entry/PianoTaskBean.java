/*
 * Describes the piano task for one score in one course and totals its exercise numbers by kind.
 * Setting pianoTaskDetails does not recompute the public counters. Call updataCounts after each
 * change to the list, or the counters keep their old values.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;
import java.util.List;

/**
 * Piano task of one score in a course, with counts filled from pianoTaskDetails by updataCounts().
 */
public class PianoTaskBean implements Serializable {

    private String courseId;
    private String musicId;
    private String musicName;
    private List<TaskDetail> pianoTaskDetails;
    /**
     * These counters are public fields that callers read directly. They hold the totals from the
     * last updataCounts call and are 0 before any call.
     */
    public int videoCount;
    public int zhutanCount;
    public int banzouCount;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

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

    public List<TaskDetail> getPianoTaskDetails() {
        return pianoTaskDetails;
    }

    public void setPianoTaskDetails(List<TaskDetail> pianoTaskDetails) {
        this.pianoTaskDetails = pianoTaskDetails;
    }

    /** Exercise totals per kind: type "3" video, "2" accompaniment, "1" main playing. */
    public void updataCounts() {
        // Resetting first keeps a repeated call from adding onto earlier totals, and it makes a
        // null list give all zeros.
        videoCount = 0;
        zhutanCount = 0;
        banzouCount = 0;
        if (pianoTaskDetails == null) return;
        // Example: details of type 3 with 2, type 3 with 1 and type 1 with 4 give videoCount 3,
        // zhutanCount 4 and banzouCount 0. Any other type is skipped. Because the literal is
        // compared first, a null type matches nothing and does not throw.
        for (TaskDetail detail : pianoTaskDetails) {
            if ("3".equals(detail.getType())) {
                videoCount += detail.getExerciseNumber();
            } else if ("2".equals(detail.getType())) {
                banzouCount += detail.getExerciseNumber();
            } else if ("1".equals(detail.getType())) {
                zhutanCount += detail.getExerciseNumber();
            }
        }
    }
}
