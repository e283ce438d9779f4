/*
 * Response wrapper that adds a single MusicPhraseInfo payload, resultData, to the fields
 * GsonBaseBean carries, with only a getter and a setter.
 */
package ysgq.yuehyf.com.communication.entry;

import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.entry.phrase.MusicPhraseInfo;

public class PhraseInfo extends GsonBaseBean {
    private MusicPhraseInfo resultData;

    public MusicPhraseInfo getResultData() {
        return resultData;
    }

    public void setResultData(MusicPhraseInfo resultData) {
        this.resultData = resultData;
    }
}
