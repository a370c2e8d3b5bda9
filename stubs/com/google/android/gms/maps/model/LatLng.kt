/*
 * Stands in for Google Maps' LatLng (com.google.android.gms:play-services-maps), which Maven
 * Central does not serve.
 */
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
