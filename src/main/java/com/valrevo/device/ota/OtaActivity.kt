/*
 * Runs the device firmware update screen. It shows the watch's current version, then the server's
 * offered version and notes. It downloads the package into app-private storage, passes the saved
 * path to the view model and reports each stage. Observers registered in initData turn LiveData
 * from DownloadViewModel, OtaViewModel and DeviceViewModel into view state. The updating and
 * updateSucceeded flags, shared by those observers and the click handlers, decide whether the
 * toolbar and back button may close the screen.
 */
package com.valrevo.device.ota

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceOtaBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.DeviceViewModel
import com.valrevo.device.bean.OtaInfo
import com.valrevo.download.DownloadViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import ext.loadImage
import ext.setOnClick
import ext.showToast
import java.io.File
import javax.inject.Inject
import kotlin.math.max
import log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import util.GsonUtils2

@Route(path = "/device/ota/dial/activity")
@AndroidEntryPoint
class OtaActivity : BaseActivity<OtaViewModel, ActivityDeviceOtaBinding>() {

    /**
     * Stays null until observeOtaInfo delivers a non-null offer. The download paths dereference it
     * with !!, relying on the update button ignoring clicks while it is null.
     */
    var otaInfo: OtaInfo? = null
    private var fromPage: String? = null
    /**
     * Set by startDownload or by install progress below 100. Cleared by a failed download or by
     * any update result.
     */
    private var updating = false
    /**
     * Once true, it lifts the forced-update lock in isForceUpdateRequired for the rest of this
     * screen's life.
     */
    private var updateSucceeded = false

    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The progress value feeds both the formatted button text and the bar, so it is treated as
        // a percentage.
        obtainViewModel(DownloadViewModel::class.java).downloadProgress().observe(this) { progress ->
            viewBinding.tvUpdate.text = getString(R.string.downloading_format).format(progress)
            viewBinding.progressBar.progress = progress
        }
        obtainViewModel(DownloadViewModel::class.java).downloadFinished().observe(this) { success ->
            if (success) {
                viewBinding.tvUpdate.text = getString(R.string.download_completed)
                viewModel?.let {
                    // If the file name resolves outside filesDir, otaFile returns null and the let
                    // block exits without calling onDownloaded.
                    val filePath = otaFile(otaInfo!!.fileName)?.path ?: return@let
                    it.onDownloaded(filePath, otaInfo!!.fileVersion)
                }
                viewModel?.reportResult(otaInfo!!.fileVersion, 1)
            } else {
                // A failed download clears the flags and re-enables the button so the user can
                // retry.
                updating = false
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                viewBinding.tvUpdate.text = getString(R.string.download_error)
                viewBinding.tvUpdate.isEnabled = true
            }
        }
        viewModel?.updatingProgress()?.observe(this) { progress ->
            if (progress == null) return@observe
            // Only values below 100 mark the update as running. Clearing the flag is left to the
            // updateResult observer.
            if (progress != 100) {
                updating = true
            }
            viewBinding.tvUpdate.text = getString(R.string.updating_format).format(progress)
            viewBinding.progressBar.progress = progress
        }
        // With multiple files the tip tracks the current index against the total. Otherwise it
        // stays fixed at 1 of 1.
        if (GsonUtils2.hasMultiFileOta(this)) {
            viewModel?.fileProgress()?.observe(this) { info ->
                viewBinding.tvTip.text = getString(R.string.device_ota_progress_tip, info.currentFileIndex, info.totalFiles)
            }
        } else {
            viewBinding.tvTip.text = getString(R.string.device_ota_progress_tip, 1, 1)
        }
        // Any result ends the session by clearing the flag and the keep-screen-on flag and
        // re-enabling the button. On success, a non-cancelable dialog appears whose only button
        // navigates to the main route.
        viewModel?.updateResult()?.observe(this) { success ->
            updating = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            viewBinding.tvUpdate.text = getString(if (success) {
                R.string.update_completed
            } else {
                R.string.update_error
            })
            viewBinding.tvUpdate.isEnabled = true
            if (success) {
                updateSucceeded = true
                AlertDialog.Builder(this)
                    .setTitle(R.string.hint)
                    .setMessage(R.string.ota_success_tips)
                    .setPositiveButton(R.string.done) { _, _ ->
                        ARouter.getInstance().build("/main/activity").navigation()
                    }
                    .setCancelable(false)
                    .show()
                viewModel?.reportResult(otaInfo!!.fileVersion ,2)
            }
        }
        // The watch's version until the server's offer is known: an answer after the offer leaves the new version shown.
        obtainViewModel(DeviceViewModel::class.java).getVersionLiveData().observe(this) {
            if (otaInfo == null) viewBinding.tvVersion.text = it
        }
        obtainViewModel(DeviceViewModel::class.java).queryVersion()

        // Shows the received text under the latest-version label and hides the description,
        // dividers, progress bar and button. This leaves nothing on screen that can start an
        // update.
        viewModel?.latestVersion()?.observe(this) {
            viewBinding.tvVersionLabel.text = getString(R.string.device_ota_lastest_version)
            viewBinding.loadingView.visibility = View.GONE
            viewBinding.tvVersion.text = it
            viewBinding.tvDescTitle.visibility = View.GONE
            viewBinding.tvDesc.visibility = View.GONE
            viewBinding.topDivider.visibility = View.GONE
            viewBinding.bottomDivider.visibility = View.GONE
            viewBinding.progressBar.visibility = View.GONE
            viewBinding.tvUpdate.visibility = View.GONE
        }

        // Status 0 resumes the view model, and every other status pauses it.
        statusListener = object : StatusEvent.StatusListener {
            override fun onStatusChanged(status: Int) {
                Logger.d("status=%d", status)
                if (status == 0) {
                    viewModel?.resume()
                } else {
                    viewModel?.pause()
                }
            }
        }
        viewModel?.observeOtaInfo {
            if (it != null) {
                viewBinding.tvVersionLabel.text = getString(R.string.device_ota_new_version)
                viewBinding.tvVersion.text = it.fileVersion
                viewBinding.loadingView.visibility = View.GONE
                viewBinding.tvCurrentVersion.text = getString(R.string.device_ota_current_version)
                viewBinding.tvDescTitle.visibility = View.VISIBLE
                viewBinding.tvDesc.visibility = View.VISIBLE
                viewBinding.tvDesc.text = it.desc
                viewBinding.topDivider.visibility = View.VISIBLE
                viewBinding.bottomDivider.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.VISIBLE
                viewBinding.tvUpdate.visibility = View.VISIBLE
                otaInfo = it
                viewBinding.tvTip.visibility = View.VISIBLE
                // Worked example: 3,145,728 bytes gives 3.0 MB. Integer division gives 3145728 /
                // 600 = 5242, then 5242 / 1024 = 5 blocks. Anything under 600 KB would give 0 and
                // is raised to 1.
                val bytes = it.unpackSize
                val originSize = bytes.toFloat() / 1024 / 1024
                val blocks = max(1L, bytes / 600 / 1024)
                viewBinding.tvTip.text = getString(R.string.device_ota_tip, originSize, blocks)
            }
        }
    }

    override fun onPreInit() {
        fromPage = intent.getStringExtra("from")
    }

    override fun initView() {
        // Same order as onBackPressed: a running update is checked first, then the forced-update
        // lock, and only then does the screen close.
        viewBinding.toolbar.setBackAction {
            when {
                updating -> {
                    showToast(R.string.device_ota_updating)
                }
                isForceUpdateRequired() -> {
                    showToast(R.string.device_ota_force_update)
                }
                else -> finish()
            }
        }
        viewBinding.toolbar.setToolbarTitle(R.string.device_ota_title)
        viewBinding.tvUpdate.setOnClick {
            // No OTA file
            if (otaInfo == null) return@setOnClick
            // The view model's check calls back with true only when the download should go ahead.
            // False leaves the screen unchanged.
            viewModel?.checkDownload {
                // confirmed
                if (it) {
                    downloadFirmware()
                }
            }
        }
        // The device image is loaded only when the URL is non-null and non-empty.
        deviceStateModel?.deviceImageUrl?.takeIf {
            it.isNotEmpty()
        }?.let {
            viewBinding.deviceImg.loadImage(it)
        }
    }

    private fun downloadFirmware() {
        // On mobile data with a positive known size, the user confirms a dialog showing the size
        // to two decimals. Cancelling does nothing. A size of zero or unknown downloads without
        // asking.
        if (NetworkUtils.isMobileData() && (otaInfo?.fileSize ?: 0L) > 0) {
            HintDialog.newInstance()
                .setMessage(String.format(getString(R.string.device_download_size_mobile_data_hints),
                    ConvertUtils.byte2FitMemorySize(otaInfo?.fileSize!!, 2)))
                .setOnPositiveClickListener { startDownload() }
                .setOnNegativeClickListener {}
                .show(supportFragmentManager)
        } else {
            startDownload()
        }
    }

    private fun startDownload() {
        val file = otaFile(otaInfo!!.fileName)
        // When no safe file path exists, only the error text is shown. No flags change and the
        // button stays enabled.
        if (file == null) {
            viewBinding.tvUpdate.text = getString(R.string.download_error)
            return
        }
        updating = true
        viewBinding.tvUpdate.isEnabled = false
        // The screen stays on until a failed download or an update result clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Any leftover file from an earlier attempt is removed so the download writes a fresh
        // copy.
        if (file.exists()) {
            // 删除文件重新下载
            file.delete()
        }
        obtainViewModel(DownloadViewModel::class.java).download(otaInfo!!.filePath, file)
    }

    override fun createViewBinding(): ActivityDeviceOtaBinding {
        return ActivityDeviceOtaBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        when {
            updating -> {
                showToast(R.string.device_ota_updating)
            }
            isForceUpdateRequired() -> {
                showToast(R.string.device_ota_force_update)
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * The lock applies only when the screen was opened with from set to "main", the offer is
     * marked forced, and no update has succeeded yet.
     */
    private fun isForceUpdateRequired() =
        (fromPage == "main" && otaInfo?.isForceUpdate == true && !updateSucceeded)

    private fun otaFile(fileName: String?): File? {
        val file = File(filesDir, fileName)
        // The trailing separator keeps a sibling folder whose name merely starts with the same
        // text from passing the check. A name such as "../x" canonicalizes outside filesDir and
        // yields null.
        val basePath = filesDir.canonicalPath + File.separator
        return if (file.canonicalPath.startsWith(basePath)) file else null
    }
}
