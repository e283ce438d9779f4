/*
 * Response bean whose read-only resultData holds a list of OtmStudentInfosBean.
 */
package ysgq.yuehyf.com.communication.bean

import ysgq.yuehyf.com.communication.entry.OtmStudentInfosBean

class GsonAiRoomStudentBean : GsonBaseBean() {
    var resultData: List<OtmStudentInfosBean>? = null
        private set
}
