/*
 * Reads and writes rows of the TEACHER_COMMENT table, each holding a course id, an audio path and
 * a comment, through a RoomDatabase. insert and delete each run one statement inside their own
 * transaction, while queryByCourseId reads at most one row and turns it into a
 * TeacherCommentEntity. The insert adapter and the delete statement are built once in the
 * constructor and reused across calls.
 */
package com.melveren.course.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melveren.course.db.entity.TeacherCommentEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoTeacherComment_Impl implements DaoTeacherComment {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeacherCommentEntity> __insertionAdapterOfTeacherCommentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DaoTeacherComment_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeacherCommentEntity = new EntityInsertionAdapter<TeacherCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a uniqueness or key conflict replace the existing
        // row instead of failing.
        return "INSERT OR REPLACE INTO `TEACHER_COMMENT` (`courseId`,`audioPath`,`comment`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeacherCommentEntity value) {
        // Columns bind at positions 1 to 3 in the order listed in the query, and each null field
        // is bound as SQL NULL rather than passed to bindString.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getAudioPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAudioPath());
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from TEACHER_COMMENT where courseId = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TeacherCommentEntity comment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeacherCommentEntity.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String courseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null courseId binds SQL NULL, and since courseId = NULL is never true in SQL, delete(null)
    // removes nothing and queryByCourseId(null) returns null.
    if (courseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released in finally, after the transaction ends, so it is returned
      // for reuse even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public TeacherCommentEntity queryByCourseId(final String courseId) {
    final String _sql = "select * from TEACHER_COMMENT where courseId = (?) limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks that column, so a table missing any of the three
      // fails here instead of reading a wrong index.
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfAudioPath = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPath");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final TeacherCommentEntity _result;
      // With limit 1 the cursor holds zero or one row; no row yields null rather than an entity
      // with empty fields.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpAudioPath;
        if (_cursor.isNull(_cursorIndexOfAudioPath)) {
          _tmpAudioPath = null;
        } else {
          _tmpAudioPath = _cursor.getString(_cursorIndexOfAudioPath);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _result = new TeacherCommentEntity(_tmpCourseId,_tmpAudioPath,_tmpComment);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both happen on a normal
      // return and on any exception.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because all three columns are plain strings and need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
