/*
 * Course record whose fields are read-only or privately set, with an isAiRoom check that combines
 * two type codes.
 */
package ysgq.yuehyf.com.communication.entry

class GsonCourseBean {

    val title: String = ""
    val headpic: String = ""
    var type: Int = 0
        private set
    val pertainCourseName: String = ""
    val courseTime: String = ""
    var classPlatform: Int = 0
        private set
    val courseId: String = ""
    val branchId: String = ""
    val courseStatus: Int = -1
    val status: Int = -1
    var courseType: Int = 0
        private set
    var teachingType:Int? = null //    7:AI课程
        private set
    var iscomment: Int = 0
        private set

    /**
     * True only when both codes are 7; a null teachingType compares unequal to 7, so the check
     * returns false.
     */
    fun isAiRoom():Boolean {
        return this.courseType==7 && this.teachingType == 7
    }
}
