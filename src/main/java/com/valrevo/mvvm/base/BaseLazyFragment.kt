package com.valrevo.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * lazyLoad runs at most once per created view, and only when the view exists and the fragment is
 * visible.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<out BaseModel>, VB : ViewBinding> : BaseFragment<VM, VB>() {

    private var isVisibleToUser = false
    private var isLoadPending = false
    var isViewCreated = false
        private set

    open fun onInvisible() {
        isVisibleToUser = false
    }

    open fun onVisible() {
        isVisibleToUser = true
        tryLoadData()
    }

    fun tryLoadData() {
        if (isLoadPending && isViewCreated && isVisibleToUser) {
            // Cleared before lazyLoad so later visibility changes don't load again.
            isLoadPending = false
            lazyLoad()
        }
    }

    /**
     * fragment show hide listener
     *
     * hidden true 表示隐藏  false 显示
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onVisible()
        }
    }

    /**
     * Fragment 是否对用户可见，在这里主要是处理懒加载Fragment加载的时机
     *
     * @param isVisibleToUser true: Fragment 显示; false: Fragment 隐藏
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onVisible()
        } else {
            onInvisible()
        }
    }

    /**
     * 开始加载其他耗时操作
     */
    abstract fun lazyLoad()

    /**
     * page no show
     */
    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    override fun onResume() {
        super.onResume()
        // A page hidden (show/hide) or off-screen in a pager (visible hint false) stays invisible.
        if (!isHidden && userVisibleHint) onVisible()
    }

    /**
     * 懒加载 Fragment的时候用到
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pending is set before super.onViewCreated, but isViewCreated only after it. So lazyLoad
        // can't run during initData or initView and first fires on the next onResume or visible
        // change.
        isLoadPending = true
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
    }
}
