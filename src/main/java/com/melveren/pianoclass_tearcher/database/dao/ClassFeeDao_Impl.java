/*
 * Stores and reads rows of table_jifei through Room; each row has an _id, an arecord string and an
 * issuccess integer. The constructor builds one insertion adapter and two reusable delete
 * statements on the shared RoomDatabase. Each write method acquires what it needs, runs one
 * statement inside its own transaction and releases it in finally. queryjifeifailed compiles a
 * fresh query on every call and copies each cursor row into a new ClassFeeBean.
 */
package com.melveren.pianoclass_tearcher.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melveren.pianoclass_tearcher.database.entity.ClassFeeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassFeeDao_Impl implements ClassFeeDao {
  // Shared by every statement below; each public method opens and ends its own transaction on it.
  private final RoomDatabase __db;

  // Built once and reused for every insert. INSERT OR ABORT makes a row whose _id already exists
  // fail with a constraint exception instead of replacing the stored row.
  private final EntityInsertionAdapter<ClassFeeBean> __insertionAdapterOfClassFeeBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNewjifeiRequest;

  private final SharedSQLiteStatement __preparedStmtOfCleanJiFeiInfo;

  public ClassFeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassFeeBean = new EntityInsertionAdapter<ClassFeeBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_jifei` (`_id`,`arecord`,`issuccess`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassFeeBean value) {
        // A null _id binds NULL, so SQLite assigns the next key for the autoGenerate primary key;
        // a set _id is written as given.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.get_id());
        }
        if (value.getArecord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArecord());
        }
        if (value.getIssuccess() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIssuccess());
        }
      }
    };
    this.__preparedStmtOfDeleteNewjifeiRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument never matches, because arecord = NULL is never true in SQL, so deleting
        // with null removes nothing.
        final String _query = "delete from table_jifei where arecord = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanJiFeiInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_jifei";
        return _query;
      }
    };
  }

  @Override
  public void addNewjifeiRequest(ClassFeeBean classFeeBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfClassFeeBean.insert(classFeeBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNewjifeiRequest(String adress) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally even when the delete throws; otherwise the
    // next caller cannot reuse this compiled statement and must compile another one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNewjifeiRequest.acquire();
    int _argIndex = 1;
    if (adress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adress);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNewjifeiRequest.release(_stmt);
    }
  }

  @Override
  public List<ClassFeeBean> queryjifeifailed(int isSuccess) {
    // Rows whose issuccess is NULL never match any argument. For example, isSuccess 0 returns
    // every row stored with issuccess 0, in no guaranteed order; if nothing matches, the result is
    // an empty list, never null.
    final String _sql = "select * from table_jifei where issuccess = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isSuccess);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfArecord = CursorUtil.getColumnIndexOrThrow(_cursor, "arecord");
      final int _cursorIndexOfIssuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "issuccess");
      // Presized to the row count so the list does not grow while rows are added.
      final List<ClassFeeBean> _result = new ArrayList<ClassFeeBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassFeeBean _item;
        _item = new ClassFeeBean();
        final Integer _tmp;
        // Each column is checked for NULL first, because getInt would read NULL as 0 and lose the
        // difference.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfId);
        }
        _item.set_id(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfArecord)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfArecord);
        }
        _item.setArecord(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIssuccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIssuccess);
        }
        _item.setIssuccess(_tmp_2);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is returned to Room's pool even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void cleanJiFeiInfo() {
    // Removes all rows, whatever their issuccess value, in a single statement and transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanJiFeiInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanJiFeiInfo.release(_stmt);
    }
  }

  // Empty because every column here maps to a plain Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
