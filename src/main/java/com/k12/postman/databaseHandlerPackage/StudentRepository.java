/*
 * Routes student reads and writes to a StudentDao taken from StudentDatabase. Insert, update,
 * delete and the single-student lookup each run on an AsyncTask subclass, so the DAO call happens
 * in doInBackground off the main thread. The all-students list skips that path and comes straight
 * from the DAO as LiveData. The single lookup returns nothing to its caller: its LiveData goes
 * from doInBackground to onPostExecute and then to a GetAllData callback. Each nested task is
 * static and holds only the DAO given to its constructor, so no task keeps a reference to the
 * repository.
 */
package com.k12.postman.databaseHandlerPackage;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.List;

public class StudentRepository  {
    private StudentDao studentDao;
    private LiveData<StudentData> studentLiveData;
    private LiveData<List<StudentData>> listAllStudentData;
    private static final String TAG = "repo";

    /**
     * The DAO must be assigned before getAllStudentDataAsync runs, because that task is built from
     * studentDao.
     */
    StudentRepository(Context application) {
        StudentDatabase database = StudentDatabase.getDatabase(application);
        studentDao = database.studentDaoFile();
        getAllStudentDataAsync();
    }

    /**
     * Calls the DAO on the calling thread with no task and hands back its LiveData as is; each
     * call asks the DAO again.
     */
    LiveData<List<StudentData>> getAllStudentData() {

        return studentDao.getAllStudents();
    }

    void getAllStudentDataAsync() {
        new getAllStudentDataAsync(studentDao).execute();
    }

    /**
     * execute returns before the row is written, so a read made right after may not yet see it;
     * the same holds for update and delete.
     */
    void insert(StudentData studentData) {
        new insertStudentData(studentDao).execute(studentData);
    }

    void update(StudentData studentData) {
        new updateStudentData(studentDao).execute(studentData);
    }

    void delete(StudentData studentData){
        new deleteStudent(studentDao).execute(studentData);
    }

    /**
     * Nothing is returned here; the result reaches the callback's getData from onPostExecute.
     */
    void  getStudentData( String ErpCode, GetAllData callback){
        // Each lookup needs a new task because an AsyncTask instance can be executed only once;
        // the callback is set before execute so that onPostExecute finds it.
        getStudentDataAsync task = new getStudentDataAsync((studentDao));
        task.getStudentData = callback;
        task.execute(ErpCode);
    }

    /**
     * Like the other write tasks, it uses only studentData[0]; the repository always passes
     * exactly one row.
     */
    private static class deleteStudent extends AsyncTask<StudentData,Void,Void>{
        private String ErpCode;
        private StudentDao asyncDeleteStudent;
        deleteStudent(StudentDao dao){
            asyncDeleteStudent = dao;
        }
        @Override
        protected Void doInBackground(StudentData... studentData) {
            asyncDeleteStudent.delete(studentData[0]);
            // Logged after delete returns, so the message appears only when the delete did not
            // throw.
            Log.d(TAG, "doInBackground: data deleted");
            return null;
        }


    }
    private static class updateStudentData extends AsyncTask<StudentData,Void,Void> {
        private StudentDao asyncUpdateStudent;
        updateStudentData(StudentDao dao){
            asyncUpdateStudent = dao;
        }

        @Override
        protected Void doInBackground(StudentData... studentData) {
            asyncUpdateStudent.update(studentData[0]);
            return null;
        }
    }

    private static class getAllStudentDataAsync extends AsyncTask<Void,Void,LiveData<List<StudentData>>>{
        private LiveData<List<StudentData>> AllStudentData;
        private StudentDao AsyncGetAllStudentData;
        GetAllData getStudentData = null;
        getAllStudentDataAsync(StudentDao dao){
            AsyncGetAllStudentData = dao;
        }


        @Override
        protected LiveData<List<StudentData>> doInBackground(Void... voids) {
            return AsyncGetAllStudentData.getAllStudents();
        }

        @Override
        protected void onPostExecute(LiveData<List<StudentData>> data) {
        }
    }

    //For single student data
    private static class getStudentDataAsync extends AsyncTask<String,Void,LiveData<StudentData>> {
    GetAllData getStudentData = null;
    private LiveData<StudentData> asyncReturn;
    private StudentDao asyncGetStudentDao;
        getStudentDataAsync(StudentDao dao){
            asyncGetStudentDao = dao;
        }
        @Override
        protected LiveData<StudentData> doInBackground(String... ErpCode) {
            // Runs on the worker thread; AsyncTask passes the returned LiveData to onPostExecute
            // on the main thread.
            asyncReturn = asyncGetStudentDao.getStudent(ErpCode[0]);
            return asyncReturn;
        }

        @Override
        protected void onPostExecute(LiveData<StudentData> data) {
                // getStudentData is the callback that the repository's lookup set on this task.
                if (getStudentData != null) {
                    getStudentData.getData(data);
                }
        }
    }

    private static class insertStudentData extends AsyncTask<StudentData, Void, Void> {
        private StudentDao asyncStudentDao;

        insertStudentData(StudentDao dao) {
            asyncStudentDao = dao;
        }

        @Override
        protected Void doInBackground(StudentData... studentData) {
            asyncStudentDao.insert(studentData[0]);
            Log.d(TAG, "doInBackground: data inserted");
            return null;
        }


    }
}
