/*
 * Room DAO for table_user_work: addUserWork inserts one WorkDB row, and deleteOldPerson removes
 * every row whose file_name equals the given name.
 */
package com.melveren.pianoclass_tearcher.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.melveren.pianoclass_tearcher.database.entity.WorkDB;

@Dao
public interface WorkDao {
    @Insert
    void addUserWork(WorkDB workDB);

    @Query("delete from table_user_work where file_name = (?)")
    void deleteOldPerson(String fileName);
}
