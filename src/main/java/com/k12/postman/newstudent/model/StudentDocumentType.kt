/*
 * Describes one document type: its id, name and uploaded document count, all non-nullable.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class StudentDocumentType(
    @SerializedName("id")
    val id:Int,
    @SerializedName("document_type")
    val documentType:String,
    @SerializedName("uploaded_documents_count")
    val uploadedDocumentsCount:Int
)
