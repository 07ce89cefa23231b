/*
 * Carries one subject row that Gson decodes, tying a session, branch, grade, section and subject
 * together by ids and names.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the homework models, this is not Serializable. Gson ignores Kotlin non-null types, so a
 * missing key can leave a property null.
 */
data class LMSSubjectResponse (
    @SerializedName("acad_session") 
    var acadSession: String,
    
    @SerializedName("branch_id") 
    var branchId: Int,
    
    @SerializedName("branch_name") 
    var branchName: String,
    
    @SerializedName("grade_id") 
    var gradeId: Int,
    
    @SerializedName("grade_name") 
    var gradeName: String,
    
    @SerializedName("acad_branch_grade_mapping_id") 
    var acadBranchGradeMappingId: Int,
    
    @SerializedName("section_id") 
    var sectionId: Int,
    
    @SerializedName("section_name") 
    var sectionName: String,
    
    @SerializedName("subject_id") 
    var subjectId: Int,
    
    @SerializedName("subject_name") 
    var subjectName: String,
    
    @SerializedName("subject_mapping_id") 
    var subjectMappingId: Int

)
