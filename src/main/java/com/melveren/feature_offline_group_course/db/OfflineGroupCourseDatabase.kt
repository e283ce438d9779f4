/*
 * Room database of the offline group course feature, declared with an empty entity list. create
 * fills in a single shared instance.
 */
package com.melveren.feature_offline_group_course.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [], version = 1, exportSchema = false)
abstract class OfflineGroupCourseDatabase : RoomDatabase() {
    companion object {
        @JvmStatic
        lateinit var instance: OfflineGroupCourseDatabase
            private set

        /**
         * Called once from Application.onCreate; the file is opened on first use.
         */
        @JvmStatic
        fun create(context: Context) {
            instance = Room.databaseBuilder(
                context.applicationContext,
                OfflineGroupCourseDatabase::class.java,
                "offline_group_course.db"
            ).build()
        }
    }
}
