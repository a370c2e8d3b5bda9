/*
 * Base fragment that pairs a ViewBinding with a view model found by reflection from its generic
 * arguments, as in the activity base. onCreateView creates the binding and the view model and
 * starts observing loadingEvent against the view's lifecycle. onViewCreated then creates the
 * loading dialog and calls initData and initView. The view model is tied to the fragment's own
 * lifecycle, which lasts longer than the view. It is detached and nulled only in onDestroy.
 */
package com.valrevo.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.inject.common.AppViewModels
import com.valrevo.mvvm.base.widget.LoadingDialog
import mvvm.BaseView
import mvvm.LoadingView
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel<out BaseModel>, VB : ViewBinding> : Fragment(), BaseView<VM, VB>,
    LoadingView {
    lateinit var viewBinding: VB
    var viewModel: VM? = null
    lateinit var loadingDialog: LoadingDialog
    /**
     * The factory takes the fragment's context, so it can only be called while the fragment is
     * attached.
     */
    private fun createViewModelProvider(owner: ViewModelStoreOwner) = ViewModelProvider(owner, AppViewModels.factory(requireContext()))

    private fun getViewModelClass(): Class<VM> {
        var modelClass: Class<VM>? = null
        var currentClass: Class<*>? = javaClass
        // Climbs superclasses until a type argument that is a BaseViewModel subtype is found, and
        // falls back to BaseViewModel otherwise.
        while (modelClass == null && currentClass != null) {
            modelClass = resolveViewModelClass(currentClass)
            currentClass = currentClass.superclass
        }
        return modelClass ?: BaseViewModel::class.java as Class<VM>
    }

    /**
     * 通过反射获取ViewModel类型
     */
    @Suppress("UNCHECKED_CAST")
    private fun resolveViewModelClass(baseClass: Class<*>): Class<VM>? {
        val genericSuperclass = baseClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            for (actualTypeArgument in genericSuperclass.actualTypeArguments) {
                // Raw class arguments match directly and parameterized ones match by their raw
                // type. Type variables fall through to the next superclass.
                when (actualTypeArgument) {
                    is Class<*> -> {
                        if (BaseViewModel::class.java.isAssignableFrom(actualTypeArgument)) {
                            return actualTypeArgument as Class<VM>
                        }
                    }

                    is ParameterizedType -> {
                        val rawType = actualTypeArgument.rawType
                        if (rawType is Class<*> && BaseViewModel::class.java.isAssignableFrom(rawType)) {
                            return rawType as Class<VM>
                        }
                    }
                }
            }
        }
        return null
    }

    private fun initViewModel() {
        viewModel = createViewModel()
        // Added to the fragment's lifecycle rather than the view's, to match the removal in
        // onDestroy.
        viewModel?.run {
            lifecycle.addObserver(this)
            observeLiveData()
        }
    }

    open fun createViewModel(): VM? {
        val modelClass = getViewModelClass()
        return obtainViewModel(modelClass)
    }

    override fun showLoading(show: Boolean) {
        if (!loadingDialog.isShowing) {
            loadingDialog.show(show)
        }
    }

    open fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * With requireActivity() as owner, the fragment gets the view model kept in the activity's
     * store, built with the same factory.
     */
    fun <T : ViewModel> obtainViewModelFromOwner(owner: ViewModelStoreOwner, modelClass: Class<T>): T {
        return createViewModelProvider(owner).get(modelClass)
    }

    fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        return createViewModelProvider(this).get(modelClass)
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    fun observeLiveData() {
        // Bound to viewLifecycleOwner, so the observer is removed with each view. A recreated view
        // gets a new observer from its own onCreateView pass, and the provider returns the same
        // view model.
        viewModel?.loadingEvent?.observe(viewLifecycleOwner, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    open fun onPreInit() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onPreInit()
        // The binding exists before initViewModel and before the root is returned, because the
        // view hierarchy comes from it.
        viewBinding = createViewBinding()
        initViewModel()
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The loading observer goes with the view, so a dialog still showing goes with it too.
        hideLoading()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.let {
            lifecycle.removeObserver(it)
            viewModel = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is built here, after the loading observer was attached in onCreateView.
        loadingDialog = LoadingDialog(requireContext())
        initData(savedInstanceState)
        initView()
    }

}
