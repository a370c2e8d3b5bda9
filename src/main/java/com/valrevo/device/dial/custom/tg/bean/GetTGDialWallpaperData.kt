package com.valrevo.device.dial.custom.tg.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A custom dial of the TG line (getTgCustomWallpapers): its background, time colour and position,
 * the colours offered and the base dial file the photo dial is built on.
 */
data class GetTGDialWallpaperData(
    var backgroundImg: String? = null,
    var color: String = "",
    var colorHexList: List<String> = emptyList(),
    var timePosition: Int = 0,
    var dialFile: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundImg)
        dest.writeString(color)
        dest.writeStringList(colorHexList)
        dest.writeInt(timePosition)
        dest.writeString(dialFile)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GetTGDialWallpaperData> {
        override fun createFromParcel(source: Parcel) = GetTGDialWallpaperData(
            source.readString(), source.readString().orEmpty(), source.createStringArrayList()!!, source.readInt(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GetTGDialWallpaperData>(size)
    }
}
