/*
 * Subclasses supply the layout and wire its views through a ViewHolder in onCreateView. The
 * chainable setters store placement, which onStart applies to the window each time the dialog
 * starts, so they must be called before show.
 */
package com.valrevo.mvvm.base.widget.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog of one layout (setUpLayoutId) whose views convertView sets up; margins in dp, at the
 * bottom of the screen or in its middle.
 */
abstract class BaseDialog : DialogFragment() {
    private var margin = 0
    private var bottomMargin = 0
    private var showBottom = false

    abstract fun setUpLayoutId(): Int

    abstract fun convertView(holder: ViewHolder, dialog: BaseDialog)

    fun setMargin(margin: Int) = apply { this.margin = margin }

    fun setBottomMargin(margin: Int) = apply { bottomMargin = margin }

    fun setShowBottom(showBottom: Boolean) = apply { this.showBottom = showBottom }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(setUpLayoutId(), container, false).also { convertView(ViewHolder(it), this) }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setGravity(if (showBottom) Gravity.BOTTOM else Gravity.CENTER)
        window.attributes = window.attributes.apply {
            // The width is the screen width less the margin on both sides; for example, 1080 px at
            // density 3 with margin 16 gives 1080 − 96 = 984 px.
            width = resources.displayMetrics.widthPixels - 2 * dp(margin)
            // y shifts the window from its gravity position, so with bottom gravity it lifts the
            // dialog above the bottom of the screen.
            y = dp(bottomMargin)
        }
    }

    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
