package ysgq.yuehyf.com.communication.utils

object KTContantsValue {
    /** Course type 2 is an audition (trial) lesson. */
    const val COURSE_TYPE_AUDITION = 2

    fun isAudition(type: Int): Boolean = type == COURSE_TYPE_AUDITION
}
