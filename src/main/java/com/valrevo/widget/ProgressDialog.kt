/*
 * Shows a job's progress and how it ended. Each state change stores its value and calls update,
 * which writes to the view only once the view exists, so changes made earlier are applied in
 * onViewCreated. showSuccess and showFailure both set finished, which shows the close button.
 */
package com.valrevo.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.deepblu.deeprio.R
import ext.setVisible

/**
 * A job's progress (0..100) with its title; at the end the job's success, or its failure with a
 * message, and a button that closes it.
 */
class ProgressDialog : DialogFragment() {
    private var progress = 0
    private var title: String? = null
    private var message: String? = null
    private var finished = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_progress, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close it; once the job is finished, only the close
        // button does.
        isCancelable = false
        // Closing with dismissAllowingStateLoss avoids the exception a plain dismiss throws after
        // the state is saved.
        view.findViewById<Button>(R.id.btn_close).setOnClickListener { dismissAllowingStateLoss() }
        update()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        update()
    }

    fun showSuccess(title: String) = finish(title, null)

    fun showFailure(title: String, message: String) = finish(title, message)

    private fun finish(title: String, message: String?) {
        this.title = title
        this.message = message
        finished = true
        update()
    }

    private fun update() {
        // Before the view is created, or after it is destroyed, only the fields change.
        val view = view ?: return
        // The title is written only once set, so the layout's own title shows until then.
        title?.let { view.findViewById<TextView>(R.id.tv_title).text = it }
        view.findViewById<ProgressBar>(R.id.progress_bar).progress = progress
        // Shows the failure message if there is one, otherwise the progress formatted by
        // upload_progress_format. After showSuccess the message is null, so the progress text
        // shows.
        view.findViewById<TextView>(R.id.tv_message).text = message ?: getString(R.string.upload_progress_format, progress)
        view.findViewById<View>(R.id.btn_close).setVisible(finished)
    }

    fun show(manager: FragmentManager) = show(manager, "progress")

    companion object {
        fun newInstance() = ProgressDialog()
    }
}
