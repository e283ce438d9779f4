/*
 * Wraps a response whose resultData carries arena and isRecording ints plus a list of
 * OtmStudentInfosBean. GsonOtmDetailBean uses OtmStudentInfosBean2 for its list instead.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean;

public class GsonOtmStartBean extends GsonBaseBean{

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * Both ints default to 0 when never set, so an unset value cannot be told apart from an
         * explicit 0.
         */
        private int arena;
        private int isRecording;
        private List<OtmStudentInfosBean> otmStudentInfos;

        public int getArena() {
            return arena;
        }

        public void setArena(int arena) {
            this.arena = arena;
        }

        public int getIsRecording() {
            return isRecording;
        }

        public void setIsRecording(int isRecording) {
            this.isRecording = isRecording;
        }

        /**
         * Returns the stored list itself, which is null until set.
         */
        public List<OtmStudentInfosBean> getOtmStudentInfos() {
            return otmStudentInfos;
        }

        public void setOtmStudentInfos(List<OtmStudentInfosBean> otmStudentInfos) {
            this.otmStudentInfos = otmStudentInfos;
        }


    }
}
