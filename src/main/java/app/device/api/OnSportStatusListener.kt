/*
 * A single callback that passes each new SportStatus value to the listener.
 */
package app.device.api

import com.valrevo.device.SportStatus

interface OnSportStatusListener {
    fun onStatusChanged(status: SportStatus)
}
