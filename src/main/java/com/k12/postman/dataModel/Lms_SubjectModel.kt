/*
 * Holds one subject mapping for a branch, grade and section in an academic session, plus a local
 * selected flag.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Lms_SubjectModel : Serializable {
    @SerializedName("acad_branch_grade_mapping_id")
    var acadBranchGradeMappingId: Int? = null

    @SerializedName("acad_session")
    var acadSession: String? = null

    @SerializedName("branch_id")
    var branchId: Int? = null

    @SerializedName("branch_name")
    var branchName: String? = null

    @SerializedName("grade_id")
    var gradeId: Int? = null

    @SerializedName("grade_name")
    var gradeName: String? = null

    @SerializedName("section_id")
    var sectionId: Int? = null

    @SerializedName("section_name")
    var sectionName: String? = null

    @SerializedName("subject_id")
    var subjectId: Int? = null

    @SerializedName("subject_mapping_id")
    var subjectMappingId: Int? = null

    @SerializedName("subject_name")
    var subjectName: String? = null

    /**
     * Without SerializedName, Gson reads this from a key named selected. When that key is absent,
     * the initializer's false stays, because every property has a default and so a no-arg
     * constructor exists.
     */
    var selected: Boolean? = false
}
