/*
 * Response bean whose resultData can be set only inside the class. It bundles a course's audio
 * path, its file, textbook, music and video lists, names, flower count, practice time, teacher
 * comment and OfflineOTCJob job/name pairs.
 */
package ysgq.yuehyf.com.communication.bean

import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.entry.VideoListBean

class GsonAfterDetailOfflineOTC : GsonBaseBean() {
    var resultData: ResultData? = null
        private set

    /**
     * flowerNum is the only non-nullable field here; every other value may be null.
     */
    data class ResultData(
        val audioPath: String?,
        val courseFileList: List<MusicListBean>?,
        val textbookCourseList: List<CourseMusicBox>?,
        val courseMusicList: List<CourseMusicBox>?,
        val courseName: String?,
        val className: String?,
        val courseVideoList: List<VideoListBean>?,
        val flowerNum: Int,
        val head: String?,
        val isMarkCourse: Int?,
        val name: String?,
        val practiceTime: String?,
        val teacherComment: String?,
        val offlineOTCJobList: List<OfflineOTCJob>?,
    )
    data class OfflineOTCJob(
        val job: String?,
        val name: String?
    )
}
