/*
 * Converts coordinates between WGS-84 and the GCJ-02 offset datum and resolves a point to an
 * address through the Android Geocoder. The forward shift comes from two polynomial-plus-sine
 * functions of the offset from longitude 105 and latitude 35. Ellipsoid radii of curvature scale
 * that shift into degrees. The reverse conversion mirrors one forward step, and points outside a
 * box around China pass through unchanged. The constants are public mutable fields read on every
 * conversion, so assigning them changes all later results.
 */
package geo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.util.Locale
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object CoordinateTransform {

    @JvmField
    var PI = kotlin.math.PI

    @JvmField
    var SEMI_MAJOR_AXIS = 6378245.0

    @JvmField
    var ECCENTRICITY_SQUARED = 0.006693421622965943

    /**
     * 火星坐标系 (GCJ-02) to 84 坐标系 (WGS-84)
     */
    fun gcjToWgs84(latitude: Double, longitude: Double): DoubleArray {
        val gcj = gcjEncrypt(latitude, longitude)
        // This approximates the inverse: the shift encrypt(p) - p is measured at the GCJ point
        // itself and subtracted, giving 2p - encrypt(p), so accuracy depends on how little the
        // shift varies over that distance.
        return doubleArrayOf(latitude * 2 - gcj[0], longitude * 2 - gcj[1])
    }

    fun reverseGeocode(context: Context, latitude: Double, longitude: Double): Address? {
        return reverseGeocodeWithLocale(context, Locale.getDefault(), latitude, longitude)
    }

    fun reverseGeocodeWithLocale(context: Context, locale: Locale, latitude: Double, longitude: Double): Address? {
        var currentAddress: Address? = null
        try {
            val geocoder = Geocoder(context, locale)
            // At most one result is requested. An IOException, or an empty list failing at [0], is
            // caught below, and null is then returned.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            val address = addresses!![0]
            currentAddress = address

            var i = 0
            // Prints each address line in turn, stopping at the first index for which
            // getAddressLine returns null.
            while (address.getAddressLine(i) != null) {
                val addressLine = address.getAddressLine(i)
                println("addressLine=====$addressLine")
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return currentAddress
    }

    /**
     * 84 坐标系 (WGS-84) to 火星坐标系 (GCJ-02)
     */
    fun wgs84ToGcj02(latitude: Double, longitude: Double): DoubleArray {
        // Points outside the box get no shift, so the conversion is the identity there.
        if (isOutOfChina(latitude, longitude)) {
            return doubleArrayOf(latitude, longitude)
        }
        var dLat = transformLat(longitude - 105.0, latitude - 35.0)
        var dLon = transformLng(longitude - 105.0, latitude - 35.0)
        val radLat = latitude / 180.0 * PI
        var magic = sin(radLat)
        // magic is 1 - e² sin²(lat), the factor shared by both radii of curvature.
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic
        val sqrtMagic = sqrt(magic)
        // The meridian radius a(1 - e²)/magic^1.5 times PI/180 gives metres per degree of
        // latitude, turning the offset into degrees.
        dLat = dLat * 180.0 / (SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED) / (magic * sqrtMagic) * PI)
        // The prime vertical radius a/sqrt(magic) times cos(lat) gives the parallel radius, used
        // the same way for longitude.
        dLon = dLon * 180.0 / (SEMI_MAJOR_AXIS / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(latitude + dLat, longitude + dLon)
    }

    /**
     * gcjToWgs84 depends on this forward shift, which matches wgs84ToGcj02 step for step.
     */
    fun gcjEncrypt(latitude: Double, longitude: Double): DoubleArray {
        if (isOutOfChina(latitude, longitude)) {
            return doubleArrayOf(latitude, longitude)
        }
        var dLat = transformLat(longitude - 105.0, latitude - 35.0)
        var dLon = transformLng(longitude - 105.0, latitude - 35.0)
        val radLat = latitude / 180.0 * PI
        var magic = sin(radLat)
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic
        val sqrtMagic = sqrt(magic)
        dLat = dLat * 180.0 / (SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED) / (magic * sqrtMagic) * PI)
        dLon = dLon * 180.0 / (SEMI_MAJOR_AXIS / sqrtMagic * cos(radLat) * PI)

        return doubleArrayOf(latitude + dLat, longitude + dLon)
    }

    fun transformLat(x: Double, y: Double): Double {
        // x and y are the degree offsets of longitude and latitude from the reference point. The
        // sum is a distance that callers divide by a radius to get degrees.
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    fun transformLng(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }

    /**
     * Beijing (39.9, 116.4) lies inside the box, while Paris (48.8, 2.3) fails lon < 72.004 and
     * counts as outside.
     */
    fun isOutOfChina(lat: Double, lon: Double): Boolean =
        lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271
}
