/*
 * Builds a two-button prompt on the shared dialog_hint layout, with the title hidden and a message
 * built from bt_connect_hint and btName. The chained setters only store values that onCreateView
 * reads, so call them before the dialog is shown. Without a custom text, the buttons read
 * bt_connect_ok and bt_connect_cancel.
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
 * Tells the user to pair the watch's call link (btName) in the phone's Bluetooth settings; each
 * button closes it, then runs its listener.
 */
class BtConnectHintDialog : DialogFragment() {
    private var btName = ""
    /**
     * Index 0 belongs to the positive button and index 1 to the negative, matching the order of
     * the ids looped over in onCreateView.
     */
    private val texts = intArrayOf(R.string.bt_connect_ok, R.string.bt_connect_cancel)
    /**
     * A slot left null makes its button only close the dialog.
     */
    private val listeners = arrayOfNulls<() -> Unit>(2)

    fun setBtName(name: String) = apply { btName = name }

    /**
     * Replaces both the button text and the listener, so a second call overrides the first.
     */
    fun setOnPositiveClickListener(@StringRes text: Int, listener: () -> Unit) = apply { texts[0] = text; listeners[0] = listener }

    fun setOnNegativeClickListener(@StringRes text: Int, listener: () -> Unit) = apply { texts[1] = text; listeners[1] = listener }

    /**
     * Shown under a fixed tag, so the FragmentManager can find it by that name.
     */
    fun show(manager: FragmentManager) = show(manager, "BtConnectHintDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_hint, container, false)
        view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_message).text = getString(R.string.bt_connect_hint, btName)
        listOf(R.id.btn_positive, R.id.btn_negative).forEachIndexed { i, id ->
            view.findViewById<TextView>(id).apply {
                setText(texts[i])
                setOnClickListener { dismiss(); listeners[i]?.invoke() }
            }
        }
        return view
    }

    companion object {
        fun newInstance() = BtConnectHintDialog()
    }
}
