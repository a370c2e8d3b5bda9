package com.valrevo.device.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A watch face on the server: its id, name, cover image, file size in bytes and download path.
 */
data class Dial(var id: Int = 0, var name: String? = null, var cover: String? = null, var size: Int = 0, var path: String = "") :
    Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(cover)
        dest.writeInt(size)
        dest.writeString(path)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Dial> {
        override fun createFromParcel(source: Parcel) =
            Dial(source.readInt(), source.readString(), source.readString(), source.readInt(), source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Dial>(size)
    }
}
