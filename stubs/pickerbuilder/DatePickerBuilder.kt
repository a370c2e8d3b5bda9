// Stand-in for Android-PickerView (com.contrarywind), which no registry here serves: its
// TimePickerBuilder under the name the code imports, building a DatePickerView of platform wheels.
package pickerbuilder

import android.content.Context
import android.view.View
import pickerview.DatePickerView
import java.util.Calendar
import java.util.Date

/**
 * Builds a date picker: a dialog of the layout given to setLayoutRes, whose view `timepicker`
 * gets a wheel for each field setType shows (year, month, day), starting on setDate, within
 * setRangeDate. The look setters are taken and left to the platform's wheels.
 */
class DatePickerBuilder(private val context: Context, private val listener: (Date, View?) -> Unit) {
    private var date: Calendar = Calendar.getInstance()
    private var start: Calendar? = null
    private var end: Calendar? = null
    private var layoutRes = 0
    private var customListener: ((View) -> Unit)? = null
    private var type = booleanArrayOf(true, true, true, false, false, false)
    private var labels = arrayOf("", "", "", "", "", "")

    fun setDate(date: Calendar) = apply { this.date = date }
    fun setRangeDate(start: Calendar, end: Calendar) = apply { this.start = start; this.end = end }
    fun setLayoutRes(res: Int, listener: (View) -> Unit) = apply { layoutRes = res; customListener = listener }
    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setLabel(year: String, month: String, day: String, hour: String, minute: String, second: String) =
        apply { labels = arrayOf(year, month, day, hour, minute, second) }

    fun setTextSize(size: Int) = this
    fun setContentTextSize(size: Int) = this
    fun setLineSpacing(spacing: Float) = this
    fun setLineSpacingMultiplier(spacing: Float) = this
    fun setDividerCount(count: Int) = this
    fun setItemVisibleCount(count: Int) = this
    fun setTranslate(a: Int, b: Int, c: Int, d: Int, e: Int, f: Int) = this
    fun setTextXOffset(a: Int, b: Int, c: Int, d: Int, e: Int, f: Int) = this
    fun setCyclic(cyclic: Boolean) = this
    fun setStartPosition(position: Int) = this
    fun setItemSpacing(spacing: Int) = this
    fun setItemHeight(height: Int) = this
    fun isCenterLabel(center: Boolean) = this
    fun setDividerColor(color: Int) = this
    fun setBgColor(color: Int) = this
    fun setTextColorCenter(color: Int) = this

    fun build() = DatePickerView(context, layoutRes, customListener, date, start, end, type, labels, listener)
}
