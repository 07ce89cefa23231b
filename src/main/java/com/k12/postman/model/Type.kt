/*
 * Immutable data record of an id and type_name, held as the type field of GrievanceTypeData.
 */
package com.k12.postman.model

data class Type(
    val id: Int,
    val type_name: String
)
