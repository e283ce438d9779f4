/*
 * Event carrying a course id and one student entry from the AI course data.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai.event

import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI

class AiRoomRefreshStudent(val courseId :String, val bean: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean) {


}
