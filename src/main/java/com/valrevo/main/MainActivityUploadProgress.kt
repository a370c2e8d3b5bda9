/*
 * Passes each progress value it receives, unchanged, to the given dialog's setProgress.
 */
package com.valrevo.main

import com.valrevo.widget.ProgressDialog

internal class MainActivityUploadProgress(val dialog: ProgressDialog) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        dialog.setProgress(progress)
    }
}
