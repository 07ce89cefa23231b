/*
 * Implements the parent-table contract on top of a RoomDatabase. An insertion adapter flattens a
 * Parent and its embedded PersonalInfo into eleven bound columns. A shared DELETE statement clears
 * the table, and a query rebuilds a Parent from the first row. Both writes run inside a
 * transaction that is marked successful only after the statement returns, so a thrown exception
 * rolls the change back. Each method first asserts it is not running inside a suspending
 * transaction, and every acquired statement or cursor is given back in a finally block.
 */
package com.k12.postman.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.k12.postman.data.model.Parent;
import com.k12.postman.data.model.PersonalInfo;
import com.k12.postman.data.model.StudentDetail;
import com.k12.postman.utils.StudentDetailsConverters;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParentDao_Impl implements ParentDao {
  // Database handle used by all three operations for transactions, statements and queries.
  private final RoomDatabase __db;

  // Compiles the INSERT text once and binds a fresh Parent on each insert call.
  private final EntityInsertionAdapter<Parent> __insertionAdapterOfParent;

  // Reusable DELETE statement; it is acquired before each delete and released afterward so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllParentDetails;

  public ParentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParent = new EntityInsertionAdapter<Parent>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 11 follow this column list exactly, and bind() relies on that
        // order. With OR ABORT, a constraint conflict such as a duplicate key aborts the statement
        // and throws instead of replacing the row.
        return "INSERT OR ABORT INTO `parent_table` (`parent_id`,`student_detail`,`personal_info_id`,`personal_email`,`first_name`,`role`,`role_id`,`second_name`,`token`,`user_id`,`user_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Parent value) {
        // A null parent id is written as SQL NULL rather than unboxed, which would throw.
        if (value.getParentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getParentId());
        }
        // The student list is stored as a single string produced by the converter; a null result
        // becomes SQL NULL.
        final String _tmp = StudentDetailsConverters.toString(value.getStudentDetails());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final PersonalInfo _tmpPersonalInfo = value.getPersonalInfo();
        // The personalInfoId, roleId and userId values are bound with bindLong without a null
        // check, while each string column gets its own null check.
        if (_tmpPersonalInfo != null) {
          stmt.bindLong(3, _tmpPersonalInfo.getPersonalInfoId());
          if (_tmpPersonalInfo.getPersonalEmail() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpPersonalInfo.getPersonalEmail());
          }
          if (_tmpPersonalInfo.getFirstName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpPersonalInfo.getFirstName());
          }
          if (_tmpPersonalInfo.getRole() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpPersonalInfo.getRole());
          }
          stmt.bindLong(7, _tmpPersonalInfo.getRoleId());
          if (_tmpPersonalInfo.getSecondName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpPersonalInfo.getSecondName());
          }
          if (_tmpPersonalInfo.getToken() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPersonalInfo.getToken());
          }
          stmt.bindLong(10, _tmpPersonalInfo.getUserId());
          if (_tmpPersonalInfo.getUsername() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpPersonalInfo.getUsername());
          }
        } else {
          // With no PersonalInfo, all nine of its columns are NULL, and getParentDetails reads
          // that exact all-NULL pattern back as a null PersonalInfo.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteAllParentDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM parent_table";
        return _query;
      }
    };
  }

  @Override
  public void saveParentDetails(final Parent parent) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfParent.insert(parent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllParentDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after the
    // transaction ends, even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllParentDetails.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is not used; an empty table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllParentDetails.release(_stmt);
    }
  }

  @Override
  public Parent getParentDetails() {
    final String _sql = "SELECT * FROM parent_table LIMIT 1";
    // The query has no bind arguments, so zero slots are requested.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the column is missing, so a schema
      // that no longer matches fails here rather than returning wrong data.
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfStudentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "student_detail");
      final int _cursorIndexOfPersonalInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "personal_info_id");
      final int _cursorIndexOfPersonalEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "personal_email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
      final int _cursorIndexOfSecondName = CursorUtil.getColumnIndexOrThrow(_cursor, "second_name");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final Parent _result;
      // An empty table yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final List<StudentDetail> _tmpStudentDetails;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStudentDetails);
        // A NULL student_detail column is handed to the converter as a null string.
        _tmpStudentDetails = StudentDetailsConverters.from(_tmp);
        final PersonalInfo _tmpPersonalInfo;
        // PersonalInfo is dropped only when all nine columns are NULL. For example, a row where
        // only first_name is set still builds a PersonalInfo, and its other string fields come
        // back null.
        if (_cursor.isNull(_cursorIndexOfPersonalInfoId) && _cursor.isNull(_cursorIndexOfPersonalEmail) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfRoleId) && _cursor.isNull(_cursorIndexOfSecondName) && _cursor.isNull(_cursorIndexOfToken) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUsername)) {
          _tmpPersonalInfo = null;
        } else {
          final String _tmpPersonalEmail;
          _tmpPersonalEmail = _cursor.getString(_cursorIndexOfPersonalEmail);
          final String _tmpFirstName;
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpRole;
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
          final int _tmpRoleId;
          _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
          final String _tmpSecondName;
          _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
          final String _tmpToken;
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpUsername;
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          _tmpPersonalInfo = new PersonalInfo(_tmpPersonalEmail,_tmpFirstName,_tmpRole,_tmpRoleId,_tmpSecondName,_tmpToken,_tmpUserId,_tmpUsername);
          // The id is not a constructor argument, so it is set after construction.
          _tmpPersonalInfo.setPersonalInfoId(_cursor.getLong(_cursorIndexOfPersonalInfoId));
        }
        _result = new Parent(_tmpPersonalInfo,_tmpStudentDetails);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        // parent_id is read separately so that a NULL column stays a null Long instead of becoming
        // 0.
        _result.setParentId(_tmpParentId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released even if mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
