/*
 * Shows a confirm-or-cancel prompt before a notification-dependent feature is turned off. The
 * constructor's flag picks the music text or the message text, and the caller learns the choice
 * through a Listener set with setListener before show.
 */
package com.valrevo.device.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.deepblu.deeprio.R

/**
 * Asks before turning off what needs notification access: music control (music true) or the
 * watch's message notifications. Confirm and cancel go to the listener.
 */
class DisableNotificationDialog(private val music: Boolean = false) : DialogFragment() {
    private var listener: Listener? = null

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_hint, container, false)
        // The shared hint layout's title is hidden, so only the message shows.
        view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_message)
            .setText(if (music) R.string.music_disable_hints else R.string.message_disable_hints)
        // Both buttons dismiss first and then call the listener; with no listener set, they only
        // close the dialog.
        view.findViewById<TextView>(R.id.btn_positive).setOnClickListener { dismiss(); listener?.onConfirm() }
        view.findViewById<TextView>(R.id.btn_negative).setOnClickListener { dismiss(); listener?.onCancel() }
        return view
    }
}
