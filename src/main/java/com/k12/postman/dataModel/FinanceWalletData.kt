/*
 * Gson maps a wallet JSON object and its nested student, branch mapping and grade objects onto
 * these nested data classes. The three amounts parse as Double, and added_by and updated_by as
 * Any?, so any JSON value or null is kept untyped.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

data class FinanceWalletData(
    @SerializedName("academic_year") val academicYear: Int,

    @SerializedName("added_by") val addedBy: Any?,

    @SerializedName("createdAt") val createdAt: String,

    @SerializedName("grade") val grade: Int,

    @SerializedName("id") val id: Int,

    @SerializedName("reaming_amount") val reamingAmount: Double,

    @SerializedName("student") val student: Student,

    @SerializedName("total_amount") val totalAmount: Double,

    @SerializedName("updatedAt") val updatedAt: String,

    @SerializedName("updated_by") val updatedBy: Any?,

    @SerializedName("used_amount") val usedAmount: Double
) {
    data class Student(
        @SerializedName("acad_branch_mapping") val acadBranchMapping: AcadBranchMapping,

        @SerializedName("erp") val erp: String,

        @SerializedName("id") val id: Int,

        @SerializedName("name") val name: String
    ) {
        /**
         * This mapping and its grade each carry their own id. Both are separate from the wallet's
         * top-level numeric grade field.
         */
        data class AcadBranchMapping(
            @SerializedName("grade") val grade: Grade,

            @SerializedName("id") val id: Int
        ) {
            data class Grade(
                @SerializedName("grade") val grade: String,

                @SerializedName("id") val id: Int
            )
        }
    }
}
