/*
 * Shows the user page: login name and avatar, device connection and battery text, a horizontal
 * dial list, and the call-remind and music switches, all fed by LiveData that initData observes on
 * the viewModel. initView registers two activity-result launchers and wires clicks that open
 * ARouter paths. The isConnected field is set only by updateBatteryStatus, and most device-feature
 * entries show a toast instead of navigating while it is false. Call remind runs from a switch
 * press through setCallRemind, a permission dialog, permissionLauncher and onPermissionResult,
 * ending in performCallRemind. Music runs from handleMusicSwitch through a notification-access
 * check or a dialog, ending in setMusicSwitch, which persists the flag under MUSIC_SWITCH_KEY.
 */
package com.valrevo.user

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.valrevo.databinding.FragmentUserBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.DeviceViewModel
import com.valrevo.device.NotificationMonitorService
import com.valrevo.device.bean.Dial
import com.valrevo.device.message.DisableNotificationDialog
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.BaseLazyFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.device.api.DeviceRecord
import helper.DialogHelper
import helper.SettingsHelper
import util.PrefKeys
import util.PermissionConfig
import ext.hasPermissions
import ext.showToast
import ext.setOnClick
import listener.ItemClickListener
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 用户页的 ViewBinding + ViewModel 组装类。
 *
 * 作用：将登录数据、设备数据和通知事件绑定到界面。
 */
@AndroidEntryPoint
class UserFragment : BaseLazyFragment<UserViewModel, FragmentUserBinding>() {
    /**
     * MUSIC_SWITCH_KEY is the SPUtils key read in initView and written in setMusicSwitch. The two
     * tags name dialog fragments in childFragmentManager, so onVisible can find them again after
     * the fragment is recreated.
     */
    companion object {
        private const val TYPE_DIAL = 0
        private const val MUSIC_SWITCH_KEY = "music_switch"
        private const val TAG_ENABLE_NOTIFICATION = "dialog_enable_notification"
        private const val TAG_DISABLE_NOTIFICATION = "dialog_disable_notification"
    }

    /**
     * Injected and nullable, so every use goes through a safe call, and a null model counts as not
     * connected.
     */
    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null

    /**
     * Inflated from the stub the first time the add-device layout is needed and kept afterwards;
     * it stays null until then.
     */
    private var addDeviceView: ViewGroup? = null

    /**
     * Assigned in initDialView, which initView calls; onDialListChanged needs it to be assigned
     * already.
     */
    private lateinit var dialAdapter: MultiTypeAdapter

    /**
     * False until the first battery emission, so feature entries show the not-connected toast
     * until then.
     */
    private var isConnected: Boolean = false
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
        private set
    private var notificationSettingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Last requested lock state; setDragEnabled uses it to skip repeated calls with the same
     * value.
     */
    private var dragEnabled: Boolean = false
    /**
     * Backing list handed to dialAdapter and changed in place, so the adapter shows changes only
     * after notifyDataSetChanged.
     */
    private val dialItems = ArrayList<Any>()

    /**
     * One instance, used both when showing the disable dialog and when re-attaching it in
     * onVisible.
     */
    private val disableNotificationListener = DisableNotificationListener()

    /**
     * Inner class so it can reach viewBinding and setMusicSwitch. The user's press has already
     * unchecked the switch, so cancel re-checks it, and confirm persists false and clears device
     * state.
     */
    private inner class DisableNotificationListener : DisableNotificationDialog.Listener {
        override fun onConfirm() {
            setMusicSwitch(false)
        }

        override fun onCancel() {
            viewBinding.musicSwitch.isChecked = true
        }
    }

    /** 页面可见时刷新数据，并为已存在的通知对话框重新绑定回调。 */
    override fun onVisible() {
        // MainViewModel is taken from the activity, so this refresh is shared with other pages of
        // the same activity.
        super.onVisible()
        if (isConnected) {
            obtainViewModelFromOwner(requireActivity(), MainViewModel::class.java).refresh()
        }
        // Same tag and callbacks as showEnableNotificationHintDialog, so a hint dialog that
        // survived recreation behaves like a freshly shown one.
        DialogHelper.restoreHintDialog(
            this,
            { viewBinding.musicSwitch.isChecked = false },
            { openNotificationSettings() },
            childFragmentManager,
            TAG_ENABLE_NOTIFICATION
        )
        // Finds the disable dialog only while it is still attached; the type check also skips
        // null.
        val disableFragment = childFragmentManager.findFragmentByTag(TAG_DISABLE_NOTIFICATION)
        if (disableFragment is DisableNotificationDialog) {
            disableFragment.setListener(disableNotificationListener)
        }
    }

    /** 初始化数据：设备已连接时刷新，并监听刷新事件。 */
    override fun lazyLoad() {
        // Refreshes once here only when connected, but each later refreshLiveData emission
        // refreshes regardless of connection.
        if (deviceStateModel?.isConnected() == true) {
            viewModel?.refresh()
        }
        viewModel?.refreshLiveData?.observe(
            this,
            { viewModel?.refresh() }
        )
    }

    /** 绑定 ViewModel 中的数据到界面。 */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.loginResultLiveData?.observe(
            this,
            { login -> bindLoginInfo(login) }
        )
        // The flag is inverted before use: true shows the add-device layout, false shows the
        // device content.
        viewModel?.addDeviceVisibilityLiveData?.observe(
            this,
            { show -> toggleAddDeviceView(!show) }
        )
        viewModel?.batteryLiveData?.observe(
            this,
            { battery -> updateBatteryStatus(battery) }
        )
        viewModel?.dialListLiveData?.observe(
            this,
            { dials -> onDialListChanged(dials) }
        )
        viewModel?.notificationStateLiveData?.observe(
            this,
            { enabled -> onNotificationStateChanged(enabled) }
        )
    }

    /** 初始化页面控件和事件。 */
    override fun initView() {
        // Both launchers are registered here because registerForActivityResult must be called
        // before the fragment is started.
        permissionLauncher = createPermissionLauncher()
        notificationSettingsLauncher = createNotificationSettingsLauncher()
        viewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ -> })
        viewBinding.tvProfile.setOnClick {
            val path = "/user/profile/activity"
            ARouter.getInstance().build(path).navigation(context)
        }
        initDialView()

        viewBinding.settingsButton.setOnClickListener { onSettingsClick(it) }
        viewBinding.ivRefresh.setOnClick {
            obtainViewModelFromOwner(requireActivity(), MainViewModel::class.java).refresh(force = true)
        }

        // isPressed lets only user touches through. Programmatic isChecked changes, from dialogs,
        // permission results or onNotificationStateChanged, also fire this listener but are
        // ignored.
        viewBinding.callRemindSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                setCallRemind(checked)
            }
        }
        viewBinding.musicSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                handleMusicSwitch(checked)
            }
        }
        // Checked only if the stored flag is true and notification listener access is still
        // granted. If access was revoked, the switch shows off but the stored flag is left as it
        // is.
        val switchEnabled = SPUtils.getInstance().getBoolean(MUSIC_SWITCH_KEY)
        viewBinding.musicSwitch.isChecked =
            switchEnabled && SettingsHelper.isNotificationListenerEnabled(requireContext())
        // Every feature entry follows this pattern: a toast while isConnected is false, otherwise
        // an ARouter path.
        viewBinding.tvDrinkingRemind.setOnClick {
            if (!isConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                val path = "/device/drinking/activity"
                ARouter.getInstance().build(path).navigation(context)
            }
        }
        viewBinding.tvSedentaryRemind.setOnClick {
            if (!isConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                val path = "/device/sedentary/activity"
                ARouter.getInstance().build(path).navigation(context)
            }
        }
        viewBinding.tvAlarmRemind.setOnClick {
            if (!isConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                val path = "/device/alarm/activity"
                ARouter.getInstance().build(path).navigation(context)
            }
        }
        viewBinding.tvMessageRemind.setOnClick {
            if (!isConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                val path = "/device/message/remind/activity"
                ARouter.getInstance().build(path).navigation(context)
            }
        }
        // Target settings also receive set_device = true.
        viewBinding.tvTargetRemind.setOnClick {
            if (!isConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                val path = "/device/target/activity"
                ARouter.getInstance().build(path).withBoolean("set_device", true).navigation(context)
            }
        }
        viewBinding.tvHeartRateMonitor.setOnClick {
            if (!isConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                ARouter.getInstance()
                    .build("/device/heartrate/activity")
                    .navigation(context)
            }
        }
        viewBinding.tvSpo2Monitor.setOnClick {
            if (!isConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                ARouter.getInstance()
                    .build("/device/spo2/activity")
                    .navigation(context)
            }
        }
        // Opens without any connection check.
        viewBinding.tvMoreSettings.setOnClick {
            ARouter.getInstance()
                .build("/device/more/settings/dial/activity")
                .navigation(context)
        }
        // The route is chosen by deviceStateModel, not by isConnected. The two can differ, and
        // isConnected is what the manage page receives as its boolean extra. When not connected,
        // the device search page opens with type_id 0.
        viewBinding.tvManageDevice.setOnClick {
            if (deviceStateModel?.isConnected() == true) {
                ARouter.getInstance()
                    .build("/device/ManageDeviceActivity")
                    .withBoolean(PrefKeys.manageDeviceKey(), isConnected)
                    .navigation(context)
            } else {
                val path = "/bind/searchDevice/activity"
                ARouter.getInstance()
                    .build(path)
                    .withInt("type_id", 0)
                    .navigation(context)
            }
        }
        viewBinding.deviceNameText.setText(R.string.user_deive_name)
    }

    /**
     * Replaces the whole list; null leaves it empty.
     */
    private fun onDialListChanged(dials: List<Dial>?) {
        dialItems.clear()
        if (dials != null) {
            dialItems.addAll(dials)
        }
        dialAdapter.notifyDataSetChanged()
    }

    /**
     * The switch needs both the flag and the permissions, but DeviceManager stores the raw flag.
     * For example, enabled = true with permissions missing leaves the switch unchecked while true
     * is still stored.
     */
    private fun onNotificationStateChanged(enabled: Boolean) {
        val switchEnabled = enabled && hasRequiredPermissions()
        viewBinding.callRemindSwitch.isChecked = switchEnabled
        DeviceManager.getInstance(requireContext()).setCallRemind(enabled)
    }

    private fun onSettingsClick(view: View) {
        ARouter.getInstance()
            .build("/appset/AppSetActivity")
            .navigation(context)
    }

    private fun createPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }
    }

    private fun createNotificationSettingsLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onNotificationSettingsResult(result)
        }
    }

    /** 开启来电提醒前先检查权限，缺少权限时弹出说明框再申请。 */
    private fun setCallRemind(enabled: Boolean) {
        // Turning it off goes straight to the device with no permission check. For turning it on
        // without permissions, the dialog's first callback unchecks the switch and the second
        // starts the request that onPermissionResult handles.
        if (!enabled) {
            performCallRemind(enabled)
            return
        }
        val granted = hasRequiredPermissions()
        if (granted) {
            performCallRemind(enabled)
        } else {
            DialogHelper.showCallPermissionDialog(
                requireActivity() as BaseActivity<*, *>,
                { viewBinding.callRemindSwitch.isChecked = false },
                { requestCallRemindPermissions() }
            )
        }
    }

    /** 向设备下发来电提醒开关，成功后保存到本地。 */
    private fun performCallRemind(enabled: Boolean) {
        // Local state is saved only after the device reports success. On failure only a toast is
        // shown, and the switch keeps its pressed state.
        viewModel?.setRemindCall(enabled) { success ->
            if (success) {
                DeviceManager.getInstance(requireContext()).setCallRemind(enabled)
            } else {
                requireContext().showToast(R.string.user_remind_call_set_error_toast)
            }
        }
    }

    /**
     * The result code is not used; onNotificationSettingsResult re-reads the actual access state.
     */
    private fun openNotificationSettings() {
        notificationSettingsLauncher?.launch(
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        )
    }

    /** 保存音乐开关并同步设备状态。 */
    private fun setMusicSwitch(isOpen: Boolean) {
        // The flag is persisted before any device work. When opening, the service rebind and
        // DeviceManager.setMusicSwitch(0) run only if fetchDeviceInfo reports success. Closing
        // only clears device state.
        SPUtils.getInstance().put(MUSIC_SWITCH_KEY, isOpen)
        if (isOpen) {
            obtainViewModel(DeviceViewModel::class.java).fetchDeviceInfo { success ->
                if (success) {
                    NotificationMonitorService.rebindService(requireContext())
                    DeviceManager.getInstance(requireContext()).setMusicSwitch(0)
                }
            }
        } else {
            obtainViewModel(DeviceViewModel::class.java).clearDeviceState()
        }
    }

    /** 开启音乐开关需要通知使用权，关闭时弹出确认框。 */
    private fun handleMusicSwitch(isOpen: Boolean) {
        // Turning off changes nothing until the disable dialog is confirmed.
        if (isOpen) {
            if (SettingsHelper.isNotificationListenerEnabled(requireContext())) {
                setMusicSwitch(isOpen)
            } else {
                showEnableNotificationHintDialog()
            }
        } else {
            showDisableNotificationDialog()
        }
    }

    private fun showEnableNotificationHintDialog() {
        val hintRes = R.string.message_enable_notification_hints
        DialogHelper.showHintDialog(
            this,
            hintRes,
            { viewBinding.musicSwitch.isChecked = false },
            { openNotificationSettings() },
            childFragmentManager,
            TAG_ENABLE_NOTIFICATION
        )
    }

    private fun showDisableNotificationDialog() {
        // Reuses an attached dialog with this tag, otherwise creates one. The listener is set
        // before show so both paths call back here.
        var dialogFragment = childFragmentManager.findFragmentByTag(TAG_DISABLE_NOTIFICATION)
        if (dialogFragment == null) {
            dialogFragment = DisableNotificationDialog(true)
        }
        if (dialogFragment is DisableNotificationDialog) {
            dialogFragment.setListener(disableNotificationListener)
            dialogFragment.show(childFragmentManager, TAG_DISABLE_NOTIFICATION)
        }
    }

    /** 初始化表盘列表和“更多表盘”入口。 */
    fun initDialView() {
        // Passes TYPE_DIAL (0) as the "type" extra.
        viewBinding.tvMoreWatchDial.setOnClick {
            ARouter.getInstance()
                .build("/device/watch/dial/activity")
                .withInt("type", TYPE_DIAL)
                .navigation(context)
        }
        // Turned off so the horizontal list does not pass nested scroll events to the parent.
        viewBinding.dialRecycler.isNestedScrollingEnabled = false
        dialAdapter = MultiTypeAdapter(dialItems)
        viewBinding.dialRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        viewBinding.dialRecycler.adapter = dialAdapter
        // Only Dial has a binder, and onDialListChanged adds only Dial items. Clicks go to
        // DialClickCallback, which does nothing.
        dialAdapter.register(Dial::class.java, MyDialItemViewBinder(DialClickCallback()))
    }

    private fun hasRequiredPermissions(): Boolean {
        // Checks the same permission list that requestCallRemindPermissions asks for.
        return requireContext().hasPermissions(PermissionConfig.callRemindPermissions())
    }

    private fun requestCallRemindPermissions() {
        permissionLauncher?.launch(PermissionConfig.callRemindPermissions())
    }

    /** 全部权限授予后开启来电提醒，否则提示并关闭开关。 */
    private fun onPermissionResult(results: Map<String, Boolean>) {
        // allGranted compares the count of granted entries with the count of requested ones.
        // Example: 3 requested, 2 granted gives 2 != 3, so the toast-and-uncheck branch runs. An
        // empty result map gives 0 == 0 and enables call remind.
        val accepted = LinkedHashMap<String, Boolean>()
        for ((permission, granted) in results) {
            if (granted) {
                accepted[permission] = true
            }
        }
        val allGranted = accepted.size == results.size
        val denied = ArrayList<String>()
        for ((permission, granted) in results) {
            if (!granted) denied.add(permission)
        }
        val deniedList = denied.toMutableList()
        val rationale = ArrayList<String>()
        for (permission in deniedList) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                rationale.add(permission)
            }
        }
        deniedList.removeAll(rationale)
        when {
            allGranted -> performCallRemind(true)
            else -> {
                requireActivity().showToast(R.string.permisssion_denied)
                viewBinding.callRemindSwitch.isChecked = false
            }
        }
    }

    /** 从通知使用权设置页返回后，按授权结果更新音乐开关。 */
    private fun onNotificationSettingsResult(result: ActivityResult) {
        // The ActivityResult is ignored and access is read from the system instead. The switch
        // mirrors that value, so returning without granting unchecks it.
        val enabled = SettingsHelper.isNotificationListenerEnabled(requireContext())
        if (enabled) {
            NotificationMonitorService.rebindService(requireContext())
            setMusicSwitch(true)
        }
        viewBinding.musicSwitch.isChecked = enabled
    }

    /** 根据连接状态和电量显示设备状态文字。 */
    private fun updateBatteryStatus(battery: DeviceRecord) {
        // Connected only when retry equals 2; any other value shows the disconnect text whatever
        // index holds.
        isConnected = battery.retry == 2
        // Traced with a connection: index 150 shows charging, index 80 shows the connected text
        // followed by the formatted 80, and index 0 or below shows the connected text alone.
        val statusText = when {
            isConnected && battery.index > 100 -> getString(R.string.charging)
            isConnected && battery.index > 0 -> {
                getString(R.string.user_format_connected) + ", " + getString(R.string.user_format_connected_charged).format(battery.index)
            }
            isConnected -> getString(R.string.user_format_connected)
            else -> getString(R.string.disconnect)
        }
        viewBinding.statusText.text = statusText
        // Keeps the text before the first underscore. "AB_12" becomes "AB", a name without an
        // underscore stays whole, and a null name sets null text.
        viewBinding.deviceSubtitleText.text = battery.name?.substringBefore("_")
    }

    private fun bindLoginInfo(login: LoginResultDataEnty?) {
        // A null login shows the app name and, since isMan is not true, the female icon.
        viewBinding.nicknameText.text = login?.nickname ?: getString(R.string.app_name)
        if (login?.isMan == true) {
            viewBinding.avatarImage.setImageResource(R.mipmap.user_man_icon)
        } else {
            viewBinding.avatarImage.setImageResource(R.mipmap.user_femal_icon)
        }
    }

    /** 有设备时显示设备内容；否则显示“添加设备”布局并锁定 AppBar 拖动。 */
    private fun toggleAddDeviceView(show: Boolean) {
        // When hiding the add-device layout, the app bar is unlocked.
        if (show) {
            addDeviceView?.visibility = View.GONE
            viewBinding.deviceContent.visibility = View.VISIBLE
            setDragEnabled(false)
        } else {
            // Expanded without animation before locking, so the locked bar stays fully open.
            viewBinding.appBarLayout.setExpanded(true, false)
            // A ViewStub can be inflated only once, so the inflated view is cached and later calls
            // only toggle visibility.
            if (addDeviceView == null) {
                addDeviceView = viewBinding.addDeviceStub.inflate() as ViewGroup?
                addDeviceView?.findViewById<TextView>(R.id.tv_add_device)?.setOnClick {
                    ARouter.getInstance()
                        .build("/bind/searchDevice/activity")
                        .withInt("type_id", 0)
                        .navigation(requireContext())
                }
            }
            addDeviceView?.visibility = View.VISIBLE
            viewBinding.deviceContent.visibility = View.GONE
            setDragEnabled(true)
        }
    }

    /** 设置是否禁止拖动 AppBar；未完成布局时等布局完成后再设置。 */
    private fun setDragEnabled(enabled: Boolean) {
        // Repeated calls with the current state do nothing, so no extra layout listeners pile up.
        if (enabled == dragEnabled) return
        if (enabled) {
            dragEnabled = true
            // Before the first layout the callback is set on the next global layout instead. The
            // listener removes itself so it runs once. If the state flips twice before layout,
            // both listeners run in order and the last one wins.
            if (ViewCompat.isLaidOut(viewBinding.appBarLayout)) {
                setAppBarDragCallback(AppBarDragLockCallback())
            } else {
                viewBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            viewBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setAppBarDragCallback(AppBarDragLockCallbackOnLayout())
                        }
                    }
                )
            }
        } else {
            dragEnabled = false
            if (ViewCompat.isLaidOut(viewBinding.appBarLayout)) {
                setAppBarDragCallback(null)
            } else {
                viewBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            viewBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            setAppBarDragCallback(null)
                        }
                    }
                )
            }
        }
    }

    private fun setAppBarDragCallback(callback: AppBarLayout.Behavior.DragCallback?) {
        // Assumes the app bar sits directly in a CoordinatorLayout. With no behavior attached
        // nothing is set. The cast below throws if the behavior is not an AppBarLayout.Behavior.
        val params = viewBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior ?: return
        behavior as AppBarLayout.Behavior
        behavior.setDragCallback(callback)
    }

    override fun createViewBinding(): FragmentUserBinding {
        return FragmentUserBinding.inflate(layoutInflater)
    }

    /** 固定 AppBar。 */
    class AppBarDragLockCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    /** 固定 AppBar（布局完成后设置）。 */
    class AppBarDragLockCallbackOnLayout : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    /** 表盘点击回调，不做处理。 */
    class DialClickCallback : ItemClickListener<Dial> {
        override fun onItemClick(data: Dial) {
        }
    }
}
