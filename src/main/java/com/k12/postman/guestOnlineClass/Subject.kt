/*
 * Carries one subject name, which OnlineClass nests in its subject field.
 */
package com.k12.postman.guestOnlineClass

data class Subject(
    val subject_name: String
)
