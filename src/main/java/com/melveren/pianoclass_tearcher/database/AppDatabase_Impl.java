/*
 * Concrete Room database behind AppDatabase. createOpenHelper wires a RoomOpenHelper delegate that
 * creates the two tables, records the schema hash in room_master_table, drops tables on
 * destructive migration and, on each open, checks that the live tables match the expected columns.
 * The invalidation tracker watches both tables for observers, and clearAllTables empties them in
 * one transaction. workDao and classFeeDao each create their DAO once, lazily, and reuse it; the
 * schema version is 1 and no auto migrations or specs are declared.
 */
package com.melveren.pianoclass_tearcher.database;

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

import com.melveren.pianoclass_tearcher.database.dao.ClassFeeDao;
import com.melveren.pianoclass_tearcher.database.dao.ClassFeeDao_Impl;
import com.melveren.pianoclass_tearcher.database.dao.WorkDao;
import com.melveren.pianoclass_tearcher.database.dao.WorkDao_Impl;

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
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO; volatile so the unlocked null check in workDao sees an instance fully built by
  // another thread.
  private volatile WorkDao _workDao;

  private volatile ClassFeeDao _classFeeDao;

  // Builds the open helper from the configuration Room passes in; the delegate's version 1 matches
  // the version declared on AppDatabase.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types here are the ones onValidateSchema expects later; changing one
        // side without the other makes validation fail on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_user_work` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `file_name` TEXT, `saveTime` TEXT, `work_name` TEXT, `work_dsc` TEXT, `user_id` TEXT, `url_mp4` TEXT, `url_mid` TEXT, `type` TEXT, `workId` TEXT, `pinaoId` TEXT, `groupName` TEXT, `url_img` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_jifei` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `arecord` TEXT, `issuccess` INTEGER)");
        // Room keeps the schema identity hash in a fixed row of room_master_table and compares it
        // on later opens with the hash given to RoomOpenHelper to detect a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f0c3b6f0f3d5e0c2a9a7d4e1b8c6a31')");
      }

      // Runs on a destructive migration: both tables are dropped and each registered callback is
      // told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_user_work`");
        _db.execSQL("DROP TABLE IF EXISTS `table_jifei`");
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

      // The open database is stored and the invalidation tracker started before user callbacks
      // run, so a callback that queries already has a working database and change tracking.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS content-sync triggers before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table by building the expected TableInfo and comparing it with what
      // TableInfo.read finds in the file. The first mismatch returns an invalid result whose
      // message holds both descriptions, and Room then reports a failure instead of opening the
      // database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 13 equals the number of columns put into the map.
        final HashMap<String, TableInfo.Column> _columnsTableUserWork = new HashMap<String, TableInfo.Column>(13);
        // The fourth argument is the primary-key position: _id is key column 1 and every other
        // column has 0; false means the column may hold NULL.
        _columnsTableUserWork.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("saveTime", new TableInfo.Column("saveTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("work_name", new TableInfo.Column("work_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("work_dsc", new TableInfo.Column("work_dsc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("url_mp4", new TableInfo.Column("url_mp4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("url_mid", new TableInfo.Column("url_mid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("workId", new TableInfo.Column("workId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("pinaoId", new TableInfo.Column("pinaoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableUserWork.put("url_img", new TableInfo.Column("url_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableUserWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableUserWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableUserWork = new TableInfo("table_user_work", _columnsTableUserWork, _foreignKeysTableUserWork, _indicesTableUserWork);
        final TableInfo _existingTableUserWork = TableInfo.read(_db, "table_user_work");
        if (! _infoTableUserWork.equals(_existingTableUserWork)) {
          return new RoomOpenHelper.ValidationResult(false, "table_user_work(com.melveren.pianoclass_tearcher.database.entity.WorkDB).\n"
                  + " Expected:\n" + _infoTableUserWork + "\n"
                  + " Found:\n" + _existingTableUserWork);
        }
        // Same check for table_jifei and its three columns.
        final HashMap<String, TableInfo.Column> _columnsTableJifei = new HashMap<String, TableInfo.Column>(3);
        _columnsTableJifei.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableJifei.put("arecord", new TableInfo.Column("arecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableJifei.put("issuccess", new TableInfo.Column("issuccess", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableJifei = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableJifei = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableJifei = new TableInfo("table_jifei", _columnsTableJifei, _foreignKeysTableJifei, _indicesTableJifei);
        final TableInfo _existingTableJifei = TableInfo.read(_db, "table_jifei");
        if (! _infoTableJifei.equals(_existingTableJifei)) {
          return new RoomOpenHelper.ValidationResult(false, "table_jifei(com.melveren.pianoclass_tearcher.database.entity.ClassFeeBean).\n"
                  + " Expected:\n" + _infoTableJifei + "\n"
                  + " Found:\n" + _existingTableJifei);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f0c3b6f0f3d5e0c2a9a7d4e1b8c6a31", "a3e9c1d27b0f4c58e6d2b1f09c7a4e15");
    // Passes the database file name and the open callback to whichever SupportSQLiteOpenHelper
    // factory the configuration names.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No shadow tables or views exist, so the tracker watches only the two named tables and notifies
  // observers when either one changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_user_work","table_jifei");
  }

  // Empties both tables inside one transaction, so either both are cleared or neither is.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_user_work`");
      _db.execSQL("DELETE FROM `table_jifei`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file
      // and VACUUM then shrinks it; VACUUM is skipped while an outer transaction is still open,
      // because SQLite rejects it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converters it needs, so Room can check that they were supplied when
  // the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WorkDao.class, WorkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassFeeDao.class, ClassFeeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // This method and getAutoMigrations both return empty collections, so Room has no automatic path
  // between schema versions.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @androidx.annotation.NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked creation: the fast path returns the cached DAO without locking, and the
  // synchronized block re-checks so two threads never build two WorkDao_Impl objects.
  @Override
  public WorkDao workDao() {
    if (_workDao != null) {
      return _workDao;
    } else {
      synchronized(this) {
        if(_workDao == null) {
          _workDao = new WorkDao_Impl(this);
        }
        return _workDao;
      }
    }
  }

  // Same lazy, locked creation as workDao, for the class-fee DAO.
  @Override
  public ClassFeeDao classFeeDao() {
    if (_classFeeDao != null) {
      return _classFeeDao;
    } else {
      synchronized(this) {
        if(_classFeeDao == null) {
          _classFeeDao = new ClassFeeDao_Impl(this);
        }
        return _classFeeDao;
      }
    }
  }
}
