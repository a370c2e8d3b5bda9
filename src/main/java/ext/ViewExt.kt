package ext

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A click listener that ignores a second tap within half a second. */
fun View.setOnClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(it)
        }
    }
}

/** Shown, or gone. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun ImageView.loadImage(url: String?, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}

/** Shown (the default), or gone. */
fun View.visible(show: Boolean = true) = setVisible(show)

fun View.gone() = setVisible(false)

/** Hidden but keeping its place, or shown. */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Marks a field whose input is wrong: the cursor goes to it for the user to correct it. */
fun EditText.showError() {
    requestFocus()
    setSelection(text.length)
}
