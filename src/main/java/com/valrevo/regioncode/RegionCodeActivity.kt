/*
 * Lets the user pick a region from a searchable list, then either returns it to the caller or
 * applies it as the app's region, depending on regionCodeType. Routing extras are injected in
 * onPreInit. initView builds the current-region header, the adapter and the search box, and
 * initData feeds the view model's region list into the adapter. For types other than 3, selecting
 * a row returns it as the result. For type 3, visitors switch region at once through saveRegion,
 * while other users must confirm, after which the session is cleared and the login screen opens.
 */
package com.valrevo.regioncode

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityCountryCodeBinding
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.regioncode.bean.RegionData
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.regioncode.viewbinder.RegionCodeViewBinder
import com.valrevo.regioncode.viewbinder.RegionGroupViewBinder
import com.valrevo.user.UserViewModel
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import ext.setVisible
import util.PrefKeys
import listener.ItemClickListener
import user.session.UserSession
import util.GsonUtils2

@AndroidEntryPoint
@Route(path = "/region_code/activity")
open class RegionCodeActivity : BaseActivity<RegionCodeViewModel, ActivityCountryCodeBinding>() {

    /**
     * 区号选择类型
     */
    @JvmField
    @Autowired(name = "region_code_type")
    var regionCodeType = 2
    @JvmField
    @Autowired(name = "region_code")
    var regionCode: String? = null
    /**
     * This is the region currently in effect; when it is set, initView shows it in a header above
     * the list.
     */
    @JvmField
    @Autowired(name = "region_item")
    var regionItem: RegionHost? = null

    private val adapter by lazy {
        MultiTypeAdapter()
    }

    override fun createViewBinding(): ActivityCountryCodeBinding {
        return ActivityCountryCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // The header name is Chinese or English according to GsonUtils2.isChinese(). Type 2 shows
        // the dialing code, and every other type shows a selected mark instead.
        if (regionItem != null) {
            viewBinding.rlCurrentCountryCode.setVisible(true)
            val region = if (GsonUtils2.isChinese()) {
                regionItem!!.name
            } else {
                regionItem!!.englishName
            }
            viewBinding.tvCurrentCountry.text = region + getString(R.string.area_set_current_area)
            viewBinding.tvCurrentCountryCode.text = "+${regionItem!!.code}"
            viewBinding.tvCurrentCountryCode.setVisible(2 == regionCodeType)
            viewBinding.ivCurrentCountrySelected.setVisible(2 != regionCodeType)
        } else {
            viewBinding.rlCurrentCountryCode.setVisible(false)
        }

        viewBinding.titleBar.setBackAction {
            finish()
        }
        adapter.register(RegionData::class.java, RegionGroupViewBinder())
        // The adapter items are a mixed list: RegionData entries render as group headers and
        // RegionHost entries as clickable rows. The row binder is told whether this is type 2.
        adapter.register(RegionHost::class.java, RegionCodeViewBinder(2 == regionCodeType).apply {
            setOnItemClickListener(object : ItemClickListener<RegionHost> {
                override fun onItemClick(data: RegionHost) {
                    // 类型3直接切换地区，其他类型返回所选地区
                    if (3 != regionCodeType) {
                        returnResult(data)
                    } else {
                        // Visitors skip the confirmation and take the main-screen refresh path.
                        // Other users get the dialog, because confirming logs them out.
                        if (obtainViewModel(UserViewModel::class.java).isVisitor()) {
                            saveRegion(data, true)
                        } else {
                            showConfirmDialog(data)
                        }
                    }
                }
            })
        })
        viewBinding.rvCountryCode.apply {
            layoutManager = LinearLayoutManager(this@RegionCodeActivity)
            adapter = this@RegionCodeActivity.adapter
        }

        // Results reach the adapter only through the LiveData observer registered in initData.
        viewModel?.loadRegions()

        viewBinding.etSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit passes the whole current text to search; the list changes only when
                // the view model publishes new data.
                viewModel?.search(s.toString())
            }
        })

        viewBinding.rvCountryCode.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll state change, including the start of a drag, hides the soft keyboard
                // so it does not cover the list.
                super.onScrollStateChanged(recyclerView, newState)
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(recyclerView)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reloading lets the view model rebuild the list under the new configuration.
        viewModel?.loadRegions()
    }

    override fun initData(bundle: Bundle?) {
        viewModel?.getRegionList()?.observe(this, Observer {
            updateList(it)
        })
    }

    private fun updateList(regionList: List<Any>) {
        // This replaces the whole list and redraws every row, with no diffing.
        adapter.items = regionList
        adapter.notifyDataSetChanged()
    }

    private fun returnResult(data: RegionHost) {
        // Result code 4 carries both the bare code and the full RegionHost, under the same keys
        // the injector reads.
        setResult(4, Intent().apply {
            putExtra("region_code", data.code)
            putExtra("region_item", data)
        })
        finish()
    }

    private fun showConfirmDialog(data: RegionHost) {
        HintDialog.newInstance()
                .setMessage(getString(R.string.area_set_dialog_message))
                .setOnPositiveClickListener {
                    saveRegion(data, false)
                }
                .show(supportFragmentManager)
    }

    fun saveRegion(model: RegionHost, toMain: Boolean) {
        // A region missing either its code or its name is ignored, and the activity stays open.
        if (TextUtils.isEmpty(model.code) || TextUtils.isEmpty(model.name)) {
            return
        }
        val region = if (TextUtils.isEmpty(model.code)) "1" else model.code
        // The code is written to GsonUtils2 and to preferences under PrefKeys.areaCodeKey(), and
        // the session region is replaced, all before either navigation path runs.
        GsonUtils2.setRegionCode(region!!)
        SPUtils.getInstance().put(PrefKeys.areaCodeKey(), region)
        UserSession.region = model
        if (toMain) {
            obtainViewModel(MainViewModel::class.java).onRegionChanged()
        } else {
            // Signed-in path: disconnect the device, clear the login state, and open the login
            // screen in a new task that clears the old one.
            DeviceManager.getInstance(this).disconnect()
            UserSession.clearLoginState()
            ARouter.getInstance().build("/login/loginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
        // Both paths close this screen afterwards.
        finish()
    }

    override fun onPreInit() {
        // Injection runs before super.onPreInit, so the fields hold the intent's values before the
        // base class continues its setup.
        ARouter.getInstance().inject(this)
        super.onPreInit()
    }
}
