/*
 * Callback that hands a caller the LiveData of all students or of one student.
 */
package com.k12.postman.databaseHandlerPackage;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface GetAllData {
    public void getAllData(LiveData<List<StudentData>> StudentList);
    public void getData(LiveData<StudentData> StudentList);
}
