/*
 * Drives the search through SearchDeviceViewModel's status events. Status 20 starts a scan once
 * the scan permissions are held or granted, 22 shows a failure with retry, and 23 ends the scan.
 * Devices found are listed as they arrive, one line each. When the scan ends, they go to the
 * device list screen, which replaces this one. Retry scans again if the products are loaded, and
 * otherwise loads them again.
 */
package com.valrevo.bind.search

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindSearchDeviceBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import ext.hasPermissions
import ext.setOnClick
import ext.setVisible

/**
 * Searches for the watches the app can bind (the server's products) and hands those found to the
 * device list; with none found, or a failed search, it offers to search again.
 */
@Route(path = "/bind/searchDevice/activity")
class SearchDeviceActivity : BaseActivity<SearchDeviceViewModel, ActivityBindSearchDeviceBinding>() {

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * This is the same set PermissionGuideViewModel asks for: Bluetooth scan and connect from
     * Android 12, and fine location before that.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun createViewBinding() = ActivityBindSearchDeviceBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Scans only when every requested permission was granted; a single refusal shows the retry
        // with the permission message.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.all { it }) scan() else showRetry(R.string.bind_search_permission)
        }
        viewModel!!.deviceList.observe(this) { devices ->
            viewBinding.tvDevices.text = devices.joinToString("\n") { getString(R.string.bind_search_found, it.name) }
        }
        observeStatus(object : StatusEvent.Observer {
            override fun onChanged(value: Int) {
                when (value) {
                    // If the permissions are already granted, no dialog appears and the scan
                    // starts at once.
                    20 -> if (hasPermissions(permissions)) scan() else permissionLauncher.launch(permissions)
                    22 -> showRetry(R.string.bind_search_failure)
                    23 -> onScanFinished()
                }
            }
        })
        // the products of the watch chosen (guide), else all the server's
        viewModel!!.initProducts(intent.getParcelableArrayListExtra("products"))
    }

    override fun initView() {
        viewBinding.toolBar.setBackAction { finish() }
        viewBinding.btnRetry.setOnClick {
            // Retry scans again only if the product list is present; otherwise it asks for the
            // products again.
            if (viewModel!!.hasProducts()) scan() else viewModel!!.initProducts()
        }
    }

    private fun scan() {
        viewBinding.btnRetry.setVisible(false)
        viewBinding.tvStatus.setText(R.string.bind_searching)
        // Clears the devices from the last scan so that a new scan starts with an empty list.
        viewBinding.tvDevices.text = ""
        viewModel!!.startScan()
    }

    private fun showRetry(message: Int) {
        viewBinding.tvStatus.setText(message)
        viewBinding.btnRetry.setVisible(true)
    }

    /** The watches found go to the device list, with the product of the first. */
    private fun onScanFinished() {
        val devices = viewModel!!.deviceList.value
        if (devices.isNullOrEmpty()) {
            showRetry(R.string.bind_search_none)
            return
        }
        // The devices are sent as an ArrayList copy because the extra needs a serializable list.
        // The product sent is the first device's, even when devices of other products were also
        // found.
        ARouter.getInstance().build("/bind/device_list/activity")
            .withSerializable("devices", ArrayList(devices))
            .withParcelable("product", devices[0].product)
            .navigation(this)
        finish()
    }
}
