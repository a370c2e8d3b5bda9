/*
 * Lets the user pick a language for the app or for the device, as chosen by settingType. ARouter
 * fills settingType in onPreInit, and initView and loadLanguages need it set before they read it.
 * The view model's language list is rebuilt into the shared languages list with an "auto" entry
 * first, and the current code is marked before the adapter refreshes. Row taps move a single
 * selection. The toolbar's right action saves the selected code, syncs the device where needed,
 * and closes the screen.
 */
package com.valrevo.appset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.appset.enty.LanguageEntity
import com.valrevo.databinding.ActivityLanguageSetBinding
import com.valrevo.databinding.ActivityLanguageSetListItemBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import javax.inject.Inject
import ext.setOnClick
import ext.setVisible
import app.device.api.LanguageHelper
import listener.ItemClickListener
import locale.AppLanguageManager
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/appset/LanguageSetActivity")
class LanguageSetActivity : BaseActivity<LanguageSetViewModel, ActivityLanguageSetBinding>() {

    @Autowired(name = "type")
    @JvmField
    var settingType: String? = null

    private lateinit var adapter: MultiTypeAdapter

    @Inject
    @JvmField
    var deviceStateModel: DeviceStateModel? = null

    /**
     * This list is shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private val languages = ArrayList<LanguageEntity>()

    override fun initData(savedInstanceState: Bundle?) {
        observeViewModel()
        loadLanguages()
    }

    override fun onPreInit() {
        ARouter.getInstance().inject(this)
    }

    private fun loadLanguages() {
        // Only "set_device" loads device languages; any other value, null included, loads app
        // languages.
        if (settingType == "set_device") {
            viewModel?.loadDeviceLanguages()
        } else {
            viewModel?.loadAppLanguages()
        }
    }

    private fun observeViewModel() {
        // 观察语言列表变化
        viewModel?.languageData?.observe(this) { languageList ->
            languages.clear()
            // Only "set_app" gets the language_auto label. Any other value, including null, gets
            // language_auto_app, so the label and the loaded list are keyed on different checks.
            if (settingType == "set_app") {
                languages.add(LanguageEntity("auto", getString(R.string.language_auto)))
            } else {
                languages.add(LanguageEntity("auto", getString(R.string.language_auto_app)))
            }
            languageList?.let { languages.addAll(it) }

            // If the current code is "auto", the prepended entry is marked. If nothing matches, no
            // entry is selected and the right action saves nothing.
            selectLanguage(currentLanguageCode)

            adapter.notifyDataSetChanged()
        }

        viewModel?.showReload?.observe(this) {
            viewBinding.reloadLayout.root.setVisible(it)
        }
    }

    /**
     * The value is recomputed on every read, and the device branch throws if deviceStateModel was
     * not injected.
     */
    private val currentLanguageCode: String
        get() {
            return if (settingType == "set_device") {
                LanguageHelper.getLanguageCode(deviceStateModel!!.deviceId)
            } else {
                AppLanguageManager.getAppLanguage()
            }
        }

    private fun clearSelection() {
        languages.forEach { it.selected = false }
    }

    private fun saveLanguage(value: String) {
        if (settingType == "set_device") {
            LanguageHelper.setLanguageCode(deviceStateModel!!.deviceId, value)
            DeviceManager.getInstance(this).syncLanguage()
            finish()
        } else {
            AppLanguageManager.saveAppLanguage(value)
            // The app branch also dereferences deviceStateModel, so it needs injection too. The
            // device is resynced only when it is connected and its stored language is the auto
            // setting.
            if (deviceStateModel!!.isConnected() && LanguageHelper.isAutoLanguage(deviceStateModel!!.deviceId)) {
                DeviceManager.getInstance(this).syncLanguage()
            }
            AppLanguageManager.applyLanguage(value)
            ARouter.getInstance().build("/main/activity").navigation(this)
            finish()
        }
    }

    private fun selectLanguage(code: String) {
        // Only the first entry with a matching code is marked; the other entries keep their flags.
        languages.firstOrNull { it.langCode == code }?.selected = true
    }

    override fun initView() {
        // 设置工具栏标题
        if (settingType == "set_device") {
            viewBinding.toolbar.setToolbarTitle(R.string.device_set_language)
        } else {
            viewBinding.toolbar.setToolbarTitle(R.string.app_set_language)
        }
        // 设置返回按钮点击事件
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setRigthAction {
            // Saves the first selected entry; with none selected, the action does nothing.
            languages.find { language -> language.selected }?.let {
                saveLanguage(it.langCode)
            }
        }

        viewBinding.toolbar.tvToolbarRight?.apply {
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            // The margin is set only for FrameLayout parameters; otherwise the same parameters are
            // reassigned unchanged.
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_24)
            }
            setLayoutParams(layoutParams)
        }

        // 设置RecyclerView的布局管理器
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        // adapter is lateinit, so it must be assigned before the languageData observer first runs,
        // or that observer throws.
        adapter = MultiTypeAdapter(languages)
        viewBinding.recyclerView.adapter = adapter

        val binder = LanguageViewDelegate()
        binder.setOnItemClickListener(object : ItemClickListener<LanguageEntity> {
            override fun onItemClick(model: LanguageEntity) {
                // Clearing first keeps at most one entry selected. For example, tapping the third
                // row after the first leaves only the third marked.
                clearSelection()
                model.selected = true
                adapter.notifyDataSetChanged()
            }
        })
        adapter.register(LanguageEntity::class.java, binder)

        // Retries through the same settingType branch as the first load.
        viewBinding.reloadLayout.btnReload.setOnClick {
            loadLanguages() // 调用加载语言列表的方法
        }
    }

    /**
     * Nested, not inner, so rows hold no activity reference; taps reach the activity through
     * mItemClickListener.
     */
    class LanguageViewDelegate : BaseItemViewBinder<LanguageEntity, LanguageViewDelegate.ViewHolder>() {

        class ViewHolder(
            private val viewBinding: ActivityLanguageSetListItemBinding,
            itemClickListener: ItemClickListener<LanguageEntity>?
        ) : BaseItemViewBinder.BaseViewHolder<LanguageEntity>(viewBinding.root, itemClickListener) {

            override fun bindData(model: LanguageEntity) {
                viewBinding.text.setText(model.langName)
                // The chosen row is shown through the view's selected state, redrawn from the
                // entity flag on each refresh.
                viewBinding.text.isSelected = model.selected
            }

        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val view = ActivityLanguageSetListItemBinding.inflate(inflater, parent, false)
            return ViewHolder(view, mItemClickListener)
        }
    }

    override fun createViewBinding(): ActivityLanguageSetBinding {
        return ActivityLanguageSetBinding.inflate(layoutInflater)
    }

    companion object
}
