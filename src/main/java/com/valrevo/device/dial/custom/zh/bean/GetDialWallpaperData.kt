package com.valrevo.device.dial.custom.zh.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A custom dial wallpaper as getCustomWallpapers returns it: where the time sits (0 top, 1 bottom),
 * its colour, the top and bottom slots (1 on) with their content (1 date, 2 sleep, 3 heart rate,
 * 4 steps), the colours offered and the background picture.
 */
data class GetDialWallpaperData(
    var timePlace: Int = 0,
    var color: String = "",
    var topOn: Int = 0,
    var bottomOn: Int = 0,
    var colorList: List<String> = emptyList(),
    var topContent: Int? = null,
    var bottomContent: Int? = null,
    var backgroundImg: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(timePlace)
        dest.writeString(color)
        dest.writeInt(topOn)
        dest.writeInt(bottomOn)
        dest.writeStringList(colorList)
        dest.writeValue(topContent)
        dest.writeValue(bottomContent)
        dest.writeString(backgroundImg)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GetDialWallpaperData> {
        override fun createFromParcel(source: Parcel) = GetDialWallpaperData(
            source.readInt(), source.readString().orEmpty(), source.readInt(), source.readInt(), source.createStringArrayList()!!,
            source.readValue(null) as Int?, source.readValue(null) as Int?, source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GetDialWallpaperData>(size)
    }
}
