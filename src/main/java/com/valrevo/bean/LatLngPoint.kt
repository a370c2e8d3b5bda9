package com.valrevo.bean

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

/**
 * One point of a route: its place in the route and where it is.
 */
data class LatLngPoint(val id: Int, val latLng: LatLng) {

    /**
     * Douglas-Peucker: keeps the first and last point and, recursively, every point that lies more
     * than dMax metres from the line between the points kept around it.
     */
    class Douglas(private val points: List<LatLng>, private val dMax: Double) {
        fun compress(): List<LatLng> {
            if (points.size < 3) return points
            val keep = BooleanArray(points.size)
            keep[0] = true
            keep[points.lastIndex] = true
            reduce(0, points.lastIndex, keep)
            return points.filterIndexed { i, _ -> keep[i] }
        }

        private fun reduce(start: Int, end: Int, keep: BooleanArray) {
            if (end - start < 2) return
            var farthest = start
            var max = 0.0
            for (i in start + 1 until end) {
                val d = distanceToLine(points[i], points[start], points[end])
                if (d > max) {
                    max = d
                    farthest = i
                }
            }
            if (max > dMax) {
                keep[farthest] = true
                reduce(start, farthest, keep)
                reduce(farthest, end, keep)
            }
        }

        /** The height of the triangle (p, a, b) over the base a-b, from its sides (Heron). */
        private fun distanceToLine(p: LatLng, a: LatLng, b: LatLng): Double {
            val base = AMapUtils.calculateLineDistance(a, b).toDouble()
            val pa = AMapUtils.calculateLineDistance(p, a).toDouble()
            if (base == 0.0) return pa
            val pb = AMapUtils.calculateLineDistance(p, b).toDouble()
            val s = (base + pa + pb) / 2
            val area = Math.sqrt(Math.max(0.0, s * (s - base) * (s - pa) * (s - pb)))
            return area * 2 / base
        }
    }
}
