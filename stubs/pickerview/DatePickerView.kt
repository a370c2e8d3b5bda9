// Stand-in for Android-PickerView (com.contrarywind), which no registry here serves: its
// TimePickerView under the name the code imports, a dialog of year, month and day wheels.
package pickerview

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.deepblu.deeprio.R
import java.util.Calendar
import java.util.Date

/**
 * The date picker a DatePickerBuilder builds: wheels `picker_year`, `picker_month` and
 * `picker_day`; returnData hands the picked day (kept within the range) to the builder's listener.
 */
class DatePickerView(
    context: Context, layoutRes: Int, customListener: ((View) -> Unit)?, date: Calendar,
    private val start: Calendar?, private val end: Calendar?, type: BooleanArray, labels: Array<String>,
    private val listener: (Date, View?) -> Unit,
) {
    private val dialog = Dialog(context)
    private val view = LayoutInflater.from(context).inflate(layoutRes, null)
    private val wheels = mutableMapOf<Int, NumberPicker>()

    init {
        customListener?.invoke(view)
        val container = view.findViewById<ViewGroup>(R.id.timepicker)
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        val fields = listOf(
            Triple(Calendar.YEAR, R.id.picker_year, (start?.get(Calendar.YEAR) ?: 1900)..(end?.get(Calendar.YEAR) ?: thisYear)),
            Triple(Calendar.MONTH, R.id.picker_month, 1..12),
            Triple(Calendar.DAY_OF_MONTH, R.id.picker_day, 1..31),
        )
        fields.forEachIndexed { index, (field, id, range) ->
            if (!type[index]) return@forEachIndexed
            val wheel = NumberPicker(context).apply {
                this.id = id
                minValue = 0
                maxValue = range.last - range.first
                displayedValues = range.map { it.toString() }.toTypedArray()
                value = (date.get(field) + if (field == Calendar.MONTH) 1 else 0) - range.first
            }
            wheels[field] = wheel
            container.addView(wheel)
            container.addView(TextView(context).apply { text = labels[index] })
        }
        dialog.setContentView(view)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    fun returnData() {
        val picked = Calendar.getInstance()
        wheels[Calendar.YEAR]?.let { picked.set(Calendar.YEAR, it.displayedValues[it.value].toInt()) }
        picked.set(Calendar.DAY_OF_MONTH, 1)
        wheels[Calendar.MONTH]?.let { picked.set(Calendar.MONTH, it.value) }
        wheels[Calendar.DAY_OF_MONTH]?.let {
            picked.set(Calendar.DAY_OF_MONTH, minOf(it.value + 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        if (start != null && picked.before(start)) picked.time = start.time
        if (end != null && picked.after(end)) picked.time = end.time
        listener(picked.time, view)
    }
}
