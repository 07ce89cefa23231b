/*
 * Holds a homework link, its type and a corrected flag.
 */
package com.k12.postman.homework

data class ParseHomeworkData(
    val homework_link: String,
    val homework_type: String,
    val corrected:Boolean
)
