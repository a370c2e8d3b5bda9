/*
 * Looks each view up by id in the dialog's inflated layout on every call, without caching; the
 * caller picks the view type.
 */
package com.valrevo.mvvm.base.widget.dialog

import android.view.View

/** The views of a BaseDialog's layout. */
class ViewHolder(private val convertView: View) {
    fun <T : View> getView(id: Int): T = convertView.findViewById(id)

    fun setOnClickListener(id: Int, listener: (View) -> Unit) = getView<View>(id).setOnClickListener(listener)
}
