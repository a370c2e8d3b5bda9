package mvvm

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * What a screen supplies to its base class: its binding, then its data and views.
 */
interface BaseView<VM, VB : ViewBinding> {
    fun createViewBinding(): VB
    fun initData(savedInstanceState: Bundle?)
    fun initView()
}
