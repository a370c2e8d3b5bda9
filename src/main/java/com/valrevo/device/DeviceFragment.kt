package com.valrevo.device

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ble.BtNameUtil
import ble.DeviceState
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.FragmentDeviceBinding
import com.valrevo.device.bean.Dial
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.device.message.DisableNotificationDialog
import com.valrevo.device.moresettings.MoreSettingsViewModel
import com.valrevo.device.remotepicture.RemotePictureViewModel
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.MyDialItemViewBinder
import com.valrevo.widget.BtConnectHintDialog
import dagger.hilt.android.AndroidEntryPoint
import ext.PermissionGroups
import ext.gone
import ext.hasPermissions
import ext.loadUrl
import ext.onClickNoRepeat
import ext.toast
import ext.visibilityOf
import ext.visible
import helper.DialogHelper
import helper.SettingsHelper
import listener.OnItemClickListener
import javax.inject.Inject

@AndroidEntryPoint
class DeviceFragment : Hilt_DeviceFragment() {

    /**
     * Readable from outside so other code can launch the call-permission request. Only this
     * fragment assigns it.
     */
    var callPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
        private set

    private var smsPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var notificationAccessLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null
    private var syncAnimator: ObjectAnimator? = null
    private lateinit var adapter: MultiTypeAdapter
    private val dialList = ArrayList<Any>()
    /**
     * Updated only in updateDeviceState. Every feature entry checks it before navigating.
     */
    private var isDeviceConnected = false

    override fun observeViewModels(savedInstanceState: Bundle?) {
        viewModel?.loginResultLiveData?.observe(this) {
            hideJallaRio()
        }
        viewModel?.connectedLiveData?.observe(this) { connected ->
            updateConnectedViews(connected)
        }
        viewModel?.deviceStateLiveData?.observe(this) { deviceState ->
            updateDeviceState(deviceState)
        }
        // The list is refilled in place because the adapter was built around this exact dialList
        // instance. A null value simply empties it.
        viewModel?.myDials?.observe(this) {
            dialList.clear()
            if (it != null) {
                dialList.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
        viewModel?.remindCallLiveData?.observe(this) { isEnabled ->
            getViewBinding().scCallRemind.isChecked =
                isEnabled && requireContext().hasPermissions(PermissionGroups.callPermissions())
            DeviceManager.getInstance(requireContext()).setCallRemind(isEnabled)
        }

        val remotePictureViewModel = obtainViewModel(RemotePictureViewModel::class.java)
        remotePictureViewModel.getPictureStateLiveData().observe(this) {
            getViewBinding().scEnable.isChecked = it
        }
        // This observer is tied to the activity's lifecycle, not the fragment's. A null count is
        // treated as 0, so no refresh happens.
        obtainViewModelFrom(requireActivity(), ManageViewModel::class.java).deviceCountLiveData.observe(requireActivity()) {
            if ((it ?: 0L) > 0L) {
                viewModel?.refreshRecommendDials()
            }
        }
        obtainViewModelFrom(requireActivity(), ManageViewModel::class.java).deviceListLiveData.observe(requireActivity()) { list ->
            if (list.isNotEmpty()) {
                // With at least one device, the title shows the device count and opens the device
                // manager when tapped.
                getViewBinding().toolbarTitle.gone()
                getViewBinding().hasDeviceToolbarTitle.visible()
                getViewBinding().hasDeviceToolbarTitle.text =
                    getString(R.string.device_fragment_title_format, list.size)
            } else {
                getViewBinding().toolbarTitle.visible()
                getViewBinding().hasDeviceToolbarTitle.gone()
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Device data is synced only when a device is bound.
        if (deviceStateModel?.hasBoundDevice() == true) {
            obtainViewModelFrom(requireActivity(), MainViewModel::class.java).syncDeviceData()
        }

        // After recreation, a restored dialog has lost its callbacks. The enable hint is rebound
        // through DialogHelper, and the disable dialog gets its listener back by tag.
        DialogHelper.restoreHintDialog(
            this,
            { getViewBinding().scMusic.isChecked = false },
            { openNotificationListenerSettings() },
            childFragmentManager,
            "dialog_enable_notification"
        )
        (childFragmentManager.findFragmentByTag("dialog_disable_notification") as? DisableNotificationDialog)
            ?.setListener(notificationDialogListener)
    }

    override fun onInvisible() {
        if (deviceStateModel?.hasBoundDevice() == true) {
            viewModel?.refreshRecommendDials()
        }
    }

    override fun createViewBinding(): FragmentDeviceBinding =
        FragmentDeviceBinding.inflate(layoutInflater)

    override fun initView() {

        // Activity-result launchers must be registered before the fragment is started, so they are
        // created at the top of initView.
        callPermissionLauncher = createCallPermissionLauncher()
        smsPermissionLauncher = createSmsPermissionLauncher()
        notificationAccessLauncher = createNotificationAccessLauncher()

        initDialView()


        getViewBinding().toolbarRightBtn.onClickNoRepeat {
            navigateToSearchDevice()
        }

        getViewBinding().hasDeviceToolbarTitle.onClickNoRepeat {
            ARouter.getInstance().build("/device/manage/activity")
                .navigation(requireContext())
        }
        getViewBinding().tvBindHelp.onClickNoRepeat {
            obtainViewModel(MoreSettingsViewModel::class.java).getBindHelpUrl { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        getViewBinding().rlAddDevice.onClickNoRepeat {
            navigateToSearchDevice()
        }
        getViewBinding().tvBindBtHelp.onClickNoRepeat {
            viewModel?.checkBtStatus { name -> showBtConnectHintDialog(name) }
        }
        getViewBinding().ivRefresh.onClickNoRepeat {
            obtainViewModelFrom(requireActivity(), MainViewModel::class.java).refreshDevice(true)
        }


        // Setting isChecked from code also fires this listener. The isPressed check limits it to
        // real taps, so observers and dialog cancels that reset the switch never send a
        // call-remind command.
        getViewBinding().scCallRemind.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            if (!isDeviceConnected) {
                requireContext().toast(R.string.user_toast_not_connected)
            } else {
                callRemind(isChecked)
            }
        }
        getViewBinding().tvTopContacts.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device_top_contacts/activity")
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }

        // Same isPressed guard: the switch is reset from code in several places, and without the
        // guard each reset would open the disable dialog or store the preference.
        getViewBinding().scMusic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            setNotificationEnabled(isChecked)
        }
        // On start, the music switch is on only if the stored preference is true and notification
        // listener access is still granted.
        getViewBinding().scMusic.isChecked = SPUtils.getInstance().getBoolean("music_switch") &&
                SettingsHelper.isNotificationListenerEnabled(requireContext())

        getViewBinding().tvDrinkingRemind.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/drinking/activity")
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().tvSedentaryRemind.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/sedentary/activity")
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().tvAlarmRemind.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/alarm/activity")
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }


        getViewBinding().tvMessageRemind.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/message/remind/activity")
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().tvDailyRemind.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device_daily_reminder/activity")
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().tvTargetRemind.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/target/activity")
                    .withBoolean("set_device", true)
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().tvHeartRateMonitor.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/heartrate/activity")
                    .navigation(context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().tvSpo2Monitor.onClickNoRepeat {
        }
        // Only user taps reach the device. updateDeviceState sets this switch from
        // deviceState.spo2Enabled on every state change.
        getViewBinding().scSpo2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            viewModel?.enableSpo2Monitor(isChecked)
        }
        // Only user taps reach the device. updateDeviceState sets this switch from
        // deviceState.pressureEnabled on every state change.
        getViewBinding().scPressure.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            viewModel?.enablePressureMonitor(isChecked)
        }
        getViewBinding().tvMoreSettings.onClickNoRepeat {
            ARouter.getInstance().build("/device/more/settings/dial/activity").navigation(context)
        }
        getViewBinding().tvQuickReply.onClickNoRepeat {
            ARouter.getInstance().build("/device/quick/reply/activity").navigation(requireContext())
        }
        getViewBinding().tvUseGuide.onClickNoRepeat {
            obtainViewModel(MoreSettingsViewModel::class.java).getUseGuideUrl { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        getViewBinding().tvJallaRio.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/woman_health/activity").navigation(it.context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().tvSportType.onClickNoRepeat {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device_motion_mode/activity").navigation(it.context)
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
        getViewBinding().llFindWatch.onClickNoRepeat {
            if (!isDeviceConnected) {
                requireContext().toast(R.string.user_toast_not_connected)
            } else ARouter.getInstance().build("/device_find_watch/activity")
                .withString("url", deviceStateModel?.getDeviceImageUrl())
                .navigation(it.context)
        }
        initCameraControl()
    }

    private fun initCameraControl() {
        // scEnable stays hidden, but its checked state is still set by the remote picture observer
        // and by updateConnectedViews.
        getViewBinding().scEnable.gone()
        getViewBinding().tvCamera.onClickNoRepeat {
            if (isDeviceConnected) {
                // The local camera screen opens if the camera is supported or enabled locally.
                // Otherwise the remote picture screen is used.
                if (SettingsHelper.isLocalCameraSupported(requireContext()) ||
                    SettingsHelper.isLocalCameraEnabled(requireContext())
                ) {
                    ARouter.getInstance().build("/camerax/activity")
                        .withTransition(R.anim.slide_in_right, 0)
                        .navigation(it.context)
                } else {
                    ARouter.getInstance().build("/device/remotepicture/activity")
                        .navigation(it.context)
                }
            } else {
                requireContext().toast(R.string.user_toast_not_connected)
            }
        }
    }

    private fun updateConnectedViews(connected: Boolean) {
        if (connected) {
            getViewBinding().rlAddDevice.gone()
            getViewBinding().llWatchDialNoDevice.gone()
            getViewBinding().rlConnectState.visible()
            getViewBinding().rlWatchDial.visible()
            getViewBinding().toolbarRightBtn.visible()
            getViewBinding().llMoreSettings.visible()
            getViewBinding().llUseGuide.visible()
            hideJallaRio()
            return
        }
        getViewBinding().rlAddDevice.visible()
        getViewBinding().llWatchDialNoDevice.visible()
        getViewBinding().rlConnectState.gone()
        getViewBinding().rlWatchDial.gone()
        getViewBinding().toolbarRightBtn.gone()
        getViewBinding().llMoreSettings.gone()
        getViewBinding().llUseGuide.gone()
        // These resets are made from code, so the isPressed guards keep them from sending
        // commands.
        getViewBinding().scCallRemind.isChecked = false
        getViewBinding().scMusic.isChecked = false
        getViewBinding().scEnable.isChecked = false
    }

    private fun updateDeviceState(deviceState: DeviceState) {
        // Counts as connected only when connectState is 2 and the device is also available. State
        // 2 with isAvailable false falls through to the "connecting" text further down.
        isDeviceConnected = deviceState.connectState == 2 && deviceState.isAvailable
        getViewBinding().tvBindBtHelp.visibilityOf(isDeviceConnected && deviceState.btState in 0..1)

        getViewBinding().tvStatus.text = when {
            // Order matters: a battery value above 100 means charging and must be tested before
            // the plain percentage branch. For example, 101 shows "charging", 57 shows the
            // connected text plus 57, and 0 shows only the connected text.
            isDeviceConnected && deviceState.battery > 100 -> {
                getString(R.string.charging)
            }

            isDeviceConnected && deviceState.battery > 0 -> {
                getString(R.string.user_format_connected) + ", " +
                        String.format(
                            getString(R.string.user_format_connected_charged),
                            deviceState.battery
                        )
            }

            isDeviceConnected -> {
                getString(R.string.user_format_connected)
            }

            deviceState.connectState == 1 -> {
                getString(R.string.connecting)
            }

            deviceState.connectState == 2 -> {
                getString(R.string.connecting)
            }

            deviceState.connectState == 3 -> {
                getString(R.string.disconnecting)
            }

            else -> {
                getString(R.string.disconnect)
            }
        }

        // Keeps the text before the last underscore, so "Watch_A1" becomes "Watch". A name with no
        // underscore is shown whole, and a null name leaves the text empty.
        getViewBinding().tvName.text = deviceState.name?.substringBeforeLast("_")

        // Feature entries are only usable while the device is connected
        mapOf(
            getViewBinding().tvCallRemind to R.mipmap.user_call_remind_icon,
            getViewBinding().scCallRemind to 0,
            getViewBinding().tvMessageRemind to R.mipmap.user_message_remind_icon,
            getViewBinding().tvTopContacts to R.mipmap.user_top_contacts_icon,
            getViewBinding().tvHeartRateMonitor to R.mipmap.user_heart_rate_icon,
            getViewBinding().tvSpo2Monitor to R.mipmap.user_spo2_icon,
            getViewBinding().tvDailyRemind to R.mipmap.daily_reminder_icon,
            getViewBinding().tvCamera to R.mipmap.user_camera_icon,
            getViewBinding().scEnable to 0,
            getViewBinding().tvMusicSwitch to R.mipmap.user_music_switch_icon,
            getViewBinding().scMusic to 0,
            getViewBinding().tvQuickReply to R.mipmap.user_quick_reply_icon,
            getViewBinding().tvJallaRio to R.mipmap.device_set_health,
            getViewBinding().tvSedentaryRemind to R.mipmap.user_sedentary_icon,
            getViewBinding().tvAlarmRemind to R.mipmap.user_alarm_remind_icon,
            getViewBinding().tvTargetRemind to R.mipmap.user_target_icon,
            getViewBinding().tvDrinkingRemind to R.mipmap.user_drinking_remind_icon,
            getViewBinding().tvSportType to R.mipmap.user_sport_icon,
            getViewBinding().tvPressure to R.mipmap.user_pressure_icon,
            getViewBinding().llFindWatch to 0,
            getViewBinding().tvFindWatch to R.mipmap.user_find_watch_icon
        ).forEach { (view, _) ->
            view.isEnabled = isDeviceConnected
        }

        val dialUrl = deviceStateModel?.getDeviceImageUrl()
        if (!dialUrl.isNullOrEmpty()) {
            getViewBinding().ivIcon.loadUrl(dialUrl)
        } else {
            getViewBinding().ivIcon.setImageResource(R.drawable.default_bind_device_list_icon)
        }
        // The refresh icon spins, and cannot be tapped, while the device is neither connected nor
        // in connectState 0. This prevents repeated refreshDevice calls during a connection
        // attempt.
        if (isDeviceConnected || deviceState.connectState == 0) {
            stopSyncAnimation()
            getViewBinding().ivRefresh.isEnabled = true
        } else {
            startSyncAnimation()
            getViewBinding().ivRefresh.isEnabled = false
        }
        val manager = DeviceManager.getInstance(requireContext())
        // llCallRemind is shown only when feature 12 is unsupported, while tvTopContacts is shown
        // only when it is supported. The two are never visible together.
        getViewBinding().llCallRemind.visibilityOf(!manager.isFeatureSupported(12))
        getViewBinding().llQuickReply.visibilityOf(manager.isFeatureSupported(1))
        getViewBinding().spo2Layout.visibilityOf(manager.isFeatureSupported(6))
        getViewBinding().scSpo2.isChecked = deviceState.spo2Enabled
        getViewBinding().pressureMonitorLayout.visibilityOf(manager.isFeatureSupported(5))
        getViewBinding().pressureTipTxt.visibilityOf(manager.isFeatureSupported(5))
        getViewBinding().scPressure.isChecked = deviceState.pressureEnabled
        getViewBinding().llSportMode.visibilityOf(manager.isFeatureSupported(6))
        getViewBinding().tvTopContacts.visibilityOf(manager.isFeatureSupported(12))
        getViewBinding().llFindWatch.visibilityOf(manager.isFeatureSupported(13))
    }

    private fun hideJallaRio() {
        getViewBinding().tvJallaRio.visibilityOf(false)
    }

    private fun startSyncAnimation() {
        // The animator is created once and reused, so only one animator ever targets ivRefresh.
        if (syncAnimator == null) {
            syncAnimator = ObjectAnimator.ofFloat(getViewBinding().ivRefresh, "rotation", 0f, 360f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                // One full turn takes 1500 ms, which is 240 degrees per second at a constant
                // speed.
                duration = 1500L
                interpolator = LinearInterpolator()
            }
        }
        syncAnimator?.start()
    }

    private fun stopSyncAnimation() {
        // end() moves the rotation to its final 360 degrees, which looks the same as 0, so the
        // icon stops upright.
        syncAnimator?.end()
    }

    private fun initDialView() {
        getViewBinding().tvMoreWatchDial.onClickNoRepeat { ARouter.getInstance().build("/device/watch/dial/activity").withInt("type",0).navigation(context) }
        // Nested scrolling is off so this horizontal list does not take part in the parent's
        // nested scrolling.
        getViewBinding().rvDial.isNestedScrollingEnabled = false
        adapter = MultiTypeAdapter(dialList)
        getViewBinding().rvDial.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        getViewBinding().rvDial.adapter = adapter
        adapter.register(Dial::class.java,MyDialItemViewBinder(object : OnItemClickListener<Dial> {
            override fun onItemClick(model: Dial) {
                ARouter.getInstance().build("/device/watch/dial/detail/activity").withInt("source", 0).withParcelable("dial",model).navigation(requireContext())
            }
        }))
    }

    private fun navigateToSearchDevice() {
        ARouter.getInstance().build("/bind/searchDevice/activity")
            .withInt("type_id", 0)
            .navigation(requireContext())
    }


    private fun setNotificationEnabled(isChecked: Boolean) {
        if (isChecked) {
            if (!SettingsHelper.isNotificationListenerEnabled(requireContext())) {
                // Music control needs notification listener access. Without it, a hint is shown,
                // and cancelling it unchecks the switch.
                showEnableNotificationHintDialog()
            } else performMusicSwitch(isChecked)
        } else {
            // Turning music off asks for confirmation first. onCancel in
            // notificationDialogListener turns the switch back on.
            showDisableNotificationDialog()
        }
    }

    private fun showEnableNotificationHintDialog() {
        DialogHelper.showHintDialog(
            this,
            R.string.message_enable_notification_hints,
            {
                getViewBinding().scMusic.isChecked = false
            },
            { openNotificationListenerSettings() },
            childFragmentManager,
            "dialog_enable_notification"
        )
    }

    private val notificationDialogListener = object : DisableNotificationDialog.Listener {
        override fun onConfirm() {
            performMusicSwitch(false)
        }

        override fun onCancel() {
            getViewBinding().scMusic.isChecked = true
        }
    }


    private fun showBtConnectHintDialog(name: String) {
        BtConnectHintDialog.newInstance()
            .setBtName(BtNameUtil.toBtName(name))
            .setOnNegativeClickListener(R.string.bt_connect_cancel) {}
            .setOnPositiveClickListener(R.string.bt_connect_ok) {
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                // NEW_TASK lets the Bluetooth settings screen open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            }
            .show(childFragmentManager)
    }


    private fun showDisableNotificationDialog() {
        // An existing dialog with this tag is reused, and it gets the listener again before being
        // shown.
        val dialog = childFragmentManager.findFragmentByTag("dialog_disable_notification")
            ?: DisableNotificationDialog(true)
        (dialog as? DisableNotificationDialog)?.apply {
            setListener(notificationDialogListener)
            show(childFragmentManager, "dialog_disable_notification")
        }
    }

    private fun callRemind(isChecked: Boolean) {
        // Disabling call remind needs no permissions.
        if (!isChecked) {
            performCallRemind(isChecked)
            return
        }
        if (requireContext().hasPermissions(PermissionGroups.callPermissions())) {
            performCallRemind(isChecked)
            return
        }
        // The host activity must be a BaseActivity, or this cast throws.
        DialogHelper.showCallPermissionDialog(
            requireActivity() as BaseActivity,
            {
                getViewBinding().scCallRemind.isChecked = false
            },
            {
                callPermissionLauncher?.launch(PermissionGroups.callPermissions())
            }
        )
    }

    private fun openNotificationListenerSettings() {
        notificationAccessLauncher?.launch(Intent(
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode from the app settings screen carries no grant information, so permissions
        // are checked again. If they are still missing, the switch is unchecked.
        if (requestCode == RequestCode) {
            if (requireContext().hasPermissions(PermissionGroups.callPermissions())) {
                performCallRemind(isChecked = true)
            } else {
                getViewBinding().scCallRemind.isChecked = false
            }
        }
    }

    private fun performCallRemind(isChecked: Boolean) {
        // DeviceManager is updated only after the device confirms the change. A failure only shows
        // a toast and leaves the switch as it is.
        viewModel?.enableRemindCall(isChecked) { success ->
            if (success) {
                DeviceManager.getInstance(requireContext()).setCallRemind(isChecked)
            } else {
                requireContext().toast(R.string.user_remind_call_set_error_toast)
            }
        }
        // When feature 1 is supported, enabling call remind also asks for SMS permissions. If all
        // are granted, the SMS launcher calls performCallRemind(true) again, and enableRemindCall
        // is sent a second time. Because the permissions are held by then, there is no further
        // prompt.
        if (DeviceManager.getInstance(requireContext()).isFeatureSupported(1) && isChecked) {
            val context = requireContext()
            val permission = PermissionGroups.smsPermissions()
            if (!context.hasPermissions(permission)) smsPermissionLauncher?.launch(permission)
        }
    }

    private fun performMusicSwitch(isChecked: Boolean) {
        // The preference is stored before the device answers. initView reads it back together with
        // listener access.
        SPUtils.getInstance().put("music_switch", isChecked)
        if (isChecked) {
            obtainViewModel(DeviceViewModel::class.java).openMusicControl { success ->
                if (success) {
                    NotificationMonitorService.start(requireContext())
                    DeviceManager.getInstance(requireContext()).setMusicSwitch(0x0)
                }
            }
        } else {
            obtainViewModel(DeviceViewModel::class.java).closeMusicControl()
        }
    }

    private fun createCallPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.filter { it.value }.mapNotNull { it.key }
            val denied = (result - granted).map { it.key }
            // Denied permissions without a rationale can only be granted in the app settings
            val permanentlyDenied = denied - denied.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            }
            // Compares sizes, so every requested permission must be granted. An empty result map
            // also passes this check.
            if (granted.size == result.size) {
                performCallRemind(isChecked = true)
            } else if (permanentlyDenied.isNotEmpty()) {
                DialogHelper.showPermissionSettingsDialog(
                    this,
                    { getViewBinding().scCallRemind.isChecked = false },
                    {
                        // Started for a result so that onActivityResult checks call permissions
                        // again when the user returns from the app settings screen.
                        startActivityForResult(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            ),
                            RequestCode
                        )
                    }
                )
            } else {
                // The permission was refused but can still be requested later, so the switch is
                // reset and nothing else happens.
                requireActivity().toast(R.string.permisssion_denied)
                getViewBinding().scCallRemind.isChecked = false
            }
        }
    }

    private fun createSmsPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.filter { it.value }.mapNotNull { it.key }
            val denied = (result - granted).map { it.key }
            // Denied permissions without a rationale can only be granted in the app settings
            val permanentlyDenied = denied - denied.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            }
            if (granted.size == result.size) {
                performCallRemind(isChecked = true)
            } else if (permanentlyDenied.isNotEmpty()) {
                DialogHelper.showPermissionSettingsDialog(
                    this,
                    {},
                    {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                    }
                )
            } else {
                requireActivity().toast(R.string.permisssion_denied)
            }
        }
    }

    private fun createNotificationAccessLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The launcher result is ignored, and notification listener access is read again. The
            // music switch then mirrors the actual access whether the user granted it or not.
            val enable = SettingsHelper.isNotificationListenerEnabled(requireContext())
            if (enable) {
                NotificationMonitorService.start(requireContext())
                // Once access is granted, the preference is stored and music control is opened, so
                // the user does not need to tap again.
                performMusicSwitch(true)
            }
            getViewBinding().scMusic.isChecked = enable
        }
    }

    companion object {
        private const val RequestCode = 4099
    }
}
