/*
 * A dialog that cannot be cancelled, holding only a progress spinner on a transparent window.
 * show(Boolean) lets an observed loading flag drive it directly.
 */
package com.valrevo.mvvm.base.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * A spinner over the screen while a request runs.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(show: Boolean) {
        if (show) show() else dismiss()
    }
}
