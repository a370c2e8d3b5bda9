/*
 * Maps the watch's workout type codes to names. Codes 1001, 1002 and 1004 share the names of 1, 2
 * and 4, and any unlisted code, 1003 included, falls back to the generic workout name.
 */
package helper

import android.content.Context
import com.deepblu.deeprio.R

/** The name of a workout type as the watch numbers them. */
object SportTypeHelper {
    fun getSportTypeName(context: Context, type: Int): String = context.getString(
        when (type) {
            1, 1001 -> R.string.sport_type_outdoor_run
            2, 1002 -> R.string.sport_type_walk
            3 -> R.string.sport_type_indoor_run
            4, 1004 -> R.string.sport_type_cycling
            5 -> R.string.sport_type_hiking
            6 -> R.string.sport_type_swim
            else -> R.string.sport_type_workout
        }
    )
}
