/*
 * Wraps a list of OrgStudent entries as resultData on top of the GsonBaseBean fields; it is null
 * until set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.OrgStudent;

public class GsonOrgStudentsBean extends GsonBaseBean {

    private List<OrgStudent> resultData;

    public List<OrgStudent> getResultData() {
        return resultData;
    }

    public void setResultData(List<OrgStudent> resultData) {
        this.resultData = resultData;
    }
}
