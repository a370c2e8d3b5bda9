/*
 * Shows the upload-success title on the dialog, then tells the activity's ManageViewModel to sync
 * guest data. The cast throws ClassCastException if getViewModel returns another type.
 */
package com.valrevo.main

import com.deepblu.deeprio.R
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.widget.ProgressDialog

internal class MainActivityUploadSuccess(val dialog: ProgressDialog, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        dialog.showSuccess(activity.getString(R.string.dialog_title_upload_success))
        (activity.getViewModel(ManageViewModel::class.java) as ManageViewModel).syncGuestData()
    }
}
