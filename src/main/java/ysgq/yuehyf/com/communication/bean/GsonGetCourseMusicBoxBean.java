/*
 * A reply whose resultData is a list of CourseMusicBox entries. The list is null, not empty, when
 * it was never set.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public class GsonGetCourseMusicBoxBean extends GsonBaseBean {

    private List<CourseMusicBox> resultData;

    public List<CourseMusicBox> getResultData() {
        return resultData;
    }

    public void setResultData(List<CourseMusicBox> resultData) {
        this.resultData = resultData;
    }
}
