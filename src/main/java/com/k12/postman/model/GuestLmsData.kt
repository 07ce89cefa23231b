/*
 * Holds a subject's numeric id and name as one immutable value.
 */
package com.k12.postman.model

data class GuestLmsData(
    val subject_id: Int,
    val subject_name: String
)
