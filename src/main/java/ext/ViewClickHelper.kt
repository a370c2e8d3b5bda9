package ext

import android.view.View

/** The view helpers (ViewExt) for callers that name them through an object. */
object ViewClickHelper {
    fun setOnClick(view: View, block: (View) -> Unit) = view.setOnClick(block)

    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    fun show(view: View) = view.setVisible(true)

    fun hide(view: View) = view.setVisible(false)
}
