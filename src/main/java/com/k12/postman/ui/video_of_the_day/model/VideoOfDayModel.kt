/*
 * Immutable record of one video: a required id, plus a title and description that fall back to
 * default text.
 */
package com.k12.postman.ui.video_of_the_day.model

data class VideoOfDayModel(
    val videoId: String,
    val title:   String = "video title",
    val description: String ="video description"
)
