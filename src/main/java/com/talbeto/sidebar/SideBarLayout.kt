/*
 * Builds a letter-index sidebar by inflating a layout that holds a SideBarSortView and a tip
 * TextView. It styles both from XML attributes and registers itself as the sort view's listener.
 * Touches on the sort view arrive in onIndexChanged, which shows the touched letter in the tip and
 * forwards it to the listener set through setOnIndexChangedListener. onIndexReset hides the tip
 * when the touch ends. readAttributes must run before addTipsView, because addTipsView copies the
 * colors, sizes and background it read into the child views. The one-argument constructor calls
 * neither, so tipsView and sortView stay null and the callbacks and selectWord do nothing.
 */
package com.talbeto.sidebar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.deepblu.deeprio.R

class SideBarLayout : RelativeLayout, SideBarSortView.OnSortIndexListener {

    private var indexChangedListener: OnIndexChangedListener? = null
    private var tipsLayout: View? = null
    private var tipsView: TextView? = null
    private var sortView: SideBarSortView? = null

    /**
     * Style values filled by readAttributes. They stay 0 or null when attrs is null, and
     * addTipsView then applies those zero values as they are.
     */
    private var selectTextColor = 0
    private var unselectTextColor = 0
    private var selectTextSize = 0f
    private var unselectTextSize = 0f
    private var wordTextColor = 0
    private var wordTextSize = 0f
    private var wordBackground: Drawable? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        addTipsView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
        addTipsView()
    }

    /**
     * 当侧边栏触摸点发生变化时回调
     */
    override fun onIndexChanged(index: String?) {
        // The tip becomes visible on every index change and stays visible until onIndexReset hides
        // it.
        if (tipsView != null) {
            tipsView!!.visibility = VISIBLE
            tipsView!!.text = index
        }
        if (indexChangedListener != null) {
            indexChangedListener!!.onIndexChanged(index)
        }
    }

    /**
     * 当侧边栏重置时回调
     */
    override fun onIndexReset() {
        // Only hides the tip; the external listener gets no reset notification.
        if (tipsView != null) {
            tipsView!!.visibility = GONE
        }
    }

    /**
     * 根据索引选中
     */
    fun selectWord(word: String) {
        // Does nothing until setOnIndexChangedListener has supplied a listener. Selecting only moves
        // the highlight and does not fire onIndexChanged.
        if (indexChangedListener != null) {
            if (sortView != null) {
                sortView!!.selectIndex(word)
            }
        }
    }


    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // Every attribute below falls back to its default when absent. The dp and sp defaults
            // are converted to pixels to match what getDimension returns.
            val attribute = context.obtainStyledAttributes(attrs, R.styleable.SideBarView)
            // 字体正常颜色
            unselectTextColor = attribute.getColor(
                R.styleable.SideBarView_sidebarUnSelectTextColor,
                Color.parseColor("#1ABDE6")
            )
            // 字体选中颜色
            selectTextColor = attribute.getColor(
                R.styleable.SideBarView_sidebarSelectTextColor,
                Color.parseColor("#2E56D7")
            )
            // 字体选中大小
            selectTextSize = attribute.getDimension(
                R.styleable.SideBarView_sidebarSelectTextSize,
                DensityHelper.dpToPx(context, 12f).toFloat()
            )
            // 字体正常大小
            unselectTextSize = attribute.getDimension(
                R.styleable.SideBarView_sidebarUnSelectTextSize,
                DensityHelper.dpToPx(context, 10f).toFloat()
            )
            // 提示框的文字大小
            wordTextSize = attribute.getDimension(
                R.styleable.SideBarView_sidebarWordTextSize,
                DensityHelper.spToPx(context, 45f).toFloat()
            )
            // 提示框的文字颜色
            wordTextColor = attribute.getColor(
                R.styleable.SideBarView_sidebarWordTextColor,
                Color.parseColor("#FFFFFF")
            )
            // Falls back to the bundled hint background when the attribute is not set.
            wordBackground = attribute.getDrawable(R.styleable.SideBarView_sidebarWordBackground)
            if (wordBackground == null) {
                // 默认
                wordBackground = context.resources.getDrawable(R.drawable.sort_text_view_hint_bg)
            }

            // Returns the TypedArray for reuse, so no value may be read from attribute after this
            // line.
            attribute.recycle()
        }
    }

    /**
     * 添加提示框在界面上
     */
    private fun addTipsView() {
        // With a null parent the attachToRoot argument has no effect and the inflated root gets no
        // parent layout params; the root is attached later by addView.
        tipsLayout = LayoutInflater.from(context).inflate(R.layout.view_sidebar_layout, null, true)
        tipsView = tipsLayout?.findViewById<TextView>(R.id.tvTips)
        sortView = tipsLayout?.findViewById<SideBarSortView>(R.id.sortView)
        // The inflated layout must contain R.id.sortView as a SideBarSortView; otherwise this
        // assertion throws during construction.
        sortView!!.setIndexChangedListener(this)
        // 初始化字母未选中的文字颜色
        sortView!!.setTextColor(unselectTextColor)
        // 初始化字母未选中的文字大小
        sortView!!.setTextSize(unselectTextSize)
        // 初始化字母选中的文字颜色
        sortView!!.setTextColorChoose(selectTextColor)
        // 初始化字母选中的文字大小
        sortView!!.setTextSizeChoose(selectTextSize)
        // 执行重画
        sortView!!.invalidate()
        tipsView!!.setTextColor(wordTextColor)
        // wordTextSize is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        tipsView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, wordTextSize)
        tipsView!!.background = wordBackground
        addView(tipsLayout)
    }

    companion object DensityHelper {
        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at
         * density 2.75 gives 27.5 + 0.5, which is 28 px.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val density: Float = context.resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }

        fun spToPx(context: Context, sp: Float): Int {
            // Uses scaledDensity, so the result follows the user's font-size setting as well as
            // screen density.
            val scaledDensity: Float = context.resources.displayMetrics.scaledDensity
            return (sp * scaledDensity + 0.5f).toInt()
        }
    }

    /**
     * Passing null turns selectWord into a no-op and stops forwarding of index changes.
     */
    fun setOnIndexChangedListener(listener: OnIndexChangedListener?) {
        indexChangedListener = listener
    }

    interface OnIndexChangedListener {
        fun onIndexChanged(index: String?)
    }

}
