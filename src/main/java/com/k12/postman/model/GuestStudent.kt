/*
 * Immutable student record: id, name, phone number, and a reused Grade type.
 */
package com.k12.postman.model

import com.k12.postman.dataModel.FinanceWalletData.Student.AcadBranchMapping.Grade

data class GuestStudent(
    val grade: Grade,
    val id: Int,
    val name: String,
    val phone_number: String
)
