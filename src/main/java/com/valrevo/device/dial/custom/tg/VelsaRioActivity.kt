/*
 * Shows the user's saved TG custom dial background and opens the editor route with that dial as
 * the "dial_custom" parcel. The view model's wallpaper LiveData drives both actions: initData
 * observes it to load the picture, and onResume reloads it, so the screen shows whatever the
 * editor saved once it returns.
 */
package com.valrevo.device.dial.custom.tg

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.databinding.ActivityVelsaRioBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.loadImage
import ext.setOnClick

/** The TG custom photo dial: the user's saved one, and its editor (/device/watch/dial/custom/oy50/activity). */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/tg/activity")
class VelsaRioActivity : BaseActivity<VelsaRioViewModel, ActivityVelsaRioBinding>() {

    override fun createViewBinding() = ActivityVelsaRioBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.wallpaper?.observe(this) { viewBinding.ivWallpaper.loadImage(it?.backgroundImg) }
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.tvCustom.setOnClick {
            // Nothing opens until a load has delivered a wallpaper.
            viewModel?.wallpaper?.value?.let {
                ARouter.getInstance().build("/device/watch/dial/custom/oy50/activity").withParcelable("dial_custom", it).navigation(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume also covers coming back from the editor.
        viewModel?.load()
    }
}
