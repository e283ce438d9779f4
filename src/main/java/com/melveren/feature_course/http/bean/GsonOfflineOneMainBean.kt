/*
 * Before-class and after-class data of an offline 1V1 main lesson. Through its interfaces it feeds
 * the header row, the teacher comment, the lesson evaluation and the sections for the new and
 * previous courses. It extends BaseObservable, but only name sends change events; bound views read
 * the other fields when they bind.
 */
package com.melveren.feature_course.http.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melveren.adapter.bean.IOfflineMainNewCourse
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.feature_course.BR
import com.melveren.feature_course.adapter.bean.ILessonEvaluate
import com.melveren.feature_course.databinding.bean.ICourseHeadTop
import com.melveren.feature_course.databinding.bean.ITeacherComment
import ysgq.yuehyf.com.communication.bean.TaskPiano
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.entry.PianoTaskBean2
import ysgq.yuehyf.com.communication.entry.VideoListBean

/**
 * 线下1v1主课 课前/课后信息; name is observed by the page title and the editable class name.
 */
class GsonOfflineOneMainBean : BaseObservable(), ICourseHeadTop, ITeacherComment, ILessonEvaluate,
    IOfflineMainNewCourse, IOfflineMainPrevCourse {
    @get:Bindable
    var name: String? = null
        set(value) {
            field = value
            // Without this notification, a binding that shows name would not refresh when the name
            // is loaded or edited later. The other properties carry no change events.
            notifyPropertyChanged(BR.name)
        }
    var type: Int = 0
    var isPiano: Boolean = true
    var showPianoTask: Boolean = false
    var showNewCourseMarks: Boolean = false
    var studentUserId: String? = null
    var studentName: String? = null
    var studentHeaderPic: String? = null
    var practiceTime: String? = null
    var prevCourseId: String? = null
    override var audioPath: String? = null
    override var teacherComment: String? = null
    /**
     * The flower count and all five scores default to 5 until the reply or the page sets them.
     */
    override var flowerNum: Int = 5
    override var score1: Int = 5
    override var score2: Int = 5
    override var score3: Int = 5
    override var score4: Int = 5
    override var score5: Int = 5
    var beginExerciseTime: String? = null
    var endExerciseTime: String? = null
    var mainCourseMusicList: MutableList<CourseMusicBox>? = null
    var prevMainCourseMusicList: List<CourseMusicBox>? = null
    var courseFileList: MutableList<MusicListBean>? = null
    var prevCourseFileList: List<MusicListBean>? = null
    var courseVideoList: MutableList<VideoListBean>? = null
    var taskPianos: List<TaskPiano>? = null
    val pianoTasks: List<PianoTaskBean2>? = null

    /**
     * Unlike the sparring bean, this header starts outside the room and not received.
     */
    override var inRoom: Boolean = false
    override var received: Boolean = false
    override val headpic: String?
        get() = studentHeaderPic
    override val headName: String?
        get() = studentName
    override val headTime: String?
        get() = practiceTime

    /**
     * New-course marks are shown only once showNewCourseMarks is set by the loader.
     */
    override val newMusicSheets: List<CourseMusicBox>?
        get() = mainCourseMusicList
    override val newMarks: List<MusicListBean>?
        get() = if (showNewCourseMarks) courseFileList else null
    override val prevMusicSheets: List<CourseMusicBox>?
        get() = prevMainCourseMusicList
    /**
     * Previous marks are returned as they are. The showNewCourseMarks gate applies only to new
     * marks.
     */
    override val prevMarks: List<MusicListBean>?
        get() = prevCourseFileList
    /**
     * The value is the constant 13 for every instance, so all these beans report one item type.
     */
    override val itemType: Int
        get() = 13
}
