package com.k12.postman.newstudent.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so absent JSON keys stay null.
 */
@Parcelize
data class AppointmentList(
	@SerializedName("status")
	val status: Boolean? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("data")
	val data: List<Appointments>? = null
) : Parcelable
