package com.valrevo.device.findwatch

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityFindWatchBinding
import com.valrevo.manager.DeviceManager
import findwatch.FindWatchData
import log.Logger
import util.ImageLoader
import util.ToastUtils
import ext.ViewClickHelper

@Route(path = "/device_find_watch/activity")
class FindWatchActivity : Hilt_FindWatchActivity<FindWatchViewModel, ActivityFindWatchBinding>() {

    var imageUrl = ""

    override fun initData(savedInstanceState: Bundle?) {
        imageUrl = intent.getStringExtra("url").toString()
        Logger.d("imageUrl = $imageUrl")
    }

    override fun createViewBinding(): ActivityFindWatchBinding = ActivityFindWatchBinding.inflate(layoutInflater)

    override fun initView() {

        val binding = viewBinding

        binding.toolbar.setBackAction { onBackPressed() }

        // An empty URL skips the loader and shows the bundled default image. A non-empty URL hands
        // the loader that same default drawable.
        if (imageUrl.isNotEmpty()) {
            ImageLoader.load(binding.ivDeviceIcon, imageUrl, R.drawable.default_device_img)
        } else {
            binding.ivDeviceIcon.setImageResource(R.drawable.default_device_img)
        }

        ViewClickHelper.setOnClick(binding.btnFindWatch) {
            // Each click sends a new FindWatchData. The callback only reports whether the
            // device accepted it.
            DeviceManager.getInstance(this).sendData(FindWatchData()) { success ->
                dismissLoading()
                // The result flag picks between the success and failure messages.
                ToastUtils.show(this, if (success) R.string.toast_set_success else R.string.toast_save_failure)
            }
        }
    }
}
