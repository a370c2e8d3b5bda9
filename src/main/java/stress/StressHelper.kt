package stress

import android.content.Context
import com.deepblu.deeprio.R

/**
 * Stress values 0..100 in four levels: relaxed (below 30), normal (below 60), medium (below 80)
 * and high.
 */
object StressHelper {
    fun levelOf(value: Int) = when {
        value < 30 -> 0
        value < 60 -> 1
        value < 80 -> 2
        else -> 3
    }

    /** The level's name, after the value. */
    fun unitFor(context: Context, value: Int): String =
        " " + context.resources.getStringArray(R.array.stress_levels)[levelOf(value)]

    fun colorFor(context: Context, value: Int): Int = context.getColor(
        when (levelOf(value)) {
            0 -> R.color.stress_relaxed
            1 -> R.color.stress_normal
            2 -> R.color.stress_medium
            else -> R.color.stress_high
        }
    )
}
