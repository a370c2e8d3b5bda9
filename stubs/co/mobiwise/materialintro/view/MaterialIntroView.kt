// Stand-in for MaterialIntroView (co.mobiwise.materialintro), which no registry here serves: a
// one-time hint laid over the activity, pointing at a target view. Each usage id is shown once
// (kept in the library's preferences); a tap dismisses it, tapping the target too when asked to.
package co.mobiwise.materialintro.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import co.mobiwise.materialintro.animation.MaterialIntroListener
import co.mobiwise.materialintro.shape.Focus
import co.mobiwise.materialintro.shape.FocusGravity
import co.mobiwise.materialintro.shape.ShapeType

/**
 * Paints no dimmed mask or focus shape around the target, unlike the library's view; only the info
 * text or custom layout is added.
 */
class MaterialIntroView(context: Context) : FrameLayout(context) {
    var target: View? = null
    var usageId: String = ""
    var delayMillis = 0L
    var dismissOnTouch = false
    var performClick = false
    var listener: MaterialIntroListener? = null

    private val preferences get() = context.getSharedPreferences("material_intro_preferences", Context.MODE_PRIVATE)

    fun show(activity: Activity) {
        if (preferences.getBoolean(usageId, false)) return
        Handler(Looper.getMainLooper()).postDelayed({
            (activity.window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            preferences.edit().putBoolean(usageId, true).apply()
        }, delayMillis)
        setOnClickListener { if (dismissOnTouch) dismiss() }
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        if (performClick) target?.performClick()
        listener?.onUserClicked(usageId)
    }

    class Builder(private val activity: Activity) {
        private val view = MaterialIntroView(activity)
        private var infoText: CharSequence? = null
        private var customView: Int = 0

        /**
         * This and the next five setters ignore their argument, unlike the library, which uses
         * them for the dot, icon, focus, shape and fade-in.
         */
        fun enableDotAnimation(enable: Boolean) = this
        fun enableIcon(enable: Boolean) = this
        fun setFocusGravity(gravity: FocusGravity) = this
        fun setFocusType(focus: Focus) = this
        fun setShape(shape: ShapeType) = this
        fun enableFadeAnimation(enable: Boolean) = this
        fun setDelayMillis(millis: Int) = apply { view.delayMillis = millis.toLong() }
        fun performClick(perform: Boolean) = apply { view.performClick = perform }
        fun dismissOnTouch(dismiss: Boolean) = apply { view.dismissOnTouch = dismiss }
        fun setTarget(target: View) = apply { view.target = target }
        fun setUsageId(id: String) = apply { view.usageId = id }
        fun setInfoText(text: CharSequence) = apply { infoText = text }
        fun setInfoCustomViewRes(layout: Int) = apply { customView = layout }
        fun setListener(listener: MaterialIntroListener) = apply { view.listener = listener }

        /** The intro, not shown yet. */
        fun build(): MaterialIntroView {
            if (customView != 0) {
                LayoutInflater.from(activity).inflate(customView, view, true)
            } else if (infoText != null) {
                view.addView(TextView(activity).apply { text = infoText })
            }
            return view
        }

        fun show(): MaterialIntroView = build().also { it.show(activity) }
    }
}
