/*
 * One teacher comment per course; audio path and text may be null.
 */
package com.melveren.course.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TEACHER_COMMENT")
data class TeacherCommentEntity(@PrimaryKey val courseId:String,val audioPath:String?,val comment:String?)
