/*
 * Gson-mapped record for one student under a parent, with each JSON key matched to a property.
 * Parent keeps a list of these in a single converted column, not in a table of their own.
 */
package com.k12.postman.data.model

import com.google.gson.annotations.SerializedName
import com.k12.postman.model.Subject
import com.k12.postman.model.personalInfo as StudentPersonalInfo

/**
 * Every constructor value is required and typed non-null. The JSON key "parent_contact" maps to
 * the Boolean isParentContact.
 */
class StudentDetail(
    @SerializedName("acad_session") var acadSession: String, @SerializedName(
        "acad_session_id"
    ) var acadSessionId: Int, @SerializedName(
        "acade_branch_grade_id"
    ) var acadeBranchGradeId: Int, @SerializedName(
        "branch_id"
    ) var branchId: Int, @SerializedName(
        "branch_name"
    ) var branchName: String, @SerializedName(
        "current_acad_session"
    ) var currentAcadSession: String, @SerializedName(
        "erp"
    ) var erp: String, @SerializedName(
        "grade_id"
    ) var gradeId: Int, @SerializedName(
        "grade_name"
    ) var gradeName: String, @SerializedName(
        "parent_contact"
    ) var isParentContact: Boolean, @SerializedName(
        "personal_info"
    ) var studentPersonalInfo: StudentPersonalInfo, @SerializedName(
        "section_id"
    ) var sectionId: Int, @SerializedName(
        "section_mapping_id"
    ) var sectionMappingId: Int, @SerializedName(
        "section_name"
    ) var sectionName: String, @SerializedName(
        "student_id"
    ) var studentId: Int, @SerializedName(
        "student_photo"
    ) var studentPhoto: String, @SerializedName(
        "subjects"
    ) var subjects: List<Subject>
) {
    /**
     * It is outside the constructor and has no SerializedName, so Gson matches it by its own field
     * name. It starts at 0 until assigned.
     */
    var studentDetailId: Long = 0
}
