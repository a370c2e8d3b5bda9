/*
 * A single callback that reports refresh progress as an integer value.
 */
package app.device.api

interface OnRefreshListener {
    fun onRefresh(progress: Int)
}
