/*
 * Carries a region between screens as a Parcelable, such as the region_item extra. writeToParcel
 * and createFromParcel must keep the same order of name, English name and code, or the fields swap
 * on the way back.
 */
package com.valrevo.regioncode.v2

import android.os.Parcel
import android.os.Parcelable

/**
 * A region the app serves: its name, English name and dialling code.
 */
data class RegionHost(var name: String? = null, var englishName: String? = null, var code: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(englishName)
        dest.writeString(code)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RegionHost> {
        override fun createFromParcel(source: Parcel) = RegionHost(source.readString(), source.readString(), source.readString())
        override fun newArray(size: Int) = arrayOfNulls<RegionHost>(size)
    }
}
