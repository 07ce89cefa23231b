package com.k12.postman.data.model

import com.google.gson.annotations.SerializedName

class Parent(var personalInfo: PersonalInfo, @SerializedName("student_detail") var studentDetails: List<StudentDetail>) {
    /**
     * Not a constructor parameter, so it stays null until set separately.
     */
    var parentId: Long? = null
}
