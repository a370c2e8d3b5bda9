/*
 * Shows the saved custom background and drives the edit flow. The user picks an image from the
 * gallery, the image is copied into app storage, and the style editor opens with that path and the
 * current style. When the editor returns OK, the style is reloaded from the server.
 */
package com.valrevo.device.dial.custom.my

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.UriUtils
import com.valrevo.databinding.ActivityVelsaRioBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.loadImage
import ext.setOnClick
import java.io.File

/**
 * The custom dial of the "my" line: the user's saved one; a picture from the album opens its style
 * editor (/device/watch/dial/custom/my/style/activity).
 */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/my/activity")
class ElreRiaAcitvity : BaseActivity<ElreRiaViewModel, ActivityVelsaRioBinding>() {

    override fun createViewBinding() = ActivityVelsaRioBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // wallpaper can hold null when the server returns no style, so the background may be null
        // here.
        viewModel?.wallpaper?.observe(this) { viewBinding.ivWallpaper.loadImage(it?.backgroundImg) }
        viewModel?.load()
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.tvCustom.setOnClick {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled or failed result, from picking or from editing, stops here.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_PICK) {
            val picked = data?.data?.let { UriUtils.uri2File(it) } ?: return
            // Copying to one fixed file overwrites the previous pick and gives the editor a path
            // inside the app's own storage.
            val background = picked.copyTo(File(filesDir, "lct_custom_bg.png"), true)
            // If no style has loaded yet there is nothing to edit, so the pick is dropped.
            val dial = viewModel?.wallpaper?.value ?: return
            ARouter.getInstance().build("/device/watch/dial/custom/my/style/activity")
                .withString("dial_custom_bg_path", background.path).withParcelable("dial_custom", dial)
                .navigation(this, REQUEST_STYLE)
        } else if (requestCode == REQUEST_STYLE) {
            viewModel?.load()
        }
    }

    private companion object {
        const val REQUEST_PICK = 1
        const val REQUEST_STYLE = 2
    }
}
