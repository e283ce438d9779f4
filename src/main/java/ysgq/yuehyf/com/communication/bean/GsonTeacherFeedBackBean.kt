package ysgq.yuehyf.com.communication.bean

/**
 *课后评课
 */
data class GsonTeacherFeedBackBean(val resultData: TeacherFeedBackData) : GsonBaseBean()
