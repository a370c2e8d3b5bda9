/*
 * Shows the device settings list and uses ARouter to send each entry to its page, most of them
 * only while the device is connected. The userInfo observer keeps raiseWristEnabled in step with
 * the connection flag, and the guarded click handlers read it before navigating, showing a
 * not-connected toast otherwise. initView wires the clicks and sets which rows are visible from
 * GsonUtils2 and DeviceManager checks, including a firmware version query for the display-time
 * row. Unbinding goes through a confirm dialog, ManageViewModel.removeDevice and an address check,
 * and ends by returning to the main page with switch_device set. The OTA badge and version text
 * are refreshed in onResume.
 */
package com.valrevo.device.moresettings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceMoreSettingsBinding
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.UserViewModel
import com.valrevo.widget.HintDialog
import com.valrevo.widget.PickerIntervalDialog
import util.GsonUtils2
import ext.setOnClick
import ext.setVisible
import ext.showToast

@Route(path = "/device/more/settings/dial/activity")
/**
 * 设置中心（更多设置）Activity。
 *
 * 你可以把它理解成“设置列表”：里面每一项都对应一个设置功能。
 *
 * @important
 * - 这个类不是“纯展示页”，它承担了 **入口路由控制** 的职责。
 * - 大部分入口不只是“点一下就跳”，而是先判断设备是否已连接，未连接时只弹提示。
 */
class MoreSettingsActivity :
    BaseActivity<MoreSettingsViewModel, ActivityDeviceMoreSettingsBinding>() {

    /**
     * 设备是否已连接（未连接时大部分入口只提示，不跳转）。
     */
    private var raiseWristEnabled = false

    /**
     * 观察设备连接状态（决定各入口是否可进入）。
     * 观察加载状态（显示或隐藏加载框）。
     * 最后刷新一次设备信息。
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 页面订阅数据源，数据一变就自动更新 UI。
        obtainViewModel(UserViewModel::class.java)
            .userInfo
            .observe(this) { record ->
                raiseWristEnabled = record.connected
                // When isCameraXSupported is true, each userInfo update hides the raise-wrist
                // entry, which can override the visibility set in initView.
                if (GsonUtils2.isCameraXSupported(this)) {
                    viewBinding.tvRaiseWrist.setVisible(false)
                } else {
                    GsonUtils2.isCameraSupported(this)
                }
            }
        obtainViewModel(ManageViewModel::class.java)
            .loadingState
            .observe(this) { loading ->
                if (loading == true) {
                    // A loadingState of true shows the loading view, while false or null hides it.
                    showLoading(true)
                } else {
                    hideLoading()
                }
            }
        // Runs after both observers are registered, so loading changes caused by the refresh reach
        // the observer above.
        obtainViewModel(ManageViewModel::class.java).refresh()
    }

    /**
     * Every unbind outcome ends here: it opens the main activity with switch_device set to true,
     * then closes this page.
     */
    private fun navigateToMain() {
        // 回到主页面并切换设备：ARouter + withBoolean + navigation + finish。
        ARouter.getInstance()
            .build("/main/activity")
            .withBoolean("switch_device", true)
            .navigation(this)
        // Finishing after navigation keeps this page off the back stack under the main page.
        finish()
    }

    /**
     * 创建页面的 ViewBinding。
     */
    override fun createViewBinding(): ActivityDeviceMoreSettingsBinding =
        ActivityDeviceMoreSettingsBinding.inflate(layoutInflater)

    /**
     * 进入页面设置
     */
    override fun initView() {
        val binding = viewBinding

        // 设置 Toolbar 标题。
        binding.toolbar.setToolbarTitle(R.string.user_more_settings)

        // 返回按钮。
        binding.toolbar.setBackAction { finish() }

        // 设备未连接时只提示，不跳转。
        binding.tvWeather.setOnClick {
            // Every connection-only entry below uses the same guard. raiseWristEnabled is set only
            // by the userInfo observer, so before the first update it is false and the toast
            // shows.
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/device/weather/dial/activity").navigation(it.context)
        }

        binding.tvDisplayTime.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            // The dialog writes the chosen value back through the view model and this page's
            // label.
            openDisplayTimeDialog()
        }

        // Shows the stored display time, or 5 seconds when the view model is null.
        updateDisplayTimeText(viewModel?.displayTime ?: 5)

        binding.tvJallaRio.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/woman_health/activity/v2").navigation(it.context)
        }
        binding.tvZenneTro.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/device_express_card/activity").navigation(it.context)
        }
        binding.tvApplicationCenter.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            viewModel?.loadActivityCenterStyle { config ->
                val newStyle = (config?.supportedList?.size ?: 0) > 1
                if (newStyle) {
                    ARouter.getInstance()
                        .build("/device_activity_center_style/activity")
                        .navigation()
                } else {
                    // A currentStyle of null or 0 falls back to 1, so 3 is passed as 3 and 0
                    // becomes 1.
                    val styleType = config?.currentStyle?.takeIf { it != 0 } ?: 1
                    ARouter.getInstance()
                        .build("/device_activity_center/activity")
                        .withBoolean("from_activity_center_style", false)
                        .withInt("style_type", styleType)
                        .navigation()
                }
            }
        }
        binding.tvNotDisturb.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/device/not/disturb/dial/activity").navigation(it.context)
        }

        binding.llOta.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/device/ota/dial/activity").navigation(it.context)
        }
        binding.tvRaiseWrist.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/device/raisewrist/activity").navigation(it.context)
        }
        // 手腕抬屏是否显示。
        binding.tvRaiseWrist.setVisible(GsonUtils2.isRaiseWristSupported(this))
        binding.tvRemotePicture.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            // If either camera check passes, the user goes to the camerax page with a
            // slide-in-from-right animation. Otherwise the remote picture page opens.
            if (GsonUtils2.isCameraXSupported(this) || GsonUtils2.isCameraSupported(this)) {
                ARouter.getInstance().build("/camerax/activity")
                    .withTransition(R.anim.slide_in_right, 0)
                    .navigation(it.context)
            } else {
                ARouter.getInstance().build("/device/remotepicture/activity").navigation(it.context)
            }
        }
        binding.tvSetLanguage.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/appset/LanguageSetActivity")
                .withString("type", "set_device").navigation(this)
        }
        binding.tvHelp.setOnClick {
            // Help does not need a connection. The web page opens only once loadHelpUrl calls back
            // with a url.
            viewModel?.loadHelpUrl { url ->
                ARouter.getInstance().build("/web/activity")
                    .withString("web_title", getString(R.string.device_help))
                    .withString("web_url", url).navigation(this)
            }
        }
        binding.tvAboutDevice.setOnClick {
            if (!raiseWristEnabled) {
                showToast(R.string.user_toast_not_connected)
                return@setOnClick
            }
            ARouter.getInstance().build("/device/about/activity").navigation(this)
        }
        // Unbind also skips the connection check and always asks for confirmation first.
        binding.tvUnbind.setOnClick {
            showUnbindDialog()
        }

        val deviceManager = DeviceManager.getInstance(this)
        // Camera-capable devices get the turn-over-wrist label. The display-time row shows only
        // when the fetched version string compares greater than "2.2.7", and a null version hides
        // it. The comparison is String.compareTo, character by character, so "2.3.0" passes and
        // "2.2.7" itself does not. Other devices always hide the row and use the raise-wrist
        // label.
        if(GsonUtils2.isCameraSupported(this)){
            binding.tvRaiseWrist.setText(R.string.device_turn_over_wrist)
            // 固件版本高于 2.2.7 时才显示亮屏时长入口
            deviceManager.fetchVersion { version ->
                binding.displayTimeLayout.setVisible(version != null && version.compareTo("2.2.7") > 0)
            }
        }else{
            // 不显示亮屏时长入口
            binding.displayTimeLayout.setVisible(false)
            binding.tvRaiseWrist.setText(R.string.device_raise_wrist)
        }

        // This entry is always hidden. The next two rows follow DeviceManager.isFeatureSupported
        // for ids 9 and 10.
        binding.tvJallaRio.setVisible(false)
        binding.tvZenneTro.setVisible(deviceManager.isFeatureSupported(9))
        binding.tvApplicationCenter.setVisible(deviceManager.isFeatureSupported(10))
    }

    private fun openDisplayTimeDialog() {
        // The choices are in seconds. The current value, defaulting to 5, is preselected.
        val dataList = arrayListOf(5, 10, 15, 20)
        val currentValue = viewModel?.displayTime ?: 5
        PickerIntervalDialog.newInstance()
            .setOnSelectedListener { value ->
                viewModel?.saveDisplayTime(value as Int)
                updateDisplayTimeText(value as Int)
            }
            .setTitle(getString(R.string.display_duration))
            .setSubfix(getString(R.string.second))
            .setRangeList(dataList)
            .setSelected(currentValue)
            .show(supportFragmentManager)
    }

    /**
     * Only the positive button starts the unbind; the negative button just dismisses the dialog.
     */
    private fun showUnbindDialog() {
        HintDialog.newInstance()
            .setMessage(getString(R.string.device_unbind_tips))
            .setOnPositiveClickListener {
                unbindDevice()
            }
            .setOnNegativeClickListener { }
            .show(supportFragmentManager)
    }

    /**
     * 解绑（用户确认后）
     * 1. 地址有效且 isDeviceBound 为 true：返回主页面。
     * 2. 地址有效但 isDeviceBound 为 false：提示去系统蓝牙设置中处理。
     * 3. 地址无效：返回主页面。
     * */
    private fun unbindDevice() {
        // The branch is chosen from the returned address and isDeviceBound alone.
        obtainViewModel(ManageViewModel::class.java).removeDevice { success, address ->
            if (GsonUtils2.isValidAddress(address)) {
                if (obtainViewModel(ManageViewModel::class.java).isDeviceBound(
                        address
                    )
                ) {
                    navigateToMain()
                }else{
                    showUnbindSuccessTips()
                }
            } else {
                navigateToMain()
            }
        }
    }

    private fun showUnbindSuccessTips() {
        HintDialog.newInstance()
            .setMessage(getString(R.string.device_unbind_success_tips))
            .setOnPositiveClickListener {
                // Opens the system Bluetooth settings, then leaves for the main page, so both
                // buttons end in navigateToMain.
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                navigateToMain()
            }
            .setOnNegativeClickListener { navigateToMain() }
            .show(supportFragmentManager)
    }

    private fun updateDisplayTimeText(value: Int) {
        // Appends the localized seconds suffix, so 10 becomes "10" followed by the R.string.second
        // text.
        viewBinding.tvDisplayTimeValue.text = value.toString() + getString(R.string.second)
    }

    /**
     * 更新 OTA 固件版本显示文本
     */
    private fun updateOtaVersion() {
        val version = viewModel?.otaVersion
        // A null or empty version hides the badge and clears the text. Otherwise the badge shows,
        // and version "1.2.3" is displayed as "v1.2.3".
        if (version.isNullOrEmpty()) {
            viewBinding.otaBadge.setVisible(false)
            viewBinding.tvOtaVersion.text = ""
        } else {
            viewBinding.otaBadge.setVisible(true)
            viewBinding.tvOtaVersion.text = String.format("v%s", version)
        }
    }

    /**
     * 生命周期方法。页面可见时回调
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a version changed while another page was on top is shown on
        // return.
        updateOtaVersion()
    }
}
