/*
 * Drives the device tab: it observes LiveData from its own DeviceViewModel and from the
 * activity-scoped ManageViewModel and MainViewModel, and shows the connection state, the dial row
 * and the feature switches. updateDeviceState is the hub. It derives isDeviceConnected, which
 * nearly every feature click handler checks before opening an ARouter path or showing the
 * not-connected toast. Switch listeners act only on real presses, so observers can set isChecked
 * without sending commands back. Call reminder, SMS and notification-listener access go through
 * activity-result launchers registered in initView, and their callbacks either finish the change
 * or roll back the matching switch.
 */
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
import app.device.api.DeviceRecord
import ble.BtNameUtil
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
import com.valrevo.mvvm.base.BaseLazyFragment
import com.valrevo.user.MyDialItemViewBinder
import com.valrevo.widget.BtConnectHintDialog
import dagger.hilt.android.AndroidEntryPoint
import ext.hasPermissions
import ext.loadImage
import ext.setOnClick
import ext.setVisible
import ext.showToast
import helper.DialogHelper
import helper.SettingsHelper
import listener.ItemClickListener
import util.PermissionConfig
import javax.inject.Inject

@AndroidEntryPoint
class DeviceFragment : BaseLazyFragment<DeviceViewModel, FragmentDeviceBinding>() {

    /**
     * Readable from outside but assigned only in initView; until then it is null and every
     * ?.launch call does nothing.
     */
    var callPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
        private set

    /**
     * Asks for SMS permissions after call reminder is turned on, but only when DeviceManager
     * reports isFeatureSupported(1).
     */
    private var smsPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Opens the system notification-listener settings; its callback rechecks access on return and
     * sets the music switch from the result.
     */
    private var notificationAccessLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Used for hasBoundDevice checks and for deviceImageUrl, which feeds both the header icon and
     * the find-watch screen.
     */
    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null
    /**
     * Created on the first startSyncAnimation and reused afterwards, so repeated reconnecting
     * states never create more than one animator.
     */
    private var syncAnimator: ObjectAnimator? = null
    /**
     * Assigned in initDialView; reading it before that throws
     * UninitializedPropertyAccessException, and the dial observer in initData reads it.
     */
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Handed to the adapter by reference; the dial observer clears and refills this same instance
     * rather than replacing it.
     */
    private val dialList = ArrayList<Any>()
    /**
     * Cached result of the last updateDeviceState; it stays false until the first device state
     * arrives, so every gated entry shows the not-connected toast until then.
     */
    private var isDeviceConnected = false

    /**
     * Wires all observers. Most use the fragment as lifecycle owner, but the two ManageViewModel
     * list observers use the activity, so they stay tied to the activity's lifecycle.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Any login result, whatever its value, hides the tvJallaRio entry.
        viewModel?.getLoginResultLiveData()?.observe(this) {
            hideJallaRio()
        }
        viewModel?.getConnectedLiveData()?.observe(this) { connected ->
            updateConnectedViews(connected)
        }
        viewModel?.getDeviceStateLiveData()?.observe(this) { deviceState ->
            updateDeviceState(deviceState)
        }
        // A null list empties the dial row instead of keeping stale items, and
        // notifyDataSetChanged rebinds the whole row because the contents are replaced wholesale.
        viewModel?.getMyDials()?.observe(this) {
            dialList.clear()
            if (it != null) {
                dialList.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }
        // The switch shows on only when the stored setting is on and call permissions are held.
        // The raw isEnabled still goes to DeviceManager: for example, true without permissions
        // leaves the switch off while DeviceManager is told true.
        viewModel?.getRemindCallLiveData()?.observe(this) { isEnabled ->
            viewBinding.scCallRemind.isChecked =
                isEnabled && requireContext().hasPermissions(PermissionConfig.callRemindPermissions())
            DeviceManager.getInstance(requireContext()).setCallRemind(isEnabled)
        }

        // Mirrors the remote-picture state into scEnable, which initCameraControl keeps hidden.
        val remotePictureViewModel = obtainViewModel(RemotePictureViewModel::class.java)
        remotePictureViewModel.getPictureStateLiveData().observe(this) {
            viewBinding.scEnable.isChecked = it
        }
        // Requests the device list each time initData runs; the two observers below react to what
        // it loads.
        obtainViewModelFromOwner(requireActivity(), ManageViewModel::class.java).loadDevices()
        obtainViewModelFromOwner(requireActivity(), ManageViewModel::class.java).deviceCountLiveData.observe(requireActivity()) {
            // A null count is treated as 0, so recommended dials refresh only once at least one
            // device exists.
            if ((it ?: 0L) > 0L) {
                viewModel?.refreshRecommendDials()
            }
        }
        // With devices, the plain title is swapped for the clickable count title. For example, 2
        // devices formats device_fragment_title_format with 2. An empty list restores the plain
        // title.
        obtainViewModelFromOwner(requireActivity(), ManageViewModel::class.java).deviceListLiveData.observe(requireActivity()) { list ->
            if (list.isNotEmpty()) {
                viewBinding.toolbarTitle.setVisible(false)
                viewBinding.hasDeviceToolbarTitle.setVisible(true)
                viewBinding.hasDeviceToolbarTitle.text =
                    getString(R.string.device_fragment_title_format, list.size)
            } else {
                viewBinding.toolbarTitle.setVisible(true)
                viewBinding.hasDeviceToolbarTitle.setVisible(false)
            }
        }
    }

    /**
     * Each time the tab becomes visible, a bound device triggers a data sync through
     * MainViewModel, and dialogs restored by the FragmentManager get their callbacks attached
     * again.
     */
    override fun onVisible() {
        super.onVisible()
        if (deviceStateModel?.hasBoundDevice() == true) {
            obtainViewModelFromOwner(requireActivity(), MainViewModel::class.java).syncDeviceData()
        }

        // For a dialog found under the enable-notification tag, reattaches the same two actions
        // that showEnableNotificationHintDialog passes: revert the music switch, or open the
        // listener settings.
        DialogHelper.restoreHintDialog(
            this,
            { viewBinding.scMusic.isChecked = false },
            { openNotificationListenerSettings() },
            childFragmentManager,
            "dialog_enable_notification"
        )
        (childFragmentManager.findFragmentByTag("dialog_disable_notification") as? DisableNotificationDialog)
            ?.setListener(notificationDialogListener)
    }

    /**
     * Nothing is deferred here; setup happens in initView and initData.
     */
    override fun lazyLoad() {}

    /**
     * Leaving the tab refreshes recommended dials, but only while a device is bound.
     */
    override fun onInvisible() {
        if (deviceStateModel?.hasBoundDevice() == true) {
            viewModel?.refreshRecommendDials()
        }
    }

    override fun createViewBinding(): FragmentDeviceBinding =
        FragmentDeviceBinding.inflate(layoutInflater)

    /**
     * Registers the three result launchers first, then builds the dial row and attaches every
     * click and switch handler.
     */
    override fun initView() {

        // registerForActivityResult has to be called before the fragment is started, so the
        // launchers are created here rather than when first used.
        callPermissionLauncher = createCallPermissionLauncher()
        smsPermissionLauncher = createSmsPermissionLauncher()
        notificationAccessLauncher = createNotificationAccessLauncher()

        initDialView()


        // This toolbar button and rlAddDevice below both open the device search screen.
        viewBinding.toolbarRightBtn.setOnClick {
            navigateToSearchDevice()
        }

        // This title is visible only when devices exist (see the deviceListLiveData observer), and
        // it opens device management.
        viewBinding.hasDeviceToolbarTitle.setOnClick {
            ARouter.getInstance().build("/device/manage/activity")
                .navigation(requireContext())
        }
        viewBinding.tvBindHelp.setOnClick {
            // The URL arrives through a callback from MoreSettingsViewModel, and the browser
            // intent starts only when that callback runs.
            obtainViewModel(MoreSettingsViewModel::class.java).getBindHelpUrl { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        viewBinding.rlAddDevice.setOnClick {
            navigateToSearchDevice()
        }
        viewBinding.tvBindBtHelp.setOnClick {
            // The hint dialog appears only if checkBtStatus invokes the callback, using the name
            // it supplies.
            viewModel?.checkBtStatus { name -> showBtConnectHintDialog(name) }
        }
        // Forces a refresh through MainViewModel; updateDeviceState disables this button and spins
        // it while the device is reconnecting.
        viewBinding.ivRefresh.setOnClick {
            obtainViewModelFromOwner(requireActivity(), MainViewModel::class.java).refreshDevice(true)
        }


        // isPressed filters out programmatic changes, such as those from the remind-call observer
        // and updateConnectedViews, so only a user tap goes on to the connection check.
        viewBinding.scCallRemind.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            if (!isDeviceConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else {
                callRemind(isChecked)
            }
        }
        // Like the other feature entries below, this one opens its ARouter path only while
        // connected and otherwise shows the not-connected toast.
        viewBinding.tvTopContacts.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device_top_contacts/activity")
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }

        // Only user taps pass, so the initial assignment just below and the resets in
        // updateConnectedViews never trigger setNotificationEnabled.
        viewBinding.scMusic.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            setNotificationEnabled(isChecked)
        }
        // Starts on only if the stored music_switch preference is true and notification-listener
        // access is still granted. For example, a stored true with access revoked shows off.
        viewBinding.scMusic.isChecked = SPUtils.getInstance().getBoolean("music_switch") &&
                SettingsHelper.isNotificationListenerEnabled(requireContext())

        viewBinding.tvDrinkingRemind.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/drinking/activity")
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        viewBinding.tvSedentaryRemind.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/sedentary/activity")
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        viewBinding.tvAlarmRemind.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/alarm/activity")
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }


        viewBinding.tvMessageRemind.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/message/remind/activity")
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        viewBinding.tvDailyRemind.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device_daily_reminder/activity")
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        // Unlike the other entries, this one passes set_device = true as an extra.
        viewBinding.tvTargetRemind.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/target/activity")
                    .withBoolean("set_device", true)
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        viewBinding.tvHeartRateMonitor.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device/heartrate/activity")
                    .navigation(context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        viewBinding.tvSpo2Monitor.setOnClick {
        }
        // Only user taps reach the device. updateDeviceState sets this switch from
        // deviceState.enabled on every state change.
        viewBinding.scSpo2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            viewModel?.setSpo2Switch(isChecked)
        }
        // Only user taps reach the device. updateDeviceState sets this switch from
        // deviceState.ready on every state change.
        viewBinding.scPressure.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            viewModel?.setStressSwitch(isChecked)
        }
        // More settings and quick reply skip the connection check; llMoreSettings is hidden while
        // disconnected, and updateDeviceState disables tvQuickReply.
        viewBinding.tvMoreSettings.setOnClick {
            ARouter.getInstance().build("/device/more/settings/dial/activity").navigation(context)
        }
        viewBinding.tvQuickReply.setOnClick {
            ARouter.getInstance().build("/device/quick/reply/activity").navigation(requireContext())
        }
        // Same asynchronous URL lookup as the bind-help link, here for the use guide.
        viewBinding.tvUseGuide.setOnClick {
            obtainViewModel(MoreSettingsViewModel::class.java).getUseGuideUrl { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        viewBinding.tvJallaRio.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/woman_health/activity/v2").navigation(it.context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        viewBinding.tvSportType.setOnClick {
            if (isDeviceConnected) {
                ARouter.getInstance().build("/device_motion_mode/activity").navigation(it.context)
            } else {
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
        // Passes deviceStateModel's image URL, which may be null, as the url extra.
        viewBinding.llFindWatch.setOnClick {
            if (!isDeviceConnected) {
                requireContext().showToast(R.string.user_toast_not_connected)
            } else ARouter.getInstance().build("/device_find_watch/activity")
                .withString("url", deviceStateModel?.deviceImageUrl)
                .navigation(it.context)
        }
        initCameraControl()
    }

    /**
     * scEnable starts hidden, though the remote-picture observer and updateConnectedViews still
     * set its checked state.
     */
    private fun initCameraControl() {
        viewBinding.scEnable.setVisible(false)
        viewBinding.tvCamera.setOnClick {
            if (isDeviceConnected) {
                // Either helper returning true picks the local camera screen. For example,
                // unsupported but enabled still opens /camerax/activity; only when both are false
                // does the remote-picture screen open.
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
                requireContext().showToast(R.string.user_toast_not_connected)
            }
        }
    }

    /**
     * Switches between the no-device layout and the connected layout. The early return means the
     * switch resets at the end apply only when disconnected.
     */
    private fun updateConnectedViews(connected: Boolean) {
        if (connected) {
            viewBinding.rlAddDevice.setVisible(false)
            viewBinding.llWatchDialNoDevice.setVisible(false)
            viewBinding.rlConnectState.setVisible(true)
            viewBinding.rlWatchDial.setVisible(true)
            viewBinding.toolbarRightBtn.setVisible(true)
            viewBinding.llMoreSettings.setVisible(true)
            viewBinding.llUseGuide.setVisible(true)
            // Being connected also hides tvJallaRio, as a login result does.
            hideJallaRio()
            return
        }
        viewBinding.rlAddDevice.setVisible(true)
        viewBinding.llWatchDialNoDevice.setVisible(true)
        viewBinding.rlConnectState.setVisible(false)
        viewBinding.rlWatchDial.setVisible(false)
        viewBinding.toolbarRightBtn.setVisible(false)
        viewBinding.llMoreSettings.setVisible(false)
        viewBinding.llUseGuide.setVisible(false)
        // These assignments are not presses, so the listeners ignore them and nothing is sent to
        // the device; stored preferences such as music_switch stay unchanged.
        viewBinding.scCallRemind.isChecked = false
        viewBinding.scMusic.isChecked = false
        viewBinding.scEnable.isChecked = false
    }

    /**
     * Runs on every device-state emission and recomputes connection, status text, enabled states,
     * the sync animation and feature visibility from one DeviceRecord.
     */
    private fun updateDeviceState(deviceState: DeviceRecord) {
        // Connected only when retry is 2 and loaded is true; retry 2 with loaded false falls
        // through to the connecting text below.
        isDeviceConnected = deviceState.retry == 2 && deviceState.loaded
        // Bluetooth help shows only when connected and state is 0 or 1 (the range is inclusive).
        viewBinding.tvBindBtHelp.setVisible(isDeviceConnected && deviceState.state in 0..1)

        // Branch order matters: index is checked only when connected, highest threshold first.
        // Connected with index 120 shows charging, 45 shows connected plus the formatted 45, and 0
        // shows just connected. When disconnected, retry 1 or 2 shows connecting, 3 shows
        // disconnecting, and anything else shows disconnect.
        viewBinding.tvStatus.text = when {
            isDeviceConnected && deviceState.index > 100 -> {
                getString(R.string.charging)
            }

            isDeviceConnected && deviceState.index > 0 -> {
                getString(R.string.user_format_connected) + ", " +
                        String.format(
                            getString(R.string.user_format_connected_charged),
                            deviceState.index
                        )
            }

            isDeviceConnected -> {
                getString(R.string.user_format_connected)
            }

            deviceState.retry == 1 -> {
                getString(R.string.connecting)
            }

            deviceState.retry == 2 -> {
                getString(R.string.connecting)
            }

            deviceState.retry == 3 -> {
                getString(R.string.disconnecting)
            }

            else -> {
                getString(R.string.disconnect)
            }
        }

        // Drops the last underscore and everything after it. For example, "Watch_A1" becomes
        // "Watch", a name without an underscore shows whole, and a null name sets null text.
        viewBinding.tvName.text = deviceState.name?.substringBeforeLast("_")

        // Feature entries are only usable while the device is connected
        mapOf(
            viewBinding.tvCallRemind to R.mipmap.user_call_remind_icon,
            viewBinding.scCallRemind to 0,
            viewBinding.tvMessageRemind to R.mipmap.user_message_remind_icon,
            viewBinding.tvTopContacts to R.mipmap.user_top_contacts_icon,
            viewBinding.tvHeartRateMonitor to R.mipmap.user_heart_rate_icon,
            viewBinding.tvSpo2Monitor to R.mipmap.user_spo2_icon,
            viewBinding.tvDailyRemind to R.mipmap.daily_reminder_icon,
            viewBinding.tvCamera to R.mipmap.user_camera_icon,
            viewBinding.scEnable to 0,
            viewBinding.tvMusicSwitch to R.mipmap.user_music_switch_icon,
            viewBinding.scMusic to 0,
            viewBinding.tvQuickReply to R.mipmap.user_quick_reply_icon,
            viewBinding.tvJallaRio to R.mipmap.device_set_health,
            viewBinding.tvSedentaryRemind to R.mipmap.user_sedentary_icon,
            viewBinding.tvAlarmRemind to R.mipmap.user_alarm_remind_icon,
            viewBinding.tvTargetRemind to R.mipmap.user_target_icon,
            viewBinding.tvDrinkingRemind to R.mipmap.user_drinking_remind_icon,
            viewBinding.tvSportType to R.mipmap.user_sport_icon,
            viewBinding.tvPressure to R.mipmap.user_pressure_icon,
            viewBinding.llFindWatch to 0,
            viewBinding.tvFindWatch to R.mipmap.user_find_watch_icon
        ).forEach { (view, _) ->
            view.isEnabled = isDeviceConnected
        }

        // The header icon comes from deviceStateModel, not from the DeviceRecord; a null or empty
        // URL falls back to the default drawable.
        val dialUrl = deviceStateModel?.deviceImageUrl
        if (!dialUrl.isNullOrEmpty()) {
            viewBinding.ivIcon.loadImage(dialUrl)
        } else {
            viewBinding.ivIcon.setImageResource(R.drawable.default_bind_device_list_icon)
        }
        // While reconnecting, the refresh icon spins and is disabled; it stops and is enabled
        // again once connected or when retry is 0. For example, retry 1 while disconnected starts
        // the animation.
        if (isDeviceConnected || deviceState.retry == 0) {
            stopSyncAnimation()
            viewBinding.ivRefresh.isEnabled = true
        } else {
            startSyncAnimation()
            viewBinding.ivRefresh.isEnabled = false
        }
        val manager = DeviceManager.getInstance(requireContext())
        // The call reminder row and tvTopContacts test the same flag 12 in opposite ways, so
        // exactly one of them is shown.
        viewBinding.llCallRemind.setVisible(!manager.isFeatureSupported(12))
        viewBinding.llQuickReply.setVisible(manager.isFeatureSupported(1))
        // Flag 6 controls both the SpO2 row and llSportMode further down.
        viewBinding.spo2Layout.setVisible(manager.isFeatureSupported(6))
        viewBinding.scSpo2.isChecked = deviceState.enabled
        // Flag 5 controls both the pressure row and its tip text.
        viewBinding.pressureMonitorLayout.setVisible(manager.isFeatureSupported(5))
        viewBinding.pressureTipTxt.setVisible(manager.isFeatureSupported(5))
        viewBinding.scPressure.isChecked = deviceState.ready
        viewBinding.llSportMode.setVisible(manager.isFeatureSupported(6))
        viewBinding.tvTopContacts.setVisible(manager.isFeatureSupported(12))
        viewBinding.llFindWatch.setVisible(manager.isFeatureSupported(13))
    }

    /**
     * Nothing in this class makes tvJallaRio visible again.
     */
    private fun hideJallaRio() {
        viewBinding.tvJallaRio.setVisible(false)
    }

    /**
     * Rotates ivRefresh from 0 to 360 degrees every 1500 ms at constant speed, restarting
     * endlessly until stopSyncAnimation.
     */
    private fun startSyncAnimation() {
        if (syncAnimator == null) {
            syncAnimator = ObjectAnimator.ofFloat(viewBinding.ivRefresh, "rotation", 0f, 360f).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                duration = 1500L
                interpolator = LinearInterpolator()
            }
        }
        syncAnimator?.start()
    }

    /**
     * end() jumps to the final 360 degrees, which looks the same as the starting 0. It does
     * nothing if the animator was never created.
     */
    private fun stopSyncAnimation() {
        syncAnimator?.end()
    }

    /**
     * Horizontal dial row backed by dialList, with nested scrolling turned off for this
     * RecyclerView. Tapping a Dial opens its detail screen with source 0 and the Dial passed as a
     * Parcelable.
     */
    private fun initDialView() {
        viewBinding.tvMoreWatchDial.setOnClick { ARouter.getInstance().build("/device/watch/dial/activity").withInt("type",0).navigation(context) }
        viewBinding.rvDial.isNestedScrollingEnabled = false
        adapter = MultiTypeAdapter(dialList)
        viewBinding.rvDial.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        viewBinding.rvDial.adapter = adapter
        // Only Dial is registered, so any other item type placed in dialList has no binder.
        adapter.register(Dial::class.java,MyDialItemViewBinder(object : ItemClickListener<Dial> {
            override fun onItemClick(model: Dial) {
                ARouter.getInstance().build("/device/watch/dial/detail/activity").withInt("source", 0).withParcelable("dial",model).navigation(requireContext())
            }
        }))
    }

    /**
     * Shared by the toolbar button and the add-device row; both pass type_id 0.
     */
    private fun navigateToSearchDevice() {
        ARouter.getInstance().build("/bind/searchDevice/activity")
            .withInt("type_id", 0)
            .navigation(requireContext())
    }


    /**
     * Turning on without listener access shows the hint dialog, which may revert the switch; with
     * access, the change applies at once. Turning off always asks for confirmation first.
     */
    private fun setNotificationEnabled(isChecked: Boolean) {
        if (isChecked) {
            if (!SettingsHelper.isNotificationListenerEnabled(requireContext())) {
                showEnableNotificationHintDialog()
            } else performMusicSwitch(isChecked)
        } else {
            showDisableNotificationDialog()
        }
    }

    /**
     * The negative action reverts the switch; the positive one opens listener settings, and
     * notificationAccessLauncher's callback decides the final state.
     */
    private fun showEnableNotificationHintDialog() {
        DialogHelper.showHintDialog(
            this,
            R.string.message_enable_notification_hints,
            {
                viewBinding.scMusic.isChecked = false
            },
            { openNotificationListenerSettings() },
            childFragmentManager,
            "dialog_enable_notification"
        )
    }

    /**
     * Held in a field so onVisible can attach the same instance to a recreated dialog. Confirm
     * applies the off state; cancel turns the switch back on, since the user had tapped it off.
     */
    private val notificationDialogListener = object : DisableNotificationDialog.Listener {
        override fun onConfirm() {
            performMusicSwitch(false)
        }

        override fun onCancel() {
            viewBinding.scMusic.isChecked = true
        }
    }


    /**
     * The negative action just dismisses the dialog; the positive one opens the system Bluetooth
     * settings from the host activity.
     */
    private fun showBtConnectHintDialog(name: String) {
        BtConnectHintDialog.newInstance()
            .setBtName(BtNameUtil.toBtName(name))
            .setOnNegativeClickListener(R.string.bt_connect_cancel) {}
            .setOnPositiveClickListener(R.string.bt_connect_ok) {
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(intent)
            }
            .show(childFragmentManager)
    }


    /**
     * Reuses a dialog already attached under the tag, or otherwise builds a new one; in both cases
     * the listener is set and show is called.
     */
    private fun showDisableNotificationDialog() {
        val dialog = childFragmentManager.findFragmentByTag("dialog_disable_notification")
            ?: DisableNotificationDialog(true)
        (dialog as? DisableNotificationDialog)?.apply {
            setListener(notificationDialogListener)
            show(childFragmentManager, "dialog_disable_notification")
        }
    }

    /**
     * Turning off applies directly. Turning on needs call permissions: if they are held it applies
     * at once; otherwise a dialog either reverts the switch or launches the permission request,
     * whose callback finishes the change.
     */
    private fun callRemind(isChecked: Boolean) {
        if (!isChecked) {
            performCallRemind(isChecked)
            return
        }
        if (requireContext().hasPermissions(PermissionConfig.callRemindPermissions())) {
            performCallRemind(isChecked)
            return
        }
        DialogHelper.showCallPermissionDialog(
            requireActivity() as BaseActivity<*, *>,
            {
                viewBinding.scCallRemind.isChecked = false
            },
            {
                callPermissionLauncher?.launch(PermissionConfig.callRemindPermissions())
            }
        )
    }

    private fun openNotificationListenerSettings() {
        notificationAccessLauncher?.launch(Intent(
                Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS
            )
        )
    }

    /**
     * Handles the return from the app-details settings screen started with RequestCode by the
     * call-permission flow. That screen reports no grant result, so permissions are checked again
     * here.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode) {
            if (requireContext().hasPermissions(PermissionConfig.callRemindPermissions())) {
                performCallRemind(isChecked = true)
            } else {
                viewBinding.scCallRemind.isChecked = false
            }
        }
    }

    /**
     * Sends the setting through the view model and records it in DeviceManager only on success,
     * otherwise showing a toast. The SMS request below runs right away, without waiting for the
     * device reply, and only when turning on with feature 1 supported.
     */
    private fun performCallRemind(isChecked: Boolean) {
        viewModel?.enableRemindCall(isChecked) { success ->
            if (success) {
                DeviceManager.getInstance(requireContext()).setCallRemind(isChecked)
            } else {
                requireContext().showToast(R.string.user_remind_call_set_error_toast)
            }
        }
        if (DeviceManager.getInstance(requireContext()).isFeatureSupported(1) && isChecked) {
            val context = requireContext()
            val permission = PermissionConfig.smsPermissions()
            if (!context.hasPermissions(permission)) smsPermissionLauncher?.launch(permission)
        }
    }

    /**
     * The preference is stored first, whatever happens next. Turning on fetches device info and,
     * only on success, rebinds the notification service and passes 0x0 to DeviceManager; turning
     * off clears the device state.
     */
    private fun performMusicSwitch(isChecked: Boolean) {
        SPUtils.getInstance().put("music_switch", isChecked)
        if (isChecked) {
            obtainViewModel(DeviceViewModel::class.java).fetchDeviceInfo { success ->
                if (success) {
                    NotificationMonitorService.rebindService(requireContext())
                    DeviceManager.getInstance(requireContext()).setMusicSwitch(0x0)
                }
            }
        } else {
            obtainViewModel(DeviceViewModel::class.java).clearDeviceState()
        }
    }

    /**
     * Sorts the call-permission result into three outcomes: all granted, some permanently denied,
     * or denied but still eligible for a rationale.
     */
    private fun createCallPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.filter { it.value }.mapNotNull { it.key }
            // Subtracting the granted keys from the map leaves only the denied entries.
            val denied = (result - granted).map { it.key }
            // Denied permissions without a rationale can only be granted in the app settings
            val permanentlyDenied = denied - denied.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
            }
            // Compares sizes, so every requested permission must be granted. An empty result map
            // (an interrupted request) grants nothing.
            if (result.isNotEmpty() && granted.size == result.size) {
                performCallRemind(isChecked = true)
            } else if (permanentlyDenied.isNotEmpty()) {
                // Reached when at least one denied permission no longer offers a rationale.
                // Declining reverts the switch; accepting opens app details with
                // startActivityForResult, so onActivityResult rechecks on return.
                DialogHelper.showPermissionSettingsDialog(
                    this,
                    { viewBinding.scCallRemind.isChecked = false },
                    {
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
                // Example: two permissions requested, one denied but still eligible for a
                // rationale, gives 1 of 2 granted and an empty permanentlyDenied, so this toast
                // shows and the switch reverts.
                requireActivity().showToast(R.string.permisssion_denied)
                viewBinding.scCallRemind.isChecked = false
            }
        }
    }

    /**
     * Uses the same classification as the call launcher but reverts no switch, and opens settings
     * with plain startActivity, so no result comes back.
     */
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
            // With no empty-map check, an empty result has size 0, which equals granted.size 0, so
            // it takes the granted branch.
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
                requireActivity().showToast(R.string.permisssion_denied)
            }
        }
    }

    /**
     * On return from listener settings, access is checked again. If granted, the service is
     * rebound and the music switch applied; either way, the switch ends up showing the actual
     * access state.
     */
    private fun createNotificationAccessLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val enable = SettingsHelper.isNotificationListenerEnabled(requireContext())
            if (enable) {
                NotificationMonitorService.rebindService(requireContext())
                performMusicSwitch(true)
            }
            viewBinding.scMusic.isChecked = enable
        }
    }

    companion object {
        /**
         * Links the app-details settings launch in createCallPermissionLauncher to its handling in
         * onActivityResult.
         */
        private const val RequestCode = 4099
    }
}
