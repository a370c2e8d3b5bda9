/*
 * Picks the GPS icon and its content description from the same status code, so the image and the
 * spoken label always agree. Any code other than 1 or 0 shows the none state.
 */
package helper

import android.widget.ImageView
import com.deepblu.deeprio.R

/**
 * Shows the GPS signal: good (1), weak (0) or none (anything else).
 */
object GpsStatusHelper {
    fun setStatus(view: ImageView, status: Int) {
        view.setImageResource(
            when (status) {
                1 -> R.drawable.ic_gps_good
                0 -> R.drawable.ic_gps_weak
                else -> R.drawable.ic_gps_none
            }
        )
        view.contentDescription = view.context.getString(
            when (status) {
                1 -> R.string.gps_status_good
                0 -> R.string.gps_status_weak
                else -> R.string.gps_status_none
            }
        )
    }
}
