package com.valrevo.mvvm.base.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.deepblu.deeprio.R

/**
 * A screen's title bar: a back button on the left, the title in the middle and, when it has a
 * text (tt_rightText), an action on the right.
 */
class TouchelxToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val tvBack = TextView(context).apply {
        id = R.id.toolbar_back
        setText(R.string.toolbar_back)
        setPadding(32, 24, 32, 24)
    }
    private val tvTitle = TextView(context).apply { textSize = 18f }

    var tvToolbarRight: TextView? = TextView(context).apply {
        id = R.id.toolbar_right
        setPadding(32, 24, 32, 24)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TouchelxToolbar)
        tvTitle.text = a.getString(R.styleable.TouchelxToolbar_tt_title)
        val right = a.getString(R.styleable.TouchelxToolbar_tt_rightText)
        a.recycle()
        tvToolbarRight?.text = right
        tvToolbarRight?.visibility = if (right == null) View.GONE else View.VISIBLE
        addView(tvBack, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(tvToolbarRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setBackAction(action: (View) -> Unit) = tvBack.setOnClickListener(action)

    fun setToolbarTitle(@StringRes title: Int) = tvTitle.setText(title)

    fun setRigthAction(action: (View) -> Unit) {
        tvToolbarRight?.setOnClickListener(action)
    }
}
