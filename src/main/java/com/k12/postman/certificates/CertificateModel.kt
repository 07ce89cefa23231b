/*
 * Holds one certificate record read from JSON with Gson, pairing plain strings such as the
 * certificate file and position with nested detail objects, and is Serializable so it can be
 * passed whole.
 */
package com.k12.postman.certificates

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All eight properties are mutable and non-null, and equals, hashCode and copy cover all of them.
 */
data class CertificateModel(

    @SerializedName("erp")
    var erp: String,

    @SerializedName("")
    var user: UserDetails,

    @SerializedName("branch")
    var branch: BranchDetails,

    @SerializedName("recieved_from")
    var recievedFrom: RecievedFromDetails,

    @SerializedName("certificate_file")
    var certificateFile: String,

    @SerializedName("position")
    var position: String,

    @SerializedName("branch_grade_acad_session_mapping")
    var branchGradeAcadSessionMapping: BranchGradeAcadSessionDetails,

    @SerializedName("acad_section_mapping")
    var acadSectionMapping: AcadSectionDetails
) : Serializable
