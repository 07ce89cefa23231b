/*
 * Room data-access methods over two tables: student_table, with one StudentData row per ErpCode,
 * and ebook_table, with RoomEbookModel rows filtered by erpCode, fileName and fileId. The return
 * type decides how a call runs. LiveData and Observable queries run on Room's background executor
 * and emit again whenever their table changes. Completable writes run only once subscribed. The
 * plain String, int and void methods run on the calling thread, and Room rejects that on the main
 * thread, because the StudentDatabase builder does not allow main-thread queries.
 */
package com.k12.postman.databaseHandlerPackage;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

@Dao
public interface StudentDao {
    /**
     * REPLACE deletes any row with the same ErpCode before inserting, so saving a student twice
     * overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StudentData StudentData);

    /**
     * Update and delete find the row by its primary key, ErpCode. If no row matches, nothing
     * changes and no error is raised.
     */
    @Update
    void update(StudentData StudentData);

    @Delete
    void delete(StudentData StudentData);

    /**
     * ErpCode is the primary key, so at most one row matches and the ORDER BY and LIMIT never
     * change the result. The LiveData emits null while no such row exists.
     */
    @Query("SELECT * FROM student_table WHERE ErpCode = :erpCode ORDER BY FirstName DESC LIMIT 1")
    LiveData<StudentData> getStudent(String erpCode);


    /**
     * Nothing is written until the Completable is subscribed to.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFile(RoomEbookModel StudentData);

    @Delete
    Completable deleteFile(RoomEbookModel StudentData);

    /**
     * Removes every row for that erpCode and fileName, whatever its fileId.
     */
    @Query("DELETE FROM ebook_table WHERE erpCode = :erpCode and fileName = :fileName")
    Completable deleteWholeFile(String erpCode, String fileName);

    /**
     * When no row matches, Room's Observable emits nothing at all rather than null, so a
     * subscriber waiting for a first value gets none for an unsaved file.
     */
    @Query("SELECT * FROM ebook_table WHERE fileId = :id and erpCode = :erpCode and fileName = :s GROUP BY pageNo LIMIT 1 ")
    Observable<RoomEbookModel> getStudentFile(int id, String erpCode, String s);

    @Query("SELECT * FROM ebook_table WHERE erpCode = :erpCode and fileName = :s")
    Observable<List<RoomEbookModel>> getAll(String erpCode, String s);

    /**
     * Each of these single-column reads returns null for a String, or 0 for an int, when no
     * student has that ErpCode. A 0 from getSectionId therefore looks the same as a stored 0.
     */
    @Query("SELECT Email FROM student_table WHERE ErpCode = :erpCode ORDER BY Email ASC LIMIT 1")
    String getEmail(String erpCode);

    @Query("SELECT FirstName FROM student_table WHERE ErpCode = :erpCode ORDER BY FirstName ASC LIMIT 1")
    String getFirstName(String erpCode);

    @Query("SELECT LastName FROM student_table WHERE ErpCode = :erpCode ORDER BY LastName ASC LIMIT 1")
    String getLastName(String erpCode);

    @Query("SELECT Token FROM student_table WHERE ErpCode = :erpCode ORDER BY Token ASC LIMIT 1")
    String getToken(String erpCode);

    @Query("SELECT SectionId FROM student_table WHERE ErpCode = :erpCode ORDER BY SectionId ASC LIMIT 1")
    int getSectionId(String erpCode);

    @Query("SELECT SectionName FROM student_table WHERE ErpCode = :erpCode ORDER BY SectionName ASC LIMIT 1")
    String getSectionName(String erpCode);

    @Query("SELECT GradeId FROM student_table WHERE ErpCode = :erpCode ORDER BY GradeId ASC LIMIT 1")
    int getGradeId(String erpCode);

    @Query("SELECT GradeName FROM student_table WHERE ErpCode = :erpCode ORDER BY GradeName ASC LIMIT 1")
    String getGradeName(String erpCode);

    @Query("SELECT SectionMappingId FROM student_table WHERE ErpCode = :erpCode ORDER BY SectionMappingId ASC LIMIT 1")
    int getSectionMappingId(String erpCode);

    @Query("SELECT SubjectIds FROM student_table WHERE ErpCode = :erpCode ORDER BY SubjectIds ASC LIMIT 1")
    String getSubjectIds(String erpCode);

    @Query("SELECT SubjectName FROM student_table WHERE ErpCode = :erpCode ORDER BY SubjectName ASC LIMIT 1")
    String getSubjectName(String erpCode);

    @Query("SELECT SessionYear FROM student_table WHERE ErpCode = :erpCode ORDER BY SessionYear ASC LIMIT 1")
    String getSessionYear(String erpCode);

    @Query("SELECT SessionStartDate FROM student_table WHERE ErpCode = :erpCode ORDER BY SessionStartDate ASC LIMIT 1")
    String getSessionStartDate(String erpCode);

    @Query("SELECT SessionEndDate FROM student_table WHERE ErpCode = :erpCode ORDER BY SessionEndDate ASC LIMIT 1")
    String getSessionEndDate(String erpCode);

    @Query("SELECT PhotoUrl FROM student_table WHERE ErpCode = :erpCode ORDER BY PhotoUrl ASC LIMIT 1")
    String getPhotoUrl(String erpCode);

    /**
     * Each emission is the full list, which is empty when the table has no rows.
     */
    @Query("SELECT * FROM student_table ORDER BY FirstName DESC")
    LiveData<List<StudentData>> getAllStudents();

    /**
     * Grouped by pageNo, so the count is for one page group only; with no matching rows the Maybe
     * completes empty, which the callers read as a count of 0.
     */
    @Query("SELECT COUNT(*) FROM ebook_table WHERE fileId = :viewedBook and erpCode = :erpCode and fileName = :s GROUP BY pageNo LIMIT 1")
    Maybe<Integer> getCount(int viewedBook, String erpCode, String s);
}
