/*
 * Exposes the toolbar and an app-rows container of activity_device_message_remind. Both are found
 * once by findViewById in the property initializers.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_device_message_remind: the apps, one row each. */
class ActivityDeviceMessageRemindBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    /**
     * The binding only exposes this container. Any rows inside it come from code outside this
     * class.
     */
    val llApps: LinearLayout = rootView.findViewById(R.id.ll_apps)

    override fun getRoot() = rootView

    companion object {
        /**
         * Null parent, so the root comes back unattached.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityDeviceMessageRemindBinding(inflater.inflate(R.layout.activity_device_message_remind, null, false))
    }
}
