package com.valrevo.device.dial.custom.my.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A custom dial's style (getLctCustomWallpapers): where the time sits, its colour, the top and
 * bottom slots (1 on) and the colours offered.
 */
data class GetLctDialWallpaperData(
    var timePlace: Int = 0,
    var color: String = "",
    var topOn: Int = 0,
    var bottomOn: Int = 0,
    var colorList_2: List<String> = emptyList(),
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timePlace)
        dest.writeString(color)
        dest.writeInt(topOn)
        dest.writeInt(bottomOn)
        dest.writeStringList(colorList_2)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GetLctDialWallpaperData> {
        override fun createFromParcel(source: Parcel) = GetLctDialWallpaperData(
            source.readInt(), source.readString()!!, source.readInt(), source.readInt(), source.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<GetLctDialWallpaperData>(size)
    }
}
