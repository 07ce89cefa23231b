package com.k12.postman.model

/**
 *
 * Classname: GradeY
 *
 * Description: This class is used to get useful data about the grade.
 *
 */
data class GradeY(val grade: String)
