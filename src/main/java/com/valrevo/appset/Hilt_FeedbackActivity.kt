package com.valrevo.appset

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel

/**
 * FeedbackActivity's base (what Hilt would generate over BaseActivity): the binding comes from
 * inflateBinding, and registerLaunchers runs before the activity is created, as the Activity
 * Result API requires.
 */
abstract class Hilt_FeedbackActivity<VB : ViewBinding, VM : BaseViewModel<out BaseModel>> : BaseActivity<VM, VB>() {
    abstract fun inflateBinding(): VB

    override fun createViewBinding() = inflateBinding()

    open fun registerLaunchers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        registerLaunchers()
        super.onCreate(savedInstanceState)
    }
}
