/*
 * Shows an adapter's items on a NumberPicker whose values are item indexes. Assigning adapter
 * rebuilds the range and the labels. The listener is stored for setValue and also wired to the
 * picker's value-changed callback for user turns.
 */
package wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of the adapter's items (the platform's NumberPicker over their indexes). Turning it
 * (setValue) tells the item-selected listener; setting currentItem from code does not.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    private var listener: ((Int) -> Unit)? = null

    init {
        // Keeps focus off the picker's inner text field, so the value cannot be typed in.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    var adapter: WheelArrayAdapter<*> = WheelArrayAdapter(emptyList<Any>())
        set(value) {
            field = value
            // Labels are cleared before the range changes, because NumberPicker rejects a maxValue
            // past the end of an existing displayedValues array.
            displayedValues = null
            minValue = 0
            // Three items give max 2 and labels for items 0..2. An empty adapter still leaves one
            // slot, 0, with an empty label.
            maxValue = maxOf(0, value.getItemsCount() - 1)
            displayedValues = Array(maxValue + 1) { value.getItem(it)?.toString() ?: "" }
        }

    var currentItem: Int
        get() = value
        set(index) = super.setValue(index)

    override fun setValue(value: Int) {
        super.setValue(value)
        listener?.invoke(value)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
        // User turns arrive through this callback, while setValue calls the stored listener
        // directly.
        setOnValueChangedListener { _, _, index -> listener(index) }
    }

    fun setLabel(label: String) {
        // Set only as the content description for accessibility services; it is not drawn.
        contentDescription = label
    }

    /**
     * Has no effect, and neither do setItemsVisibleCount and setLineSpacingMultiplier.
     */
    fun isCenterLabel(center: Boolean) {}

    fun setCyclic(cyclic: Boolean) {
        wrapSelectorWheel = cyclic
    }

    fun setItemsVisibleCount(count: Int) {}

    fun setLineSpacingMultiplier(multiplier: Float) {}
}
