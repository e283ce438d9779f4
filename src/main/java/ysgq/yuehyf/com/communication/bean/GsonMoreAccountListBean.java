/*
 * Returns a list of MoreUserInfo entries as resultData; the list is kept by reference and is null
 * until set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;

public class GsonMoreAccountListBean extends GsonBaseBean {

    private List<MoreUserInfo> resultData;

    public List<MoreUserInfo> getResultData() {
        return resultData;
    }

    public void setResultData(List<MoreUserInfo> resultData) {
        this.resultData = resultData;
    }
}
