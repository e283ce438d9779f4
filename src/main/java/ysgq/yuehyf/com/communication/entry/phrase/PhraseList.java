/*
 * A Serializable wrapper around a list of PhraseItemList items. The list stays null until
 * setItemList runs.
 */
package ysgq.yuehyf.com.communication.entry.phrase;

import java.io.Serializable;
import java.util.List;

public class PhraseList implements Serializable {

    private List<PhraseItemList> itemList;

    public List<PhraseItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<PhraseItemList> itemList) {
        this.itemList = itemList;
    }
}
