package helper

import android.content.Context
import com.deepblu.deeprio.R

/**
 * The name of a sport type.
 */
object SportTypeHelper {
    private val names = mapOf(
        1 to R.string.sport_type_outdoor_run, 2 to R.string.sport_type_outdoor_walk,
        3 to R.string.sport_type_indoor_run, 4 to R.string.sport_type_outdoor_cycle, 5 to R.string.sport_type_hiking,
    )

    fun getSportTypeName(context: Context, type: Int): String = context.getString(names[type] ?: R.string.sport_type_other)
}
