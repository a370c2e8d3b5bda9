/*
 * A two-button dialog on the dialog_hint layout. Chained setters store the title, message, button
 * texts and listeners, and onCreateView reads them when the view is made, so set them before
 * showing. An unset title or message hides its row, and the buttons default to confirm and cancel.
 */
package com.valrevo.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.deepblu.deeprio.R

/**
 * A question with a title or message and two buttons; each button closes it, then runs its
 * listener.
 */
class HintDialog : DialogFragment() {
    /**
     * Only null hides the row; an empty string still shows it.
     */
    private var title: String? = null
    private var message: String? = null
    @StringRes
    private var positiveText = R.string.confirm
    @StringRes
    private var negativeText = R.string.cancel
    /**
     * A null listener makes its button only close the dialog.
     */
    private var onPositive: (() -> Unit)? = null
    private var onNegative: (() -> Unit)? = null

    fun setTitle(title: String) = apply { this.title = title }

    fun setMessage(message: String) = apply { this.message = message }

    /**
     * The text defaults to confirm, so a caller can pass just a trailing lambda. Each call
     * replaces both the earlier text and the earlier listener.
     */
    fun setOnPositiveClickListener(@StringRes text: Int = R.string.confirm, listener: () -> Unit) = apply {
        positiveText = text
        onPositive = listener
    }

    fun setOnNegativeClickListener(@StringRes text: Int = R.string.cancel, listener: () -> Unit) = apply {
        negativeText = text
        onNegative = listener
    }

    /**
     * Uses the companion's TAG, so the FragmentManager can find this dialog by that name.
     */
    fun show(manager: FragmentManager) = show(manager, TAG)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_hint, container, false)
        view.findViewById<TextView>(R.id.tv_title).apply {
            text = title
            // Visibility follows the stored value, so setTitle must come before the view is
            // created to be seen.
            visibility = if (title == null) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tv_message).apply {
            text = message
            visibility = if (message == null) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.btn_positive).apply {
            setText(positiveText)
            setOnClickListener { dismiss(); onPositive?.invoke() }
        }
        view.findViewById<TextView>(R.id.btn_negative).apply {
            setText(negativeText)
            setOnClickListener { dismiss(); onNegative?.invoke() }
        }
        return view
    }

    companion object {
        private const val TAG = "HintDialog"

        fun newInstance() = HintDialog()
    }
}
