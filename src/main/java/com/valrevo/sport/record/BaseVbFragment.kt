package com.valrevo.sport.record

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel

/**
 * A fragment over its binding (mBinding) and view model: initData, then the map and observers,
 * then initView; resume and pause are told to onFragmentResume/onFragmentPause.
 */
abstract class BaseVbFragment<VB : ViewBinding, VM : BaseViewModel<out BaseModel>> : BaseFragment<VM, VB>() {
    val mBinding: VB get() = viewBinding

    abstract fun inflateBinding(): VB

    abstract fun initData()

    open fun setUpMapAndObservers(savedInstanceState: Bundle?) {}

    open fun onFragmentResume() {}

    open fun onFragmentPause() {}

    override fun createViewBinding(): VB = inflateBinding()

    override fun initData(savedInstanceState: Bundle?) {
        initData()
        setUpMapAndObservers(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        onFragmentResume()
    }

    override fun onPause() {
        super.onPause()
        onFragmentPause()
    }

    /** The view model the activity holds (shared by its fragments). */
    fun <T : ViewModel> getActivityViewModel(activity: Activity, modelClass: Class<T>): T =
        obtainViewModelFromOwner(activity as ViewModelStoreOwner, modelClass)
}
