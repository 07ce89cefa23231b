/*
 * Parcelable response holding a status, a message and a list of Appointments, with field names
 * mapped for Gson.
 */
package com.k12.postman.newstudent.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppointmentList(
	@SerializedName("status")
	val status: Boolean? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("data")
	val data: List<Appointments>? = null
) : Parcelable {
	// Kotlin 1.9 has no kotlinx.android.parcel: written out in the order that createFromParcel reads.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeValue writes a type tag first, so a null status reads back as null.
		parcel.writeValue(status)
		parcel.writeString(message)
		// createFromParcel rebuilds this list with Appointments as the creator, so Appointments
		// must provide one.
		parcel.writeTypedList(data)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<AppointmentList> {
		override fun createFromParcel(parcel: Parcel): AppointmentList = AppointmentList(
			parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
			parcel.readString(),
			parcel.createTypedArrayList(Appointments))

		override fun newArray(size: Int): Array<AppointmentList?> = arrayOfNulls(size)
	}
}
