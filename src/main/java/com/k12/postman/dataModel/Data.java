/*
 * Wraps two JSON lists, homework entries and student submissions. It implements Serializable, so
 * serializing it also needs the list implementation and every element to be serializable. The
 * setters accept ArrayList, while the getters return the wider List type.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("homework")
    private List<OesHomeWork> homework = null;
    @SerializedName("student_submission")
    private List<OesStudentSubmission> studentSubmission = null;


    public List<OesHomeWork> getHomework() {
        return homework;
    }

    public void setHomework(ArrayList<OesHomeWork> homework) {
        this.homework = homework;
    }

    public List<OesStudentSubmission> getStudentSubmission() {
        return studentSubmission;
    }

    public void setStudentSubmission(ArrayList<OesStudentSubmission> studentSubmission) {
        this.studentSubmission = studentSubmission;
    }

}
