/*
 * Holds one appointment record that Gson fills from the JSON keys named in each annotation, with
 * every field nullable and defaulting to null, and lets Android pass it between components through
 * a Parcel. writeToParcel writes the two nullable Ints, each behind a presence flag, and then the
 * eleven strings in declaration order. CREATOR.createFromParcel reads that same sequence back and
 * passes the values to the constructor by position. Adding, removing or reordering a field
 * therefore means changing both methods in step, or every later value lands in the wrong property.
 */
package com.k12.postman.newstudent.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Appointments(

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("branch_id")
    val branch_id: Int? = null,
    @SerializedName("branch")
    val branch: String? = null,
    @SerializedName("student_name")
    val student_name: String? = null,
    @SerializedName("student_erp")
    val student_erp: String? = null,
    @SerializedName("appointment_date")
    val appointment_date: String? = null,
    @SerializedName("appointment_time")
    val appointment_time: String? = null,
    @SerializedName("scheduled_date")
    val scheduled_date: String? = null,
    @SerializedName("scheduled_time")
    val scheduled_time: String? = null,
    @SerializedName("appointment_host")
    val appointment_host: String? = null,
    @SerializedName("appointment_mode")
    val appointment_mode: String? = null,
    @SerializedName("concern")
    val concern: String? = null,
    @SerializedName("status")
    val status: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable ints are preceded by a presence flag
        if (id != null) {
            parcel.writeInt(1)
            // For example, id = 7 writes 1 then 7, while a null id writes only 0, so the reader
            // consumes either one or two ints per field.
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (branch_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(branch_id)
        } else {
            parcel.writeInt(0)
        }
        // writeString records a null string itself, so the String fields need no separate flag.
        parcel.writeString(branch)
        parcel.writeString(student_name)
        parcel.writeString(student_erp)
        parcel.writeString(appointment_date)
        parcel.writeString(appointment_time)
        parcel.writeString(scheduled_date)
        parcel.writeString(scheduled_time)
        parcel.writeString(appointment_host)
        parcel.writeString(appointment_mode)
        parcel.writeString(concern)
        parcel.writeString(status)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Appointments> {
        override fun createFromParcel(parcel: Parcel): Appointments {
            // The arguments match constructor order and write order; in each if, the flag is read
            // first and the value second only when the flag is non-zero.
            return Appointments(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size, for Parcel to fill when it reads an
         * array of these records.
         */
        override fun newArray(size: Int): Array<Appointments?> {
            return arrayOfNulls(size)
        }
    }
}
