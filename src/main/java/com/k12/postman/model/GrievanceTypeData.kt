/*
 * Immutable data record that pairs an id and sub_type_name with a nested Type value.
 */
package com.k12.postman.model

data class GrievanceTypeData(
    val id: Int,
    val sub_type_name: String,
    val type: Type
)
