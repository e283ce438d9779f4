/*
 * Room database implementation with one data table, TEACHER_COMMENT, which stores a course's
 * locally kept comment and recording path under its courseId. createOpenHelper wires a
 * RoomOpenHelper at schema version 2. Its delegate creates the table, checks an existing table
 * against the expected columns, and drops it on a destructive migration. The identity hash written
 * at creation is what Room compares on later opens. The invalidation tracker watches the same
 * table, and the DAO is built lazily once and then shared.
 */
package com.melveren.course.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.melveren.course.db.dao.DaoTeacherComment;
import com.melveren.course.db.dao.DaoTeacherComment_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseAppDataBase_Impl extends CourseAppDataBase {
  // Volatile so that the double-checked read in getDaoTeacherComment sees a fully built DAO.
  private volatile DaoTeacherComment _daoTeacherComment;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. On open, a different stored version goes through the configured
    // migrations, or through the destructive path if none apply and that is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // courseId is the primary key and cannot be null, so each course keeps at most one row;
        // audioPath and comment may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TEACHER_COMMENT` (`courseId` TEXT NOT NULL, `audioPath` TEXT, `comment` TEXT, PRIMARY KEY(`courseId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must match the one passed to RoomOpenHelper below, or Room
        // will not open the database.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7d2e4a19c3f6085d1e7a2c4f9b03e6d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TEACHER_COMMENT`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and invalidation tracking is set up before user callbacks run, so
        // those callbacks can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTeacherCommentEntity = new HashMap<String, TableInfo.Column>(3);
        // Expected columns: courseId is non-null with primary key position 1, and the other two
        // are nullable and outside the key. Any difference from the table found on disk fails
        // validation.
        _columnsTeacherCommentEntity.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherCommentEntity.put("audioPath", new TableInfo.Column("audioPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeacherCommentEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeacherCommentEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeacherCommentEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeacherCommentEntity = new TableInfo("TEACHER_COMMENT", _columnsTeacherCommentEntity, _foreignKeysTeacherCommentEntity, _indicesTeacherCommentEntity);
        final TableInfo _existingTeacherCommentEntity = TableInfo.read(_db, "TEACHER_COMMENT");
        if (! _infoTeacherCommentEntity.equals(_existingTeacherCommentEntity)) {
          // The message carries both schemas, and Room then refuses to open the database.
          return new RoomOpenHelper.ValidationResult(false, "TEACHER_COMMENT(com.melveren.course.db.entity.TeacherCommentEntity).\n"
                  + " Expected:\n" + _infoTeacherCommentEntity + "\n"
                  + " Found:\n" + _existingTeacherCommentEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7d2e4a19c3f6085d1e7a2c4f9b03e6d", "4e8a1c6f2d9b3e70a5c1f8d26b4e9a03");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only TEACHER_COMMENT is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TEACHER_COMMENT");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TEACHER_COMMENT`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint and VACUUM reclaim the freed space. VACUUM
      // is skipped while an outer transaction is still open, because SQLite does not allow it
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converters the DAO needs so Room can check that each one was supplied to the
    // builder.
    _typeConvertersMap.put(DaoTeacherComment.class, DaoTeacherComment_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @androidx.annotation.NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public DaoTeacherComment getDaoTeacherComment() {
    // Fast path without locking once the DAO is built. The check inside the lock keeps two threads
    // from each creating one.
    if (_daoTeacherComment != null) {
      return _daoTeacherComment;
    } else {
      synchronized(this) {
        if(_daoTeacherComment == null) {
          _daoTeacherComment = new DaoTeacherComment_Impl(this);
        }
        return _daoTeacherComment;
      }
    }
  }
}
