/*
 * Wraps a response whose resultData holds a practiceTime string and a list of OtmStudentInfosBean2
 * entries, each reached through plain accessors.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean2;

public class GsonOtmDetailBean extends GsonBaseBean{

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * Kept as a String with no parsing, so any format passes through unchanged.
         */
        private String practiceTime;
        private List<OtmStudentInfosBean2> otmStudentInfos;

        public String getPracticeTime() {
            return practiceTime;
        }

        public void setPracticeTime(String practiceTime) {
            this.practiceTime = practiceTime;
        }

        /**
         * Returned by reference, and null until set.
         */
        public List<OtmStudentInfosBean2> getOtmStudentInfos() {
            return otmStudentInfos;
        }

        public void setOtmStudentInfos(List<OtmStudentInfosBean2> otmStudentInfos) {
            this.otmStudentInfos = otmStudentInfos;
        }


    }
}
