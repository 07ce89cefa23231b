/*
 * Declares the Room access contract for parent_table: insert one Parent and abort on conflict,
 * delete every row, or read back the first row.
 */
package com.k12.postman.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.k12.postman.data.model.Parent;

@Dao
public interface ParentDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void saveParentDetails(Parent parent);

    @Query("DELETE FROM parent_table")
    void deleteAllParentDetails();

    @Query("SELECT * FROM parent_table LIMIT 1")
    Parent getParentDetails();
}
