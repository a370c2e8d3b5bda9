/*
 * Stands in for the AMap (Gaode) map SDK's model classes (com.amap.api.maps.model), which no
 * registry serves: plain values that keep what they are given.
 */
package com.amap.api.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

class BitmapDescriptor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private val points = ArrayList<LatLng>()
        fun include(point: LatLng) = apply { points += point }
        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor) = apply { icon = descriptor }
}

class Marker(val position: LatLng?)

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var color = 0
        private set

    fun add(point: LatLng) = apply { points += point }
    /**
     * Width, geodesic and z-index are dropped here, and MyLocationStyle keeps none of its
     * settings, whereas the AMap SDK draws with them.
     */
    fun width(width: Float) = this
    fun geodesic(geodesic: Boolean) = this
    fun color(color: Int) = apply { this.color = color }
    fun zIndex(zIndex: Float) = this
}

class Polyline(val points: List<LatLng>)

class MyLocationStyle {
    fun myLocationType(type: Int) = this
    fun strokeColor(color: Int) = this
    fun radiusFillColor(color: Int) = this
    fun myLocationIcon(icon: BitmapDescriptor) = this
    fun anchor(u: Float, v: Float) = this
}
