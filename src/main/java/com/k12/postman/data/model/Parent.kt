/*
 * Room row for a parent. Personal-info fields are flattened into this table's columns via
 * @Embedded, and the whole student list is packed into one column by a type converter.
 */
package com.k12.postman.data.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.k12.postman.utils.StudentDetailsConverters

@Entity(tableName = "parent_table")
class Parent(@Embedded var personalInfo: PersonalInfo, @ColumnInfo(name = "student_detail") @field:TypeConverters(StudentDetailsConverters::class) @SerializedName("student_detail") var studentDetails: List<StudentDetail>) {
    /**
     * Starts as null, so Room's autoGenerate assigns the id on first insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "parent_id")
    var parentId: Long? = null
}
