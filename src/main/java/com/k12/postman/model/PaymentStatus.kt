/*
 * Carries six optional payment result strings and lets Android pass them between components as a
 * Parcelable; writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.k12.postman.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentStatus(
    var title: String? = null,
    var message: String? = null,
    var receipt_number: String? = null,
    var amount: String? = null,
    var order_id: String? = null,
    var status: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(receipt_number)
        parcel.writeString(amount)
        parcel.writeString(order_id)
        parcel.writeString(status)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PaymentStatus> {
        /**
         * Reads the six strings back by position in constructor order, matching writeToParcel, so
         * reordering either side would swap values.
         */
        override fun createFromParcel(parcel: Parcel): PaymentStatus {
            return PaymentStatus(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatus> = Creator()
    }
}
