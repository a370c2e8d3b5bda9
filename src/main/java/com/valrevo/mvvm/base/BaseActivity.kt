/*
 * Base activity that pairs a ViewBinding layout with a view model whose class it reads by
 * reflection from the subclass's generic arguments. onCreate runs a fixed order: status bar setup,
 * then the binding and content view, then the loading dialog, then view model creation, then the
 * subclass's initData and initView. The view model's loadingEvent drives the shared loadingDialog.
 * Its statusEvent reaches statusListener or observeStatus. onDestroy detaches the view model and
 * sets viewModel to null.
 */
package com.valrevo.mvvm.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.inject.common.AppViewModels
import com.blankj.utilcode.util.LanguageUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.gyf.immersionbar.ktx.immersionBar
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.mvvm.base.widget.LoadingDialog
import firebase.AppScope
import firebase.analytics
import log.Logger
import mvvm.BaseView
import mvvm.LoadingView
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel<out BaseModel>, VB : ViewBinding> : AppCompatActivity(), BaseView<VM, VB>,
    LoadingView {
    lateinit var viewBinding: VB
    /**
     * Null until initViewModel runs in onCreate and again after onDestroy, so callers use safe
     * calls.
     */
    var viewModel: VM? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var loadingDialog: LoadingDialog

    /** Gets each status the view model posts (statusEvent). */
    var statusListener: StatusEvent.StatusListener? = null
        set(value) {
            field = value
            // each status goes to one observer: watched only for a screen that listens
            value?.let { listener -> viewModel?.statusEvent?.observe(this) { listener.onStatusChanged(it) } }
        }
    override fun showLoading(show: Boolean) {
        // A show request while the dialog is already up is ignored, so repeated true loading
        // events do not stack.
        if (!loadingDialog.isShowing) {
            loadingDialog.show(show)
        }
    }

    open fun createViewModel() = obtainViewModel(getViewModelClass())

    /**
     * The provider is bound to the owner's ViewModelStore, so asking twice for one class returns
     * the same instance while that store lives.
     */
    fun createViewModelProvider(owner: ViewModelStoreOwner) = ViewModelProvider(owner, AppViewModels.factory(this))

    fun getViewModelClass(): Class<VM> {
        var modelClass: Class<VM>? = null
        var currentClass: Class<*>? = javaClass
        // Climbs the class chain until some level names a view model type. For example, with
        // Detail : Home() and Home : BaseActivity<HomeVM, B>, Detail's superclass has no type
        // arguments, so the next step reads HomeVM from Home's superclass.
        while (modelClass == null && currentClass != null) {
            modelClass = findViewModelClass(currentClass)
            currentClass = currentClass.superclass
        }
        // With no match at any level, BaseViewModel itself is used.
        return modelClass ?: BaseViewModel::class.java as Class<VM>
    }

    /**
     * 通过反射获取ViewModel类型
     */
    @Suppress("UNCHECKED_CAST")
    fun findViewModelClass(baseClass: Class<*>): Class<VM>? {
        // Returns the first type argument, in declaration order, that is a BaseViewModel subtype.
        // A generic view model such as PageVM<Item> matches through its raw class, and type
        // variables are skipped.
        val genericSuperclass = baseClass.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            for (type in genericSuperclass.actualTypeArguments) {
                if (type is Class<*>) {
                    if (BaseViewModel::class.java.isAssignableFrom(type)) {
                        return type as Class<VM>
                    }
                } else if (type is ParameterizedType) {
                    val rawType = type.rawType
                    if (rawType is Class<*>) {
                        if (BaseViewModel::class.java.isAssignableFrom(rawType)) {
                            return rawType as Class<VM>
                        }
                    }
                }
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> obtainViewModel(modelClass: Class<T>) =
        createViewModelProvider(this).get(modelClass)

    fun initViewModel() {
        // The view model is registered for this activity's lifecycle events before observeLiveData
        // reads viewModel.
        viewModel = createViewModel()
        viewModel?.let {
            lifecycle.addObserver(it)
        }
        observeLiveData()
    }

    open fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    fun observeLiveData() {
        viewModel?.loadingEvent?.observe(this, Observer { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
    }

    fun observeStatus(observer: StatusEvent.Observer) {
        viewModel?.statusEvent?.observe(this, observer)
    }

    fun setStatusBarColor(@ColorRes colorRes: Int) = this.immersionBar {
        statusBarColor(colorRes)
    }

    open fun isStatusBarDarkFont() = false

    open fun isCustomStatusBar() = false

    open fun onPreInit() {}

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.logInfo("current Activity is ${getContext().javaClass.simpleName}")
        // onPreInit runs before the binding, the dialog and the view model exist.
        onPreInit()
        immersionBar {
            fitsSystemWindows(!isCustomStatusBar())
            if (!isCustomStatusBar()) {
                setStatusBarColor(R.color.status_bar_color)
                autoStatusBarDarkModeEnable(true)
            } else {
                statusBarDarkFont(isStatusBarDarkFont())
            }
        }
        firebaseAnalytics = AppScope.analytics
        viewBinding = createViewBinding()
        setContentView(viewBinding.root)
        // The dialog is created before initViewModel, so the loading observer never finds
        // loadingDialog uninitialized.
        loadingDialog = LoadingDialog(this)
        initViewModel()
        initData(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the addObserver call in initViewModel.
        viewModel?.let {
            lifecycle.removeObserver(it)
            viewModel = null
        }
        hideLoading()
    }

    fun getContext(): Context = this
}
