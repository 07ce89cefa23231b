/*
 * Gson-mapped set of exactly four answer option strings, read from the JSON keys option1 through
 * option4.
 */
package com.k12.postman.ui.practice_question.models.questions

import com.google.gson.annotations.SerializedName

data class OptionModel(
    @SerializedName("option1")
    val option1: String,
    @SerializedName("option2")
    val option2: String,
    @SerializedName("option3")
    val option3: String,
    @SerializedName("option4")
    val option4: String
)
