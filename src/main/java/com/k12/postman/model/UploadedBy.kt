/*
 * Describes an uploader by id and username, along with a list of GuestStudent records.
 */
package com.k12.postman.model

data class UploadedBy(
    val guest_student: List<GuestStudent>,
    val id: Int,
    val username: String
)
