/*
 * Gives the UI access to student rows through a StudentRepository. The constructor builds the
 * repository from the application context and caches the all-students LiveData. Insert, update and
 * delete pass straight through to the repository's background tasks. As a GetAllData it can also
 * be handed LiveData through getData and getAllData, which replace the stored references.
 */
package com.k12.postman.databaseHandlerPackage;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

public class StudentViewModel extends AndroidViewModel implements GetAllData {

    private StudentRepository studentRepository;

    private LiveData<StudentData> studentDataLiveData;
    private LiveData<List<StudentData>> allStudentData;

    public StudentViewModel(Application application){
        super(application);
        studentRepository = new StudentRepository(application.getApplicationContext());
        // Fetched once here; getAllStudentData keeps returning this same object until getAllData
        // replaces it.
        allStudentData = studentRepository.getAllStudentData();

    }

    public LiveData<List<StudentData>> getAllStudentData() { return allStudentData; }

    public int getSize(){
        // getValue returns null before the first value arrives; report no students until then.
        List<StudentData> students = getAllStudentData().getValue();
        return students == null ? 0 : students.size();
    }

    @Override
    public void getData(LiveData<StudentData> studentDataLiveData) {
        this.studentDataLiveData = studentDataLiveData;
    }

    @Override
    public void getAllData(LiveData<List<StudentData>> allStudentData) {
        this.allStudentData = allStudentData;
    }

    public void delete(StudentData studentData){studentRepository.delete(studentData);}

    public void insert(StudentData studentData){
        studentRepository.insert(studentData);
    }

    public void update(StudentData studentData){studentRepository.update(studentData);}

}
