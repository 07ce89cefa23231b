/*
 * Wraps a response as a nullable status flag, a message and a list of ContactType entries, and
 * makes the whole response parcelable. writeToParcel writes the status behind a presence flag,
 * then the message, then the list as a presence flag, a count and each element's fields inline.
 * createFromParcel reads in the same order and rebuilds each element through ContactType.CREATOR,
 * so this layout depends on ContactType.writeToParcel staying unchanged.
 */
package com.k12.postman.newstudent.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ContactRemote(

    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: List<ContactType>? = null
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status!=null){
            parcel.writeInt( 1 )
            // A null status writes just 0; true writes 1,1 and false writes 1,0.
            parcel.writeInt( if( status ) 1 else 0 )
        }
        else{
            parcel.writeInt( 0 )
        }
        parcel.writeString( message )
        if (data!=null){
            parcel.writeInt( 1 )
            // Two contacts write 1, 2 and then each contact's fields; an empty list writes 1, 0
            // and reads back as an empty list rather than null.
            parcel.writeInt( data.size )
            data.forEach {
                it.writeToParcel(parcel,0)
            }
        }
        else{
            parcel.writeInt( 0 )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactRemote> {
        override fun createFromParcel(parcel: Parcel): ContactRemote {
            // The flag is read before the value, so a 0 flag yields null and consumes only one
            // int.
            val status = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val message = parcel.readString()
            var data: ArrayList<ContactType>? = null
            if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                data = ArrayList(size)
                // Counting down from the stored size reads exactly that many elements; a size of 0
                // leaves the list empty.
                while (size != 0) {
                    data.add(ContactType.CREATOR.createFromParcel(parcel))
                    size--
                }
            }
            return ContactRemote(status, message, data)
        }

        override fun newArray(size: Int): Array<ContactRemote?> {
            return arrayOfNulls(size)
        }
    }


}
