/*
 * Holds an id, a name, an int amout, three int isExist values and four booleans, trial, pass, sing
 * and select, each through getters and setters.
 */
package ysgq.yuehyf.com.communication.entry;

public class MusicListInfo {

    private String id;
    private String name;
    /**
     * Spelled amout, matching EduMusiclibraryBean.
     */
    private int amout;
    /**
     * Kept as ints, not booleans, so callers test against a number; all three read 0 until set.
     */
    private int isExistVideo;
    private int isExistAccompaniment;
    private int isExistPianoHelp;
    private boolean trial;
    private boolean pass;
    private boolean sing;
    /**
     * All four booleans read false until set.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmout() {
        return amout;
    }

    public void setAmout(int amout) {
        this.amout = amout;
    }

    public int getIsExistVideo() {
        return isExistVideo;
    }

    public void setIsExistVideo(int isExistVideo) {
        this.isExistVideo = isExistVideo;
    }

    public int getIsExistAccompaniment() {
        return isExistAccompaniment;
    }

    public void setIsExistAccompaniment(int isExistAccompaniment) {
        this.isExistAccompaniment = isExistAccompaniment;
    }

    public int getIsExistPianoHelp() {
        return isExistPianoHelp;
    }

    public void setIsExistPianoHelp(int isExistPianoHelp) {
        this.isExistPianoHelp = isExistPianoHelp;
    }

    public boolean isTrial() {
        return trial;
    }

    /**
     * Returns the same field as isTrial, so either name reads trial.
     */
    public boolean getTrial() {
        return trial;
    }

    /**
     * Sets the value that both isTrial and getTrial read.
     */
    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isSing() {
        return sing;
    }

    public void setSing(boolean sing) {
        this.sing = sing;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
