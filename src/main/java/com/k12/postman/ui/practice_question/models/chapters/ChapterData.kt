/*
 * Gson-mapped chapter record read from snake_case JSON keys; qnsCount feeds the card's count label
 * and id becomes the chapterId extra.
 */
package com.k12.postman.ui.practice_question.models.chapters

import com.google.gson.annotations.SerializedName

data class ChapterData(
    @SerializedName("chapter_name")
    val chapterName: String,
    @SerializedName("grade")
    val grade: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_delete")
    val isDelete: Boolean,
    @SerializedName("qns_count")
    val qnsCount: Int,
    @SerializedName("subject")
    val subject: Int
)
