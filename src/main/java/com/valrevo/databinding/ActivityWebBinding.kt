/*
 * Binds the web screen's toolbar and WebView, each looked up once by id when inflate builds the
 * binding from the layout.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_web: the title bar and the page. */
class ActivityWebBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: TouchelxToolbar = rootView.findViewById(R.id.toolbar)
    val webView: WebView = rootView.findViewById(R.id.web_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflated without a parent; Java callers use Companion.inflate.
         */
        fun inflate(inflater: LayoutInflater) = ActivityWebBinding(inflater.inflate(R.layout.activity_web, null, false))
    }
}
