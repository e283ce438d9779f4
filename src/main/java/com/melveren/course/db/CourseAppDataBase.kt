/*
 * Room database for the teacher-comment table, shared as one lazily built instance whose DAO gives
 * callers access.
 */
package com.melveren.course.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.example.commonlib.base.BaseApplication
import com.melveren.course.db.dao.DaoTeacherComment
import com.melveren.course.db.entity.TeacherCommentEntity

@Database(entities = [TeacherCommentEntity::class],version = 2)
abstract class CourseAppDataBase:RoomDatabase() {
    abstract val daoTeacherComment:DaoTeacherComment
    companion object{
        @JvmStatic
        val instance:CourseAppDataBase by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // Built once on first access under a lock; main-thread queries are permitted, so DAO
            // calls run on the caller's thread.
            Room.databaseBuilder(BaseApplication.mApplication, CourseAppDataBase::class.java, "course_database.db")
                .allowMainThreadQueries().build()
        }
    }
}
