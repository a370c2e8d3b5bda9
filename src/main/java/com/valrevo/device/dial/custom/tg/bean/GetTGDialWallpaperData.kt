package com.valrevo.device.dial.custom.tg.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A custom dial of the TG line (getTgCustomWallpapers): its background, colour and the colours
 * offered.
 */
data class GetTGDialWallpaperData(
    var backgroundImg: String? = null,
    var color: String = "",
    var colorHexList: List<String> = emptyList(),
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundImg)
        dest.writeString(color)
        dest.writeStringList(colorHexList)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GetTGDialWallpaperData> {
        override fun createFromParcel(source: Parcel) =
            GetTGDialWallpaperData(source.readString(), source.readString()!!, source.createStringArrayList()!!)

        override fun newArray(size: Int) = arrayOfNulls<GetTGDialWallpaperData>(size)
    }
}
