/*
 * Holds one item of a practice report: which hand, the section, the phrase and fault counts, a
 * full-practice flag and the fault details. Each field has a plain getter and setter, and none of
 * them checks or converts its value.
 */
package ysgq.yuehyf.com.communication.aibean;

import org.json.JSONArray;

public class AiStep1ItemList {

    private int hand;
    private int section;
    private int phraseNum;
    private int faultNum;
    private boolean fullpractice;
    /**
     * The fault details stay a raw org.json array and are not typed objects, so callers read the
     * entries themselves. The field is null until it is set.
     */
    private JSONArray faultDetailDTOs;

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getPhraseNum() {
        return phraseNum;
    }

    public void setPhraseNum(int phraseNum) {
        this.phraseNum = phraseNum;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(int faultNum) {
        this.faultNum = faultNum;
    }

    /**
     * The boolean getter is named getFullpractice, not isFullpractice. Tools that find properties
     * by accessor name see it under that name.
     */
    public boolean getFullpractice() {
        return fullpractice;
    }

    public void setFullpractice(boolean fullpractice) {
        this.fullpractice = fullpractice;
    }

    public JSONArray getFaultDetailDTOs() {
        return faultDetailDTOs;
    }

    public void setFaultDetailDTOs(JSONArray faultDetailDTOs) {
        this.faultDetailDTOs = faultDetailDTOs;
    }
}
