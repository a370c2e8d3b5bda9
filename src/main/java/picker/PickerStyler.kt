package picker

import android.graphics.drawable.Drawable
import android.widget.NumberPicker

/** The look of the screens' number pickers. */
object PickerStyler {
    fun applyBackground(picker: NumberPicker, background: Drawable) {
        picker.background = background
    }

    /** The wheel goes round: after the last value comes the first. */
    fun applyStyle(picker: NumberPicker) {
        picker.wrapSelectorWheel = true
    }
}
