package com.valrevo.device.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A watch face on the server: its id, file size in bytes and download path.
 */
data class Dial(var id: Long = 0L, var size: Int = 0, var path: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(size)
        dest.writeString(path)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Dial> {
        override fun createFromParcel(source: Parcel) = Dial(source.readLong(), source.readInt(), source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Dial>(size)
    }
}
