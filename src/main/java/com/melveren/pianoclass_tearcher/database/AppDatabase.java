/*
 * Opens one shared Room database holding the tables for WorkDB and ClassFeeBean and hands out its
 * two DAOs. getInstance builds it lazily with double-checked locking on the class. The volatile
 * field lets other threads see the finished instance without taking the lock.
 */
package com.melveren.pianoclass_tearcher.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.database.dao.ClassFeeDao;
import com.melveren.pianoclass_tearcher.database.dao.WorkDao;
import com.melveren.pianoclass_tearcher.database.entity.ClassFeeBean;
import com.melveren.pianoclass_tearcher.database.entity.WorkDB;

/**
 * The app's local database: unpublished works and class-fee reports waiting for upload.
 */
@Database(entities = {WorkDB.class, ClassFeeBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "pianoclass_teacher.db";
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets DAO calls run on the UI thread; the context
                    // comes from MyApplication.getContext, which needs to return a usable context
                    // by the time of the first call.
                    instance = Room.databaseBuilder(MyApplication.getContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract WorkDao workDao();

    public abstract ClassFeeDao classFeeDao();
}
