package ext

import android.view.View

/** Enabled at full opacity, or disabled and faded. */
fun View.setEnabledAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.4f
}
