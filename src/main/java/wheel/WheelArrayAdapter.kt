package wheel

/**
 * The items of a WheelView.
 */
class WheelArrayAdapter<T>(private val items: List<T>) {
    fun getItemsCount() = items.size

    fun getItem(index: Int): Any? = items.getOrNull(index)

    fun indexOf(item: Any?) = items.indexOf(item)
}
