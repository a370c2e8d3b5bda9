package com.valrevo.device.dial.custom.tg.v2

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityDeviceWatchGarteLixV2Binding
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.device.dial.custom.StoragePermissionsLauncher
import com.valrevo.device.dial.custom.my.style.ElreRiaTextColorItemViewBinder
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.VelsaRioStyleV2Item
import com.valrevo.device.dial.detail.BrileNiaViewModel
import com.valrevo.download.DownloadViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.blankj.utilcode.util.UriUtils
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import ext.loadImage
import ext.setOnClick
import ext.setVisible
import ext.showToast
import listener.ItemClickListener
import util.BitmapTinter
import java.io.File

/**
 * Screen for customizing a watch dial: the user picks a time style, a time color and a wallpaper,
 * then downloads a base dial if one is missing, uploads the dial data and syncs the built dial to
 * the device through BrileNiaViewModel.
 */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/oy50/activity")
class VelsaRioV2Activity :
    BaseActivity<VelsaRioV2ViewModel, ActivityDeviceWatchGarteLixV2Binding>(),
    StoragePermissionsLauncher {

    companion object

    /**
     * Set true when a base dial download or a dial sync starts, and cleared on download failure,
     * on a missing file name or on any sync result. While it is true, onBackPressed shows a toast
     * instead of leaving.
     */
    private var isSyncing = false

    /**
     * The target that UCrop writes into, created in startCrop. handleCrop reads it and then
     * deletes it after the background has been saved.
     */
    private var cropFile: File? = null
    private val styleAdapter = MultiTypeAdapter()
    /**
     * styleAdapter is given this same list instance, and the observer refills it in place, so the
     * click handler and syncDial always read the current checked flags.
     */
    private var styleItems = mutableListOf<VelsaRioStyleV2Item>()
    private val colorAdapter = MultiTypeAdapter()
    /**
     * colorAdapter.items is assigned this reference in initView, so a later reassignment of the
     * field does not reach the adapter.
     */
    private var colorList: List<String> = ArrayList()
    /**
     * ARGB value used by tintTimeImage and copied into DialConfig.timeColor when syncing.
     */
    private var selectedColor = Color.WHITE

    private val permissionsLauncher = createPermissionsLauncher(this)
    /**
     * Runs init() once the storage permissions have been granted through
     * StoragePermissionsLauncher.
     */
    private val permissionsGrantedCallback: () -> Unit = { init() }

    override fun getPermissionsLauncher() = permissionsLauncher
    override fun getPermissionsGrantedCallback() = permissionsGrantedCallback

    override fun createViewBinding(): ActivityDeviceWatchGarteLixV2Binding {
        return ActivityDeviceWatchGarteLixV2Binding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The "dial_custom" extra must be a GetTGDialWallpaperData. It is handed to the view model
        // before loadStyleItems so the style list and later calls can read it.
        val garteLix = intent.getParcelableExtra<Parcelable>("dial_custom")!! as GetTGDialWallpaperData
        viewModel?.setWallpaperData(garteLix)
        viewModel?.loadStyleItems()
        // Each emission replaces the items in place and redraws them. For the first checked item
        // it sets the time image, copies its timePosition into the wallpaper data and re-tints. If
        // no item is checked, the image is left unchanged.
        viewModel?.getStyleItems()?.observe(this) {
            styleItems.clear()
            styleItems.addAll(it)
            styleAdapter.items = styleItems
            styleAdapter.notifyDataSetChanged()
            val selectedItem = styleItems.firstOrNull { it.checked }
            if (selectedItem != null) {
                viewBinding.ivTime.setImageResource(selectedItem.timeImageRes)
                viewModel?.getWallpaperData()?.timePosition = selectedItem.timePosition
                tintTimeImage()
            }
        }
        viewModel?.setBackgroundUrl(garteLix.backgroundImg)
        colorList = garteLix.colorHexList
        // For example, "#FF0000" parses to red. If parsing throws, the first palette entry is used
        // instead, or "#FFFFFF" when the palette is empty.
        selectedColor = try {
            Color.parseColor(garteLix.color)
        } catch (e: Exception) {
            Color.parseColor(colorList.firstOrNull() ?: "#FFFFFF")
        }

        // The same progress integer drives both the text and the bar.
        obtainViewModel(DownloadViewModel::class.java).downloadProgress().observe(this) { progress ->
            viewBinding.tvDownload.text = getString(R.string.downloading_format).format(progress)
            viewBinding.barProgress.progress = progress
        }
        // A successful download goes straight into applyDial, so download, upload and sync run
        // without a second tap. A failure shows Retry and releases back navigation.
        obtainViewModel(DownloadViewModel::class.java).downloadFinished().observe(this) {
            if (it) {
                viewBinding.tvDownload.text = getString(R.string.download_completed)
                applyDial()
            } else {
                updateApplyButton(isSuccess = false, isRetry = true)
                isSyncing = false
            }
        }

        // The reload layout is shown only when the emitted value is false. The download button is
        // re-enabled either way.
        viewModel?.getLoadResult()?.observe(this) { isFree ->
            viewBinding.reloadLayout.root.setVisible(!isFree)
            viewBinding.tvDownload.isEnabled = true
        }

        lifecycle.addObserver(obtainViewModel(BrileNiaViewModel::class.java))
        // A null progress value counts as 0. showDownloadProgress swaps the apply button out for
        // the progress views.
        obtainViewModel(BrileNiaViewModel::class.java).syncProgress().observe(this) { progress ->
            showDownloadProgress()
            viewBinding.tvDownload.text = getString(R.string.syncing_format).format(progress ?: 0)
            viewBinding.barProgress.progress = progress ?: 0
        }

        // Success closes the screen. Failure calls updateApplyButton(true, true), which shows the
        // download button with the retry text. isSyncing is cleared in both cases.
        obtainViewModel(BrileNiaViewModel::class.java).syncResult().observe(this) { success ->
            if (success) {
                updateApplyButton(isSuccess = true)
                finish()
            } else {
                updateApplyButton(isSuccess = true, isRetry = true)
            }
            isSyncing = false
        }
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { onBackPressed() }

        viewBinding.titleBar.setToolbarTitle(R.string.device_dial_manage)
        viewBinding.ivWallpaper.loadImage(viewModel?.getWallpaperData()?.backgroundImg.orEmpty(), getDefaultBackgroundRes())
        //样式
        viewBinding.rvStyle.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvStyle.adapter = styleAdapter

        val p20 = resources.getDimensionPixelOffset(R.dimen.dp_20)
        // The first item gets p20 on its left and every item gets p20 on its right, so the items
        // are spaced evenly and both ends are padded.
        viewBinding.rvStyle.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
            ) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = p20
                }
                outRect.right = p20
            }
        })
        // Single selection: all items are unchecked before the clicked one is checked.
        // setImageResource restores the untinted resource before tintTimeImage recolors it with
        // selectedColor.
        styleAdapter.register(VelsaRioStyleV2Item::class.java, TGDialTimeStyleItemV2ViewBinder(object : ItemClickListener<VelsaRioStyleV2Item> {
            override fun onItemClick(model: VelsaRioStyleV2Item) {
                styleItems.forEach { it.checked = false }
                model.checked = true
                viewModel?.getWallpaperData()?.timePosition = model.timePosition
                styleAdapter.notifyDataSetChanged()
                viewBinding.ivTime.setImageResource(model.timeImageRes)
                tintTimeImage()
            }
        }))
        styleAdapter.notifyDataSetChanged()

        //颜色
        viewBinding.rvColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.rvColor.adapter = colorAdapter

        val p25 = resources.getDimensionPixelOffset(R.dimen.dp_25)
        // The first color gets p25 on its left, and every color gets p20 on its right and top.
        viewBinding.rvColor.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
            ) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = p25
                }
                outRect.right = p20
                outRect.top = p20
            }
        })
        val colorBinder = ElreRiaTextColorItemViewBinder()
        colorBinder.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(model: String) {
                // indexOf returns the first match, so with duplicate hex strings the earlier entry
                // is the one highlighted.
                colorBinder.selectedPosition = colorList.indexOf(model)
                colorAdapter.notifyDataSetChanged()
                // The hex string updates the local tint color and is also written into the
                // wallpaper data that is uploaded later.
                selectedColor = Color.parseColor(model)
                viewModel?.getWallpaperData()?.color = model
                tintTimeImage()
            }
        })
        colorAdapter.register(String::class.java, colorBinder)
        colorAdapter.items = colorList
        colorAdapter.notifyDataSetChanged()
        // The album pick returns under request 241, which onActivityResult turns into a file URI
        // before starting the crop.
        viewBinding.tvChangeWallpaper.setOnClick {
            val openAlbumIntent = Intent(Intent.ACTION_PICK)
            openAlbumIntent.type = "image/*"
            startActivityForResult(openAlbumIntent, 241)
        }
        viewBinding.tvDownload.setOnClick { performDownload() }
        viewBinding.tvApply.setOnClick { applyDial() }
        initPermissionsLauncher(this)
    }

    /**
     * Placeholder wallpaper shown while loading or when no image loads, chosen by the screen shape
     * reported by the view model.
     */
    private fun getDefaultBackgroundRes(): Int {
        return if (viewModel?.isCircleScreen() == true) R.drawable.default_dial_custom_bg_circle
        else R.drawable.default_dial_custom_bg
    }

    /**
     * The download starts only when checkDevice reports the device as free; otherwise nothing
     * happens.
     */
    private fun performDownload() {
        obtainViewModel(BrileNiaViewModel::class.java).checkDevice { isFree ->
            if (isFree) {
                downloadBaseDial()
            }
        }
    }

    private fun downloadBaseDial(){
        // isSyncing blocks back navigation until the download ends; it and the button are released
        // here if no file name comes back.
        isSyncing = true
        viewBinding.tvDownload.isEnabled = false
        viewModel?.downloadBaseDial { downloadFileName, file ->
            if (downloadFileName != null) {
                obtainViewModel(DownloadViewModel::class.java).download(downloadFileName, file)
            } else {
                isSyncing = false
                viewBinding.tvDownload.isEnabled = true
            }
        }
    }

    /**
     * Called after permissions are granted. With a base dial present it shows the apply button
     * and, when offline, reloads the wallpaper with the default placeholder. Without one it shows
     * the download button.
     */
    fun init() {
        if (viewModel?.hasBaseDial() == true) {
            updateApplyButton(isSuccess = true)
            if (NetworkUtils.isConnected().not()) {
                viewBinding.ivWallpaper.loadImage(
                    viewModel?.getWallpaperData()?.backgroundImg ?: "",
                    getDefaultBackgroundRes(),
                )
            }
        } else {
            updateApplyButton(isSuccess = false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Checks for a crop output before saving the background.
                69 -> {
                    if (data != null) handleCropResult(data)
                }
                // Saves the crop directly, without checking the returned data.
                242 -> {
                    handleCrop()
                }
                // The picked content URI is resolved to a file path. On API 24 and above it is
                // rewrapped by viewModel.getFileUri before being handed to UCrop.
                241 -> {
                    if (data != null) {
                        val selectedImageUri = data.data ?: return
                        val realPath = UriUtils.uri2File(selectedImageUri)?.path
                        var uri: Uri? = Uri.parse(realPath)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = viewModel?.getFileUri(this, File(uri!!.path))
                        }
                        startCrop(uri!!)
                    }
                }
            }
        }
    }

    private fun handleCropResult(data: Intent) {
        // The cropped image is read from cropFile, not from the output URI; the URI only confirms
        // that a crop was produced.
        if (UCrop.getOutput(data) != null) {
            handleCrop()
        }
    }

    private fun handleCrop() {
        // The callback receives the saved path. It shows that image, keeps its bitmap in the view
        // model and removes the temporary crop file.
        viewModel?.saveCustomBackground(cropFile) { customBgPath ->
            viewBinding.ivWallpaper.loadImage(customBgPath)
            viewModel?.setBackgroundBitmap(ImageUtils.getBitmap(customBgPath))
            cropFile?.delete()
        }
    }

    /**
     * 开始裁剪
     */
    private fun startCrop(uri: Uri) {
        // cropFile must be created before UCrop.of uses it as the destination. The crop ratio and
        // the maximum output both come from the view model's width and height: for example, 240 by
        // 280 gives a 240:280 frame and at most a 240 by 280 pixel result.
        cropFile = viewModel?.createCropFile()
        val width = viewModel?.getCropWidth()!!
        val height = viewModel?.getCropHeight()!!

        val options = UCrop.Options()
        options.setToolbarTitle("")
        options.setHideBottomControls(true)
        options.setToolbarColor(Color.BLACK)
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        // On circle screens the crop shows a circular dimmed overlay and hides the square frame
        // and grid.
        val pngOutput = viewModel?.isCircleScreen() ?: false
        options.setCircleDimmedLayer(pngOutput)
        if (pngOutput) {
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
        }
        UCrop.of(uri, Uri.fromFile(cropFile)).withOptions(options)
            .withAspectRatio(width.toFloat(), height.toFloat())
            .withMaxResultSize(width, height)
            .start(this)
    }

    /**
     * Makes the progress text and bar visible and hides the apply button, changing only the views
     * that are not already in that state.
     */
    private fun showDownloadProgress() {
        if (viewBinding.tvDownload.visibility != View.VISIBLE) {
            viewBinding.tvDownload.visibility = View.VISIBLE
        }
        if (viewBinding.barProgress.visibility != View.VISIBLE) {
            viewBinding.barProgress.visibility = View.VISIBLE
        }
        if (viewBinding.tvApply.visibility == View.VISIBLE) {
            viewBinding.tvApply.visibility = View.GONE
        }
    }

    /**
     * Needs a base dial. If the device is free it uploads. If the device is busy it shows the
     * apply button again. With no base dial it shows the download button.
     */
    private fun applyDial() {
        if (viewModel?.hasBaseDial() == true) {
            obtainViewModel(BrileNiaViewModel::class.java).checkDevice { isFree ->
                if (isFree) {
                    uploadDialData()
                } else {
                    updateApplyButton(isSuccess = true, isRetry = false)
                }
            }
        } else {
            updateApplyButton(isSuccess = false)
        }
    }

    private fun uploadDialData() {
        // The bitmap is taken from whatever ivWallpaper currently shows, which may be the default,
        // remote or cropped image.
        viewModel?.setBackgroundBitmap(ImageUtils.drawable2Bitmap(viewBinding.ivWallpaper.drawable))
        // On success the user model is refreshed and the sync starts.
        viewModel?.uploadDialData(
            success = {
                viewModel?.getUserModel()?.apply { refresh() }
                syncDial()
            },
            failure = {},
        )
    }

    /**
     * buildDialFile supplies the file path and background bitmap for the DialConfig. The time
     * position comes from the checked style, or 0 when none is checked.
     */
    private fun syncDial() {
        isSyncing = true
        viewBinding.tvDownload.isEnabled = false
        viewModel?.buildDialFile { filePath, bgBitmap ->
            val newDialBean = DialConfig(4)
            newDialBean.id = 0
            newDialBean.bgBitmap = bgBitmap
            newDialBean.filePath = filePath
            newDialBean.timeColor = selectedColor
            newDialBean.timePosition = styleItems.firstOrNull { it.checked }?.timePosition ?: 0

            obtainViewModel(BrileNiaViewModel::class.java).syncDial(newDialBean)
        }
    }

    /**
     * Outcomes: (true, false) shows only the apply button. (false, false) shows the download
     * button with the download-and-apply text and enables it. Any call with isRetry shows the
     * download button with the retry text and enables it. The progress bar is visible whenever the
     * download button is.
     */
    private fun updateApplyButton(isSuccess: Boolean, isRetry: Boolean = false) {
        if (isRetry) {
            viewBinding.tvDownload.text = getString(R.string.retry)
            viewBinding.tvDownload.isEnabled = true
        } else if (!isSuccess) {
            viewBinding.tvDownload.text = getString(R.string.device_dial_download_apply)
            viewBinding.tvDownload.isEnabled = true
        }
        val isDownLoad = isSuccess && !isRetry
        viewBinding.tvDownload.isVisible = isDownLoad.not()
        viewBinding.barProgress.isVisible = isDownLoad.not()
        viewBinding.tvApply.isVisible = isDownLoad
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Blocks leaving the screen during a download or sync so the flow is not cut off mid-way.
        if (isSyncing) {
            showToast(R.string.device_dial_syncing)
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Only non-null BitmapDrawables are tinted. The tinted bitmap replaces the shown image and is
     * stored in the view model for building the dial; any other drawable is left untouched.
     */
    private fun tintTimeImage() {
        val resourceDrawable = viewBinding.ivTime.drawable
        if (resourceDrawable != null && resourceDrawable is BitmapDrawable) {
            val styledDrawable = BitmapTinter.tintBitmap(resourceDrawable.bitmap, selectedColor)
            viewBinding.ivTime.setImageBitmap(styledDrawable)
            viewModel?.setTimeBitmap(styledDrawable)
        }
    }
}
