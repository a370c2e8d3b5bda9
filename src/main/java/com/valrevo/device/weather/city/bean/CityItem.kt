package com.valrevo.device.weather.city.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A city to show the weather of (getChinaCities): its name and coordinates as text.
 */
data class CityItem(var cityName: String? = null, var lat: String = "", var lon: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityName)
        dest.writeString(lat)
        dest.writeString(lon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CityItem> {
        override fun createFromParcel(source: Parcel) = CityItem(source.readString(), source.readString()!!, source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CityItem>(size)
    }
}
