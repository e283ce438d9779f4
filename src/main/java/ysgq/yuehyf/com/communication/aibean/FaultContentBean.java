/*
 * Describes one fault of a practice run as thirteen int properties, each with a getter and setter.
 * The class checks and converts nothing, so every value is stored and returned exactly as it was
 * set.
 */
package ysgq.yuehyf.com.communication.aibean;

public class FaultContentBean {

    /**
     * Every field is a primitive int, so an unset or missing value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int type;
    private int wrongHand;
    private int status;
    private int phrase;
    private int staff;
    private int voice;
    private int makeIndexKey;
    /**
     * mapIndex and mapIndexEnd are stored separately, and nothing here keeps mapIndexEnd at or
     * above mapIndex.
     */
    private int mapIndex;
    private int mapIndexEnd;
    private int pageNumber;
    private int tailType;
    private int frequency;
    /**
     * hastools is an int and not a boolean, so any int value is kept as given, not only 0 and 1.
     */
    private int hastools;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWrongHand() {
        return wrongHand;
    }

    public void setWrongHand(int wrongHand) {
        this.wrongHand = wrongHand;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPhrase() {
        return phrase;
    }

    public void setPhrase(int phrase) {
        this.phrase = phrase;
    }

    public int getStaff() {
        return staff;
    }

    public void setStaff(int staff) {
        this.staff = staff;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    public int getMakeIndexKey() {
        return makeIndexKey;
    }

    public void setMakeIndexKey(int makeIndexKey) {
        this.makeIndexKey = makeIndexKey;
    }

    public int getMapIndex() {
        return mapIndex;
    }

    public void setMapIndex(int mapIndex) {
        this.mapIndex = mapIndex;
    }

    public int getMapIndexEnd() {
        return mapIndexEnd;
    }

    public void setMapIndexEnd(int mapIndexEnd) {
        this.mapIndexEnd = mapIndexEnd;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTailType() {
        return tailType;
    }

    public void setTailType(int tailType) {
        this.tailType = tailType;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getHastools() {
        return hastools;
    }

    public void setHastools(int hastools) {
        this.hastools = hastools;
    }
}
