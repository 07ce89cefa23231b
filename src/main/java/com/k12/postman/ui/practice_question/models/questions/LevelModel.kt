/*
 * Gson-mapped question level holding its id, question count and level label, read from snake_case
 * JSON keys.
 */
package com.k12.postman.ui.practice_question.models.questions

import com.google.gson.annotations.SerializedName

data class LevelModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("qns_count")
    val qnsCount: Int,
    @SerializedName("question_level")
    val questionLevel: String
)
