package helper

import android.view.View

/** Points the user at a field that needs filling in. */
object FieldErrorHelper {
    fun showMsg(view: View) {
        view.requestFocus()
    }
}
