package com.valrevo.device.eventreminder

import androidx.viewbinding.ViewBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel

/**
 * The base Hilt would generate for the @AndroidEntryPoint screen (its fields are injected by
 * mvvm.AppInitializer): view model first, then binding.
 */
abstract class Hilt_EventReminderActivity<VM : BaseViewModel<out BaseModel>, VB : ViewBinding> : BaseActivity<VM, VB>() {
    abstract fun inflateBinding(): VB

    override fun createViewBinding(): VB = inflateBinding()
}
