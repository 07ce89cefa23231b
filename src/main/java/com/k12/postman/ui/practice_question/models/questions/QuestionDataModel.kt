/*
 * Holds one question record decoded from JSON by Gson. Each constructor property is bound to its
 * snake_case or lower-case key through @SerializedName, so the Kotlin names can be renamed freely
 * but the annotation strings must keep matching the payload keys.
 */
package com.k12.postman.ui.practice_question.models.questions

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover all twenty properties. Ids and
 * flags such as isApprove and rating are Ints, and option and correctAns are plain Strings.
 */
data class QuestionDataModel(
    @SerializedName("approval_user")
    val approvalUser: String,
    @SerializedName("chapter")
    val chapter: String,
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("correct_ans")
    val correctAns: String,
    @SerializedName("created_date")
    val createdDate: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("grade")
    val grade: String,
    @SerializedName("grade_id")
    val gradeId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_approve")
    val isApprove: Int,
    @SerializedName("option")
    val option: String,
    @SerializedName("question")
    val question: String,
    @SerializedName("question_type")
    val questionType: String,
    @SerializedName("question_type_id")
    val questionTypeId: Int,
    @SerializedName("questioncategory")
    val questioncategory: String,
    @SerializedName("questionlevel")
    val questionlevel: String,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("subject_id")
    val subjectId: Int,
    @SerializedName("subjectname")
    val subjectname: String,
    @SerializedName("user_name")
    val userName: String
)
