/*
 * Describes one uploaded student document by id, document type, role, title and url, with every
 * field declared non-nullable.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class UploadedStudentDocument(
    @SerializedName("id")
    val id: Int,
    @SerializedName("document_type")
    val documentType: String,
    @SerializedName("document_role")
    val documentRole: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
