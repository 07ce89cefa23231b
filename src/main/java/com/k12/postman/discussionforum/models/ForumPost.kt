/*
 * Holds one forum post that Gson reads from JSON. @SerializedName binds each key to a property,
 * such as id to postId, and the user, category and related-data objects are nested inside it.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

/**
 * The comment and like counts are strings, while the gold, silver and bronze counts are integers.
 * file is typed Any, so Gson stores whatever JSON value arrives there.
 */
data class ForumPost(
    @SerializedName("id") val postId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("post_user") val postUser: ForumPostUser,
    @SerializedName("post_creation_ago") val postCreationAgo: String,
    @SerializedName("comment_count") val commentCount: String,
    @SerializedName("file") val file: Any,
    @SerializedName("like_count") val likeCount: String,
    @SerializedName("user_like") val isUserLike: Boolean,
    @SerializedName("category") val category: ForumCategory,
    @SerializedName("sub_category") val subCategory: ForumSubCategory,
    @SerializedName("sub_sub_category") val subSubCategory: ForumSubSubCategory,
    @SerializedName("gold_count") val goldCount: Int,
    @SerializedName("silver_count") val silverCount: Int,
    @SerializedName("bronze_count") val bronzeCount: Int,
    @SerializedName("post_related_data") val postRelatedData: PostRelatedData
)
