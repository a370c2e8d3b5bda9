/*
 * Stands in for Google Maps' LatLng (com.google.android.gms:play-services-maps), which Maven
 * Central does not serve.
 */
package com.google.android.gms.maps.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Stores both values as given, while Google Maps' LatLng clamps latitude and wraps longitude.
 */
data class LatLng(val latitude: Double, val longitude: Double) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(source: Parcel) = LatLng(source.readDouble(), source.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
    }
}
