/*
 * Room DAO storing teacher comments keyed by course id; each course holds at most one row.
 */
package com.melveren.course.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melveren.course.db.entity.TeacherCommentEntity

@Dao
interface DaoTeacherComment {
    /**
     * REPLACE overwrites an existing row with the same course id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(teacherCommentEntity: TeacherCommentEntity)

    @Query("delete  from TEACHER_COMMENT where courseId = :courseId")
    fun delete(courseId: String)


    @Query("select * from TEACHER_COMMENT where courseId = :courseId limit 1")
    fun queryByCourseId(courseId:String):TeacherCommentEntity?
}
