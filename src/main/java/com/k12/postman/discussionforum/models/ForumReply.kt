/*
 * Holds one reply that Gson reads from JSON, binding id to replyId and the replay_creation_ago key
 * to replayCreationAgo.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

data class ForumReply(
    @SerializedName("id") val replyId: Int,
    @SerializedName("answer") val answer: String,
    @SerializedName("comment_fk") val commentFk: Int,
    @SerializedName("reply_user") val replyUser: ReplyUser,
    @SerializedName("replay_creation_ago") val replayCreationAgo: String
)
