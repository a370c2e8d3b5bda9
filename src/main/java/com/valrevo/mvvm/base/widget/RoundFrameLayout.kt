package com.valrevo.mvvm.base.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A frame with round corners. */
class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            // The corner radius is 12 dp in pixels; for example, 36 px at density 3.
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, 12 * resources.displayMetrics.density)
        }
        // Clips the frame and everything drawn inside it to the rounded outline.
        clipToOutline = true
    }
}
