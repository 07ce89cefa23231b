/*
 * Holds one branch's contact roster: two nullable ids and the names given for several roles,
 * filled by Gson from the annotated JSON keys. Its Parcel layout is two ints, each behind a
 * presence flag, followed by five strings in declaration order. createFromParcel reads that same
 * order back into the constructor by position. ContactRemote writes instances inline in its own
 * parcel and reads them back through CREATOR, so any change to this layout also changes
 * ContactRemote's parcel format.
 */
package com.k12.postman.newstudent.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContactType(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("branch_id")
    val branch_id: Int? = null,
    @SerializedName("branch_name")
    val branch_name: String? = null,
    @SerializedName("foe")
    val foe: String? = null,
    @SerializedName("ops_manager")
    val ops_manager: String? = null,
    @SerializedName("campus_incharge")
    val campus_incharge: String? = null,
    @SerializedName("family_relationship_manager")
    val family_relationship_manager: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable ints are preceded by a presence flag
        if (id != null) {
            parcel.writeInt(1)
            // For example, id = 12 writes 1 then 12, while a null id writes only 0.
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
        // Strings go straight to writeString, which records null itself, so no flag precedes them.
        parcel.writeString(branch_name)
        parcel.writeString(foe)
        parcel.writeString(ops_manager)
        parcel.writeString(campus_incharge)
        parcel.writeString(family_relationship_manager)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactType> {
        override fun createFromParcel(parcel: Parcel): ContactType {
            // The arguments follow constructor order, and each int reads its flag before its
            // value.
            return ContactType(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<ContactType?> {
            return arrayOfNulls(size)
        }
    }
}
