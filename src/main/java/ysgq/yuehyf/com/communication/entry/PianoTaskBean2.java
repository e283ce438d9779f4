/*
 * Serializable summary of one piece's piano task: its TaskDetail list plus public counters and an
 * isOver flag. Only updataCounts fills these from the list, so callers must call it again after
 * setting or changing the details.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class PianoTaskBean2 implements Serializable {


    private String musicId;
    private String musicName;
    private String content;
    private String url;
    /**
     * Set only by updataCounts, and left untouched when the detail list is null or empty, so it
     * then keeps its earlier value.
     */
    public boolean isOver;
    public int videoCount;
    public int zhutanCount;
    public int banzouCount;
    public int videoOverCount;
    public int zhutanOverCount;
    public int banzouOverCount;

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

    private List<TaskDetail> pianoTaskDetails;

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

    /**
     * Resets the six counters, then adds each detail's exerciseNumber to a total and its
     * accomplishNumber to a done count by type: "3" feeds the video pair, "2" the banzou pair and
     * "1" the zhutan pair, while other types feed none. For example, (type "3", 5, 2) and (type
     * "1", 3, 3) give videoCount 5, videoOverCount 2, zhutanCount 3 and zhutanOverCount 3.
     */
    public void updataCounts() {
        videoCount = 0;
        zhutanCount = 0;
        banzouCount = 0;
        videoOverCount = 0;
        zhutanOverCount = 0;
        banzouOverCount = 0;
        if (pianoTaskDetails != null && pianoTaskDetails.size() > 0) {
            isOver = true;
            for (TaskDetail taskDetail : pianoTaskDetails) {
                if ("3".equals(taskDetail.getType())) {
//                    2  半奏  3  复奏  1 主弹
                    videoCount += taskDetail.getExerciseNumber();//总数
                    videoOverCount += taskDetail.getAccomplishNumber();//完成个数
                } else if ("2".equals(taskDetail.getType())) {
                    banzouCount += taskDetail.getExerciseNumber();
                    banzouOverCount += taskDetail.getAccomplishNumber();
                } else if ("1".equals(taskDetail.getType())) {
                    zhutanCount += taskDetail.getExerciseNumber();
                    zhutanOverCount += taskDetail.getAccomplishNumber();
                }
                // A detail whose isAccomplishAlone is 0 makes isOver false whatever its type, so
                // isOver stays true only if no detail in the non-empty list has 0.
                if (taskDetail.getIsAccomplishAlone()==0){
                    isOver=false;
                }
            }
        }
    }
}
