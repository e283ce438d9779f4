/*
 * Holds resultData as a list of plain strings over the GsonBaseBean fields; it is null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonStringsBean extends GsonBaseBean {

    private List<String> resultData;

    public List<String> getResultData() {
        return resultData;
    }

    public void setResultData(List<String> resultData) {
        this.resultData = resultData;
    }
}
