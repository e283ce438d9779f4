package com.melveren.feature_course.databinding.bean

/**
 * Teacher's comment on a lesson: written text and the recorded voice comment.
 */
interface ITeacherComment {
    val audioPath: String?
    val teacherComment: String?
}
