/*
 * Carries resultData as a list of TaskPiano, a type used without an import and so taken from this
 * package.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonGetPianoTaskByCourseId2Bean extends GsonBaseBean{

    private List<TaskPiano> resultData;

    public List<TaskPiano> getResultData() {
        return resultData;
    }

    public void setResultData(List<TaskPiano> resultData) {
        this.resultData = resultData;
    }


}
