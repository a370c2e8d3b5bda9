/*
 * Binds the top-contacts screen: a toolbar, the list, a count label and an included empty-state
 * block wrapped by LayoutNoContactsDataBinding. The outer binding finds the include's root by id
 * and passes it to that class, whose tvAddContacts lookup then searches only inside the include.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_top_contacts: the watch's top contacts, their count and the empty view. */
class ActivityTopContactsBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbarTake: TouchelxToolbar = rootView.findViewById(R.id.toolbar_take)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    val showCountTxt: TextView = rootView.findViewById(R.id.show_count_txt)
    val layoutNoContactsData = LayoutNoContactsDataBinding(rootView.findViewById(R.id.layout_no_contacts_data))

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityTopContactsBinding(inflater.inflate(R.layout.activity_top_contacts, null, false))
    }
}

/** Binding for layout_no_contacts_data (included as layout_no_contacts_data): no contacts yet, and add. */
class LayoutNoContactsDataBinding(private val rootView: View) : ViewBinding {
    /**
     * The constructor is public, unlike the outer binding's, so any included root can be wrapped
     * directly.
     */
    val tvAddContacts: TextView = rootView.findViewById(R.id.tv_add_contacts)

    override fun getRoot() = rootView
}
