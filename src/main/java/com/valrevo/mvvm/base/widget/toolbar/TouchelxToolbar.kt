package com.valrevo.mvvm.base.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.deepblu.deeprio.R
import ext.setOnClick
import ext.setVisible

/**
 * The screens' title bar: a back button, the title (android:title) and an action at the right
 * (its label android:text), shown once a screen sets it.
 */
class TouchelxToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val backView: TextView
    private val titleView: TextView
    var tvToolbarRight: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this, true)
        backView = findViewById(R.id.toolbar_back)
        titleView = findViewById(R.id.toolbar_title)
        tvToolbarRight = findViewById(R.id.toolbar_right)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title, android.R.attr.text))
        titleView.text = a.getText(0)
        tvToolbarRight?.text = a.getText(1)
        a.recycle()
    }

    fun setBackAction(action: (View) -> Unit) = backView.setOnClick(action)

    fun setToolbarTitle(@StringRes title: Int) = titleView.setText(title)

    fun setToolbarTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setToolbarRightTitle(@StringRes title: Int) {
        tvToolbarRight?.setText(title)
    }

    /** The action at the right shows this icon (before its label, if any). */
    fun setToolbarRightIcon(@DrawableRes icon: Int) {
        tvToolbarRight?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }

    fun setRigthAction(action: (View) -> Unit) {
        tvToolbarRight?.setVisible(true)
        tvToolbarRight?.setOnClick(action)
    }
}
