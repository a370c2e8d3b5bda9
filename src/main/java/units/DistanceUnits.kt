package units

/**
 * Distances in the user's unit.
 */
object DistanceUnits {
    /** Metres as kilometres (unit 0) or miles (any other unit). */
    fun convertDistance(distance: Long, unit: Int): Double = if (unit == 0) distance / 1000.0 else distance / 1609.344
}
