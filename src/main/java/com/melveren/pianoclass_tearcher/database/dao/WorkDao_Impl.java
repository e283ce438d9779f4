/*
 * Writes rows of table_user_work through Room: it inserts a WorkDB record across thirteen columns
 * and deletes records by file_name. The constructor prepares one insertion adapter and one
 * reusable delete statement on the shared database. Each public method wraps its single statement
 * in its own transaction. Nothing in this class reads rows back.
 */
package com.melveren.pianoclass_tearcher.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melveren.pianoclass_tearcher.database.entity.WorkDB;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkDao_Impl implements WorkDao {
  private final RoomDatabase __db;

  // INSERT OR ABORT: a duplicate key raises a constraint exception, and the caller's transaction
  // then rolls back.
  private final EntityInsertionAdapter<WorkDB> __insertionAdapterOfWorkDB;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPerson;

  public WorkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkDB = new EntityInsertionAdapter<WorkDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `table_user_work` (`_id`,`file_name`,`saveTime`,`work_name`,`work_dsc`,`user_id`,`url_mp4`,`url_mid`,`type`,`workId`,`pinaoId`,`groupName`,`url_img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in createQuery, so adding or reordering a
      // column means editing both places together.
      @Override
      public void bind(SupportSQLiteStatement stmt, WorkDB value) {
        // Every value is checked for null and bound as SQL NULL, because bindString rejects a null
        // argument. _id is read as a field, while the other columns are read through getters.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value._id);
        }
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getSaveTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSaveTime());
        }
        if (value.getWorkName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWorkName());
        }
        if (value.getWorkDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWorkDesc());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserid());
        }
        if (value.getUrlMp4() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrlMp4());
        }
        if (value.getUrlMid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlMid());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getWorkId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWorkId());
        }
        if (value.getPinaoId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPinaoId());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGroupName());
        }
        if (value.getUrlImg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrlImg());
        }
      }
    };
    this.__preparedStmtOfDeleteOldPerson = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parentheses around ? change nothing. The statement matches rows whose file_name
        // equals the argument exactly, and a null argument matches none.
        final String _query = "delete from table_user_work where file_name = (?)";
        return _query;
      }
    };
  }

  @Override
  public void addUserWork(WorkDB workDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception here skips setTransactionSuccessful, so endTransaction in finally rolls the
      // insert back.
      __insertionAdapterOfWorkDB.insert(workDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldPerson(String fileName) {
    __db.assertNotSuspendingTransaction();
    // Released in finally so the next call can reuse the compiled statement, even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPerson.acquire();
    int _argIndex = 1;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    __db.beginTransaction();
    try {
      // Removes every row carrying that file name, which can be zero, one or several rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldPerson.release(_stmt);
    }
  }

  // No converters are needed: every column binds directly as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
