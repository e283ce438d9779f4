/*
 * Holds one record of tool use for upload: a string id plus seven int properties. Each has a plain
 * getter and setter, with no checks.
 */
package ysgq.yuehyf.com.communication.aibean;

public class ToolUploadItemBean {

    /**
     * id is the only reference field and stays null until it is set. The int fields start at 0, as
     * any unset int does.
     */
    private String id;
    private int toolType;
    private int hand;
    private int duration;
    /**
     * isComplete and the other counters are ints, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int isComplete;
    private int playAmount;
    private int phraseNum;
    private int endNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getToolType() {
        return toolType;
    }

    public void setToolType(int toolType) {
        this.toolType = toolType;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getPlayAmount() {
        return playAmount;
    }

    public void setPlayAmount(int playAmount) {
        this.playAmount = playAmount;
    }

    public int getPhraseNum() {
        return phraseNum;
    }

    public void setPhraseNum(int phraseNum) {
        this.phraseNum = phraseNum;
    }

    public int getEndNum() {
        return endNum;
    }

    public void setEndNum(int endNum) {
        this.endNum = endNum;
    }
}
