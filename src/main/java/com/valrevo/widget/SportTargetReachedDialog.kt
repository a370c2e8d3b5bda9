/*
 * Shows a one-button notice on dialog_hint. The title and the negative button are hidden, and the
 * message is sport_target_reached filled with targetTime. onCreateView reads the field, so
 * setTargetTime must be called before the view is created.
 */
package com.valrevo.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.deepblu.deeprio.R

/**
 * Tells that the workout reached its time target (minutes); one button closes it.
 */
class SportTargetReachedDialog : DialogFragment() {
    /**
     * 0 until setTargetTime is called, and 0 is then shown in the message.
     */
    private var targetTime = 0

    fun setTargetTime(minutes: Int) = apply { targetTime = minutes }

    fun show(manager: FragmentManager) = show(manager, "SportTargetReachedDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_hint, container, false)
        view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_message).text = getString(R.string.sport_target_reached, targetTime)
        view.findViewById<TextView>(R.id.btn_negative).visibility = View.GONE
        view.findViewById<TextView>(R.id.btn_positive).apply {
            setText(R.string.confirm)
            // The confirm button has no listener of its own; it only closes the dialog.
            setOnClickListener { dismiss() }
        }
        return view
    }

    companion object {
        fun newInstance() = SportTargetReachedDialog()
    }
}
