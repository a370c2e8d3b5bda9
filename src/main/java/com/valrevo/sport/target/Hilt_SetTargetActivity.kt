package com.valrevo.sport.target

import androidx.viewbinding.ViewBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel

/**
 * The base Hilt would generate for the @AndroidEntryPoint screen (its fields are injected by
 * mvvm.AppInitializer): binding first, then view model.
 */
abstract class Hilt_SetTargetActivity<VB : ViewBinding, VM : BaseViewModel<out BaseModel>> : BaseActivity<VM, VB>() {
    abstract fun inflateBinding(): VB

    override fun createViewBinding(): VB = inflateBinding()
}
