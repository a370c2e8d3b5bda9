/*
 * Colours a TextView from a colour resource, resolved against the view's own context.
 */
package viewext

import android.widget.TextView
import androidx.core.content.ContextCompat

object TextViewHelper {
    fun setTextColorRes(textView: TextView, colorRes: Int) = textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
}
