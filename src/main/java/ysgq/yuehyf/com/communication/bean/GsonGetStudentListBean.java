/*
 * Wraps a list of student rows as resultData alongside the GsonBaseBean fields; each row has a
 * picture reference, a name and studnentIsLeave, all strings with no parsing or checks.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;

public class GsonGetStudentListBean extends GsonBaseBean {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        private String headpic;
        private String name;
        /**
         * Held as a String, not a boolean, so its values are whatever text the reply carried; it
         * is null when absent.
         */
        private String studnentIsLeave;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudnentIsLeave() {
            return studnentIsLeave;
        }

        public void setStudnentIsLeave(String studnentIsLeave) {
            this.studnentIsLeave = studnentIsLeave;
        }
    }
}
