/*
 * Holds a single int startBeat, which is 0 until setStartBeat runs.
 */
package ysgq.yuehyf.com.communication.entry;

public class SingDivideBean {

    private int startBeat;

    public int getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(int startBeat) {
        this.startBeat = startBeat;
    }
}
