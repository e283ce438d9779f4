/*
 * Holds one lesson's detail data and exposes it through several course interfaces, so the same
 * object can feed previous-course, new-course, video, teacher-comment and lesson-evaluation views.
 * The interface properties are getters over the constructor's var lists. Reassigning a list such
 * as courseFileList therefore changes what the matching getter, here newMarks, returns from then
 * on.
 */
package com.melveren.aicourse.bean

import androidx.databinding.BaseObservable
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.IClassVideo
import com.melveren.adapter.bean.ILessonEvaluate
import com.melveren.adapter.bean.IOfflineMainNewCourse
import com.melveren.adapter.bean.IOfflineMainPrevCourse
import com.melveren.feature_course.databinding.bean.ITeacherComment
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.entry.MusicListBean
import ysgq.yuehyf.com.communication.entry.VideoListBean

/**
 * itemType overrides CourseMultiEntity and defaults to 0. It is separate from the read-only type
 * field, which also defaults to 0.
 */
data class WisdomMainDetail(
    val studentUserId: String?,
    override var audioPath: String?,
    var courseFileList: MutableList<MusicListBean>?,
    var courseVideoList: MutableList<VideoListBean>?,
    var prevCourseFileList: List<MusicListBean>?,
    var prevMainCourseMusicList: List<CourseMusicBox>?,
    var mainCourseMusicList: MutableList<CourseMusicBox>?,
    var name: String?,
    var practiceTime: String?,
    override var teacherComment: String?,
    override var itemType: Int = 0,
    val type: Int = 0,
    val isPianoCourse: Boolean,
    override var flowerNum: Int = 0
) : BaseObservable(), IOfflineMainPrevCourse, IOfflineMainNewCourse, IClassVideo<VideoListBean>,
ITeacherComment, ILessonEvaluate, CourseMultiEntity {
    /**
     * The previous-lesson getters return the stored lists themselves, so a null field reads as
     * null.
     */
    override val prevMarks: List<MusicListBean>?
        get() = prevCourseFileList
    override val prevMusicSheets: List<CourseMusicBox>?
        get() = prevMainCourseMusicList
    /**
     * The new-lesson lists and videos are exposed as MutableList, so a caller that edits newMarks,
     * newMusicSheets or videos edits this object's own lists.
     */
    override val newMarks: MutableList<MusicListBean>?
        get() = courseFileList
    override val newMusicSheets: MutableList<CourseMusicBox>?
        get() = mainCourseMusicList
    override val videos: MutableList<VideoListBean>?
        get() = courseVideoList

}
