package module

/** Unit conversions of the app's measures. */
object UnitConversions {
    /** A distance in metres as km (unit 0) or miles (unit 1). */
    fun convertDistance(distance: Number, unit: Int): Float {
        val km = distance.toFloat() / 1000f
        return if (unit == 0) km else km * 0.621371f
    }
}
