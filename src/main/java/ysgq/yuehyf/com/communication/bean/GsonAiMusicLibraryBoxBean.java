package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;

/**
 * A reply whose resultData is a list of LibraryListBean items. The list is null, not empty, when
 * it was never set.
 */
public class GsonAiMusicLibraryBoxBean extends GsonBaseBean {

    private List<LibraryListBean> resultData;

    public List<LibraryListBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<LibraryListBean> resultData) {
        this.resultData = resultData;
    }
}
