/*
 * Lists the apps the view model loads, one row with a switch each, and handles a user's flip of a
 * switch. Turning an app off goes through DisableNotificationDialog, and turning one on first
 * checks the app's notification-listener access. The view model holds which apps are enabled; this
 * screen reads it to set each switch and writes it on a confirmed change. Rows are rebuilt whole
 * each time the list is published.
 */
package com.valrevo.device.message

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.CompoundButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceMessageRemindBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog
import helper.SettingsHelper

/**
 * Message notifications: which apps' notifications go to the watch. Turning one on needs the
 * app's notification access (asked for in the system settings); turning one off is confirmed.
 */
@Route(path = "/device/message/remind/activity")
class MessageRemindActivity : BaseActivity<MessageRemindViewModel, ActivityDeviceMessageRemindBinding>() {

    override fun createViewBinding() = ActivityDeviceMessageRemindBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.apps?.observe(this, ::showApps)
        viewModel?.loadApps()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(R.string.device_message_remind)
    }

    private fun showApps(apps: List<MessageItem>) {
        // Clearing first keeps a second publish of the list from stacking duplicate rows.
        viewBinding.llApps.removeAllViews()
        apps.forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_message_app, viewBinding.llApps, false)
            row.findViewById<TextView>(R.id.tv_name).text = item.name
            val switch = row.findViewById<CompoundButton>(R.id.sc_enable)
            switch.isChecked = viewModel?.isEnabled(item) == true
            // Only a touch counts: isPressed is false when the code sets isChecked (the initial
            // state above, or a revert in onSwitch), so those changes never reach onSwitch.
            switch.setOnCheckedChangeListener { button, isChecked ->
                if (button.isPressed) onSwitch(item, button, isChecked)
            }
            viewBinding.llApps.addView(row)
        }
    }

    private fun onSwitch(item: MessageItem, button: CompoundButton, isChecked: Boolean) {
        if (!isChecked) {
            DisableNotificationDialog(false).apply {
                setListener(object : DisableNotificationDialog.Listener {
                    override fun onConfirm() {
                        viewModel?.setEnabled(item, false)
                    }

                    override fun onCancel() {
                        // Cancel puts the switch back on; the stored setting was never changed.
                        button.isChecked = true
                    }
                })
            }.show(supportFragmentManager, "dialog_disable_notification")
        } else if (!SettingsHelper.isNotificationListenerEnabled(this)) {
            // the notifications reach the app only with its notification access
            button.isChecked = false
            // The user is sent to the system's notification-access settings and must switch the
            // row on again after granting it.
            HintDialog.newInstance()
                .setMessage(getString(R.string.message_enable_notification_hints))
                .setOnNegativeClickListener {}
                .setOnPositiveClickListener { startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)) }
                .show(supportFragmentManager)
        } else {
            // Access is already on, so the setting is stored and sent at once.
            viewModel?.setEnabled(item, true)
        }
    }
}
