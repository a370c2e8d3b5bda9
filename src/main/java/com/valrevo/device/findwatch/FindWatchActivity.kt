/*
 * Shows a device picture and a button that sends a FindWatchData message through DeviceManager,
 * then reports the outcome as a toast. initView reads imageUrl, so it depends on initData having
 * already filled it from the "url" intent extra; an empty value selects the bundled default
 * picture instead of loading a remote image.
 */
package com.valrevo.device.findwatch

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityFindWatchBinding
import com.valrevo.manager.DeviceManager
import findwatch.FindWatchData
import log.Logger
import com.valrevo.mvvm.base.BaseActivity
import ext.loadImage
import ext.setOnClick
import ext.showToast

@Route(path = "/device_find_watch/activity")
class FindWatchActivity : BaseActivity<FindWatchViewModel, ActivityFindWatchBinding>() {

    var imageUrl = ""

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty string, so imageUrl is never null.
        imageUrl = intent.getStringExtra("url") ?: ""
        Logger.d("imageUrl = $imageUrl")
    }

    override fun createViewBinding(): ActivityFindWatchBinding = ActivityFindWatchBinding.inflate(layoutInflater)

    override fun initView() {

        val binding = viewBinding

        binding.toolbar.setBackAction { onBackPressed() }

        if (imageUrl.isNotEmpty()) {
            binding.deviceIcon.loadImage(imageUrl)
        } else {
            binding.deviceIcon.setImageResource(R.drawable.default_device_img)
        }

        binding.findWatchButton.setOnClick {
            // Each click sends a new FindWatchData. The callback only reports whether the
            // device accepted it.
            DeviceManager.getInstance(this).sendData(FindWatchData()) { success ->
                hideLoading()
                // A true result shows the success message, and false shows the save-failure
                // message.
                showToast(if (success) R.string.toast_set_success else R.string.toast_save_failure)
            }
        }
    }
}
