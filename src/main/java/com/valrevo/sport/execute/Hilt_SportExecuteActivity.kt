package com.valrevo.sport.execute

import android.os.Bundle
import androidx.core.view.WindowCompat
import com.valrevo.databinding.ActivitySportExecuteBinding
import com.valrevo.mvvm.base.BaseActivity

/**
 * The base Hilt would generate for the workout screen: its arguments first, then the view model's
 * observers, then the views.
 */
abstract class Hilt_SportExecuteActivity : BaseActivity<SportExecuteViewModel, ActivitySportExecuteBinding>() {
    open fun injectArguments() {}

    /** Draws behind the system bars when true. */
    open fun enableEdgeToEdge(): Boolean = false

    abstract fun inflateBinding(): ActivitySportExecuteBinding

    abstract fun observeViewModel(savedInstanceState: Bundle?)

    override fun createViewBinding() = inflateBinding()

    override fun initData(savedInstanceState: Bundle?) {
        if (enableEdgeToEdge()) WindowCompat.setDecorFitsSystemWindows(window, false)
        injectArguments()
        observeViewModel(savedInstanceState)
    }
}
