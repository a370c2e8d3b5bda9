package com.valrevo.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * A pull-to-refresh header that shows nothing of its own: the state screen shows the sync in its
 * toolbar instead.
 */
class NoneFalsifyHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshHeader
