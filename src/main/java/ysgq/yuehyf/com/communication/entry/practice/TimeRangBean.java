/*
 * Describes one selectable time range with a start, an end, an isHave value and a selection flag.
 * The title is built once in the constructor and changes only through setTitle.
 */
package ysgq.yuehyf.com.communication.entry.practice;

/**
 * A practice time range of the fault report (start/end -1 for the whole period).
 */
public class TimeRangBean {

    private int start;
    private int end;
    private int isHave;
    private String title;
    private boolean isselect;

    public TimeRangBean(int start, int end, int isHave) {
        this.start = start;
        this.end = end;
        this.isHave = isHave;
        // Example: start 10 and end 20 give the title "10-20", while -1 and -1 give "-1--1".
        // Callers who want another label must call setTitle.
        this.title = start + "-" + end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getIsHave() {
        return isHave;
    }

    /** Whether faults were recorded in this range. */
    public boolean isHasdata() {
        // Only the exact value 1 counts as true; 0 or any other value gives false.
        return isHave == 1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public boolean getIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }
}
