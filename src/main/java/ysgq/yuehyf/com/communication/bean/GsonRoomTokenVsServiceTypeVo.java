/*
 * Carries one RoomTokenVsServiceTypeVo as resultData over the GsonBaseBean fields; the object is
 * stored and returned by reference, null until set.
 */
package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.RoomTokenVsServiceTypeVo;

public class GsonRoomTokenVsServiceTypeVo extends GsonBaseBean {

    private RoomTokenVsServiceTypeVo resultData;

    public RoomTokenVsServiceTypeVo getResultData() {
        return resultData;
    }

    public void setResultData(RoomTokenVsServiceTypeVo resultData) {
        this.resultData = resultData;
    }
}
