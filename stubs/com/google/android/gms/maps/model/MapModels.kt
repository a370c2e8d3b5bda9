/*
 * Stands in for Google Maps' model classes (com.google.android.gms:play-services-maps), which
 * Maven Central does not serve: markers, their icons and the camera position.
 */
package com.google.android.gms.maps.model

import android.os.Parcel
import android.os.Parcelable

class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class MarkerOptions {
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set
    var position: LatLng? = null
        private set

    fun icon(icon: BitmapDescriptor) = apply { this.icon = icon }
    fun title(title: String?) = apply { this.title = title }
    fun position(position: LatLng) = apply { this.position = position }
}

class Marker(val title: String?, val snippet: String?, val position: LatLng?)

/**
 * Holds only target and zoom, while Google Maps' CameraPosition also carries tilt and bearing.
 */
data class CameraPosition(val target: LatLng, val zoom: Float) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        dest.writeFloat(zoom)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CameraPosition> {
        override fun createFromParcel(source: Parcel) =
            CameraPosition(source.readParcelable(LatLng::class.java.classLoader)!!, source.readFloat())
        override fun newArray(size: Int) = arrayOfNulls<CameraPosition>(size)
    }
}
