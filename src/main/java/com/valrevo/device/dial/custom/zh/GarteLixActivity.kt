/*
 * Shows the user's saved zh custom dial and drives the flow that replaces its background. The user
 * picks an album image, UCrop crops it to at most 240×280 into a fixed PNG in the files directory,
 * and the style editor opens with that path and the loaded dial. The dial is reloaded when the
 * editor returns. The steps chain through onActivityResult by request code, and each step needs
 * RESULT_OK from the one before.
 */
package com.valrevo.device.dial.custom.zh

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.UriUtils
import com.valrevo.databinding.ActivityVelsaRioBinding
import com.valrevo.mvvm.base.BaseActivity
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import ext.loadImage
import ext.setOnClick
import java.io.File

/**
 * The custom dial of the "zh" line: the user's saved one; a picture from the album, cropped to the
 * watch's screen, opens its style editor (/device/watch/dial/custom/zh/style/activity).
 */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/zh/activity")
class GarteLixActivity : BaseActivity<GarteLixViewModel, ActivityVelsaRioBinding>() {

    /**
     * A single fixed file, so each crop replaces the last. The editor reads the picture from this
     * path.
     */
    private val cropFile get() = File(filesDir, "zh_custom_bg.png")

    override fun createViewBinding() = ActivityVelsaRioBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.wallpaper?.observe(this) { viewBinding.ivWallpaper.loadImage(it?.backgroundImg) }
        // Loaded once here, then again only after the editor returns.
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
        // A cancelled pick, crop or edit ends the chain here.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_PICK -> {
                // A pick that cannot be resolved to a file stops the flow without a message.
                val picked = data?.data?.let { UriUtils.uri2File(it) } ?: return
                // Locks the crop to 240:280 and caps the output at 240×280 pixels. For example, a
                // 3000×4000 photo comes back no larger than 240×280.
                UCrop.of(Uri.fromFile(picked), Uri.fromFile(cropFile)).withAspectRatio(WIDTH.toFloat(), HEIGHT.toFloat())
                    .withMaxResultSize(WIDTH, HEIGHT).start(this)
            }
            UCrop.REQUEST_CROP -> {
                // The crop is dropped if the dial has not loaded yet, because the editor needs
                // both extras.
                val dial = viewModel?.wallpaper?.value ?: return
                ARouter.getInstance().build("/device/watch/dial/custom/zh/style/activity")
                    .withString("dial_custom_bg_path", cropFile.path).withParcelable("dial_custom", dial)
                    .navigation(this, REQUEST_STYLE)
            }
            // Reloads so the screen shows what the editor saved.
            REQUEST_STYLE -> viewModel?.load()
        }
    }

    private companion object {
        const val REQUEST_PICK = 1
        const val REQUEST_STYLE = 2
        /**
         * Crop size in pixels, the same 240×280 the TG view model scales to.
         */
        const val WIDTH = 240
        const val HEIGHT = 280
    }
}
