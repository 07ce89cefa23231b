/*
 * Holds a type's numeric id together with its type_name text.
 */
package com.k12.postman.model

data class TypeX(
    val id: Int,
    val type_name: String
)
