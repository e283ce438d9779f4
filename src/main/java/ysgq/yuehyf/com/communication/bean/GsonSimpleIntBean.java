package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonSimpleIntBean extends GsonBaseBean {

    private List<Object> resultData;

    public List<Object> getResultData() {
        return resultData;
    }

    public void setResultData(List<Object> resultData) {
        this.resultData = resultData;
    }
}
