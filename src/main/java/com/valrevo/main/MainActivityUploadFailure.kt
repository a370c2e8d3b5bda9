/*
 * Switches the given progress dialog to its failure state, with the upload-failure title and
 * message strings read through the activity.
 */
package com.valrevo.main

import com.deepblu.deeprio.R
import com.valrevo.widget.ProgressDialog

internal class MainActivityUploadFailure(val dialog: ProgressDialog, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        dialog.showFailure(activity.getString(R.string.dialog_title_upload_failure), activity.getString(R.string.dialog_message_upload_failure))
    }
}
