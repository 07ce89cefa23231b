/*
 * Holds an installment's id, label and paid amount. Gson reads these from JSON, and the class is
 * Parcelable so Android can pass it between components.
 */
package com.k12.postman.dataModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeeTypeModel(
        @SerializedName("installment-id") val installment_id:  Int,
        @SerializedName("fee-type-installment") val fee_type_installment:  String,
        @SerializedName("paid_amount") val paid_amount:  Int
) : Parcelable {
        /**
         * Reads the fields in the same order writeToParcel wrote them: int, string, int. A null
         * string throws here because of the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(installment_id)
                parcel.writeString(fee_type_installment)
                parcel.writeInt(paid_amount)

        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this creator by the name CREATOR to rebuild single instances and arrays
         * when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<FeeTypeModel> {
                override fun createFromParcel(parcel: Parcel): FeeTypeModel {
                        return FeeTypeModel(parcel)
                }

                override fun newArray(size: Int): Array<FeeTypeModel?> {
                        return arrayOfNulls(size)
                }
        }
}
