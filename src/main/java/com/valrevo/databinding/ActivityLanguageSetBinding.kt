/*
 * Provides two bindings for the language screen. The screen binding finds its title bar and list
 * once when built and wraps reload_layout in a LayoutReloadBinding. The row binding inflates into
 * a caller-given parent, and its layout root is itself the text view.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_language_set: the title bar (save), the languages and the reload view. */
class ActivityLanguageSetBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    val reloadLayout = LayoutReloadBinding.bind(rootView.findViewById(R.id.reload_layout))

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityLanguageSetBinding(inflater.inflate(R.layout.activity_language_set, null, false))
    }
}

/** Binding for activity_language_set_list_item: one language. */
class ActivityLanguageSetListItemBinding private constructor(val text: TextView) : ViewBinding {
    override fun getRoot() = text

    companion object {
        /**
         * The result is cast to TextView. With attach true the inflater returns parent, and a
         * ViewGroup can never pass that cast, so attach must be false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) = ActivityLanguageSetListItemBinding(
            inflater.inflate(R.layout.activity_language_set_list_item, parent, attach) as TextView
        )
    }
}
