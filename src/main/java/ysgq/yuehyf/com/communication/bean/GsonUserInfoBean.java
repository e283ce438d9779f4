/*
 * Carries one UserInfo object as resultData over the GsonBaseBean fields; it is null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.UserInfo;

public class GsonUserInfoBean extends GsonBaseBean {

    private UserInfo resultData;

    public UserInfo getResultData() {
        return resultData;
    }

    public void setResultData(UserInfo resultData) {
        this.resultData = resultData;
    }
}
