/*
 * Keeps the right-hand drawable in step with the text through a text watcher, and turns a finger
 * lift over that drawable into clearing the field. Clearing fires the watcher again, which then
 * hides the button.
 */
package com.valrevo.mvvm.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.deepblu.deeprio.R

/** A text field with a clear button at its end while it holds text. */
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    /**
     * Bounds are set once here because setCompoundDrawables draws with whatever bounds the
     * drawable already has.
     */
    private val clear = ContextCompat.getDrawable(context, R.drawable.ic_clear)!!.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        doAfterTextChanged { showClear() }
        showClear()
    }

    private fun showClear() = setCompoundDrawables(null, null, if (text.isNullOrEmpty()) null else clear, null)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tap counts from x = width − totalPaddingRight onward; for example, width 300 and
        // padding 48 means x of 252 or more.
        if (event.action == MotionEvent.ACTION_UP && !text.isNullOrEmpty() && event.x >= width - totalPaddingRight) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
