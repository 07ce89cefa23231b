/*
 * Maps the parent's personal details both from JSON and to table columns, using the same name for
 * each. role_id and user_id are non-null Ints, while the text fields may be null.
 */
package com.k12.postman.data.model

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

/**
 * The parent's "personal_info", stored embedded in parent_table.
 */
class PersonalInfo(
    @ColumnInfo(name = "personal_email") @SerializedName("personal_email") var personalEmail: String?,
    @ColumnInfo(name = "first_name") @SerializedName("first_name") var firstName: String?,
    @ColumnInfo(name = "role") @SerializedName("role") var role: String?,
    @ColumnInfo(name = "role_id") @SerializedName("role_id") var roleId: Int,
    @ColumnInfo(name = "second_name") @SerializedName("second_name") var secondName: String?,
    @ColumnInfo(name = "token") @SerializedName("token") var token: String?,
    @ColumnInfo(name = "user_id") @SerializedName("user_id") var userId: Int,
    @ColumnInfo(name = "user_name") @SerializedName("user_name") var username: String?
) {
    /**
     * This is not a constructor parameter, so it starts at 0 and is assigned after construction.
     */
    @ColumnInfo(name = "personal_info_id")
    var personalInfoId: Long = 0
}
