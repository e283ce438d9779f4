/*
 * Holds the startBeat and endBeat of one phrase item. Both are stored as Strings, so callers must
 * parse them before comparing them as numbers.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import java.io.Serializable;

public class PhraseItemList implements Serializable {

    private String startBeat;
    private String endBeat;

    public String getStartBeat() {
        return startBeat;
    }

    public void setStartBeat(String startBeat) {
        this.startBeat = startBeat;
    }

    public String getEndBeat() {
        return endBeat;
    }

    public void setEndBeat(String endBeat) {
        this.endBeat = endBeat;
    }
}
