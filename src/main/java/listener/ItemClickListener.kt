package listener

/**
 * Told which item of a list was tapped.
 */
interface ItemClickListener<T> {
    fun onItemClick(data: T)
}
