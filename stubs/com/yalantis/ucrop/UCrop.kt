// Stand-in for uCrop (com.yalantis:ucrop, not served by the registries here): the calls the app
// makes. start() opens UCropActivity, which crops the picture to the aspect ratio and size asked.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * uCrop's builder is imitated: it keeps the URIs, aspect ratio, maximum size and options in one
 * Bundle, which start passes to UCropActivity. In this stub UCropActivity reads only the URIs,
 * ratio and size, so the toolbar, colour, grid and frame options have no effect, unlike uCrop,
 * whose crop screen applies them.
 */
class UCrop private constructor(source: Uri, destination: Uri) {
    private val extras = Bundle().apply {
        putParcelable(EXTRA_INPUT_URI, source)
        putParcelable(EXTRA_OUTPUT_URI, destination)
    }

    fun withOptions(options: Options) = apply { extras.putAll(options.bundle) }

    fun withAspectRatio(x: Float, y: Float) = apply {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x)
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y)
    }

    fun withMaxResultSize(width: Int, height: Int) = apply {
        extras.putInt(EXTRA_MAX_SIZE_X, width)
        extras.putInt(EXTRA_MAX_SIZE_Y, height)
    }

    fun start(activity: Activity) = start(activity, REQUEST_CROP)

    fun start(activity: Activity, requestCode: Int) =
        activity.startActivityForResult(Intent(activity, UCropActivity::class.java).putExtras(extras), requestCode)

    class Options {
        val bundle = Bundle()

        fun setToolbarTitle(text: String?) = bundle.putString("$PREFIX.UcropToolbarTitleText", text)
        fun setHideBottomControls(hide: Boolean) = bundle.putBoolean("$PREFIX.HideBottomControls", hide)
        fun setToolbarColor(color: Int) = bundle.putInt("$PREFIX.ToolbarColor", color)
        fun setStatusBarColor(color: Int) = bundle.putInt("$PREFIX.StatusBarColor", color)
        fun setToolbarWidgetColor(color: Int) = bundle.putInt("$PREFIX.UcropToolbarWidgetColor", color)
        fun setCircleDimmedLayer(circle: Boolean) = bundle.putBoolean("$PREFIX.CircleDimmedLayer", circle)
        fun setShowCropFrame(show: Boolean) = bundle.putBoolean("$PREFIX.ShowCropFrame", show)
        fun setShowCropGrid(show: Boolean) = bundle.putBoolean("$PREFIX.ShowCropGrid", show)
    }

    companion object {
        const val REQUEST_CROP = 69
        private const val PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$PREFIX.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "$PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$PREFIX.AspectRatioY"
        const val EXTRA_MAX_SIZE_X = "$PREFIX.MaxSizeX"
        const val EXTRA_MAX_SIZE_Y = "$PREFIX.MaxSizeY"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
