/*
 * Shows one watch dial and takes it through download, sync to the watch, apply and delete. A
 * download click may ask for confirmation on mobile data, then checks the device and downloads the
 * dial into "<id>_watch.cfg" under filesDir. A finished download starts the sync, and the sync
 * result either applies the dial or rechecks its state. The isSyncing flag and the keep-screen-on
 * flag are set while download or sync runs, and back navigation is refused meanwhile. initView
 * reads dial, which parseIntentExtras sets in initData, so it relies on initData having run first.
 */
package com.valrevo.device.dial.detail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityDeviceWatchBrileNiaBinding
import com.valrevo.device.bean.Dial
import com.valrevo.download.DownloadViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog
import java.io.File
import ext.loadImage
import ext.setOnClick
import ext.showToast

@Route(path = "/device/watch/dial/detail/activity")
class BrileNiaActivity : BaseActivity<BrileNiaViewModel, ActivityDeviceWatchBrileNiaBinding>() {

    companion object {
        const val EXTRA_DIAL = "dial"
        const val EXTRA_SOURCE = "source"
    }

    /**
     * Set when a download or sync starts. Cleared by a failed download or by any apply result, and
     * checked by both back paths.
     */
    private var isSyncing = false
    private lateinit var dial: Dial

    private fun parseIntentExtras() {
        intent.getIntExtra(EXTRA_SOURCE, 0)
        // The extra is asserted non-null, so opening this screen without a dial throws a
        // NullPointerException.
        dial = intent.getParcelableExtra(EXTRA_DIAL)!!
    }

    override fun initData(bundle: Bundle?) {
        parseIntentExtras()
        obtainViewModel(DownloadViewModel::class.java).downloadProgress()
            .observe(this) { onDownloadProgress(it) }
        obtainViewModel(DownloadViewModel::class.java).downloadFinished()
            .observe(this) { onDownloadFinished(it) }
        viewModel?.syncProgress()?.observe(this) { onSyncProgress(it) }
        viewModel?.syncResult()?.observe(this) { onApplyResult(it) }
    }

    override fun createViewBinding() = ActivityDeviceWatchBrileNiaBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction { onBackClick(it) }
        viewBinding.toolbar.setToolbarTitle(R.string.device_dial_detail_title)
        viewBinding.tvName.text = dial.name
        viewBinding.ivCover.loadImage(dial.cover)
        viewBinding.tvDownload.setOnClick { onDownloadClick() }
        viewBinding.tvApply.setOnClick { applyDial() }
        viewBinding.tvDelete.setOnClick {
            viewModel?.deleteDial(dial.id) {
                if (it) updateButtonState(false)
            }
        }
        // Apply and delete replace the download button only when the check passes and the cfg file
        // also exists. For example, a passing check with a missing file still shows the download
        // button.
        viewModel?.checkState(dial.id) {
            val isDownloaded = File(filesDir, String.format("%d_watch.cfg", dial.id)).exists()
            updateButtonState(it && isDownloaded)
        }
    }

    /**
     * The system back press is blocked while syncing, the same way as the toolbar back action.
     */
    override fun onBackPressed() {
        if (isSyncing) {
            showToast(R.string.device_dial_syncing)
        } else {
            super.onBackPressed()
        }
    }

    private fun onBackClick(view: View?) {
        if (isSyncing) {
            showToast(R.string.device_dial_syncing)
        } else {
            finish()
        }
    }

    /**
     * The same progress value fills both the button label and the bar.
     */
    private fun onDownloadProgress(progress: Int) {
        viewBinding.tvDownload.text =
            getString(R.string.downloading_format).format(progress)
        viewBinding.barProgress.progress = progress
    }

    /**
     * Success goes straight into syncing the file to the watch. Failure undoes the flags set by
     * startDownload and offers a retry.
     */
    private fun onDownloadFinished(succeed: Boolean) {
        if (succeed) {
            viewBinding.tvDownload.text = getString(R.string.download_completed)
            startSyncing()
        } else {
            isSyncing = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            updateButtonState(show = false, isRetry = true)
        }
    }

    private fun onDownloadClick() {
        // The hint only appears on mobile data with a positive size. The size is formatted with
        // two decimals, so a size of 0 skips the dialog and downloads at once.
        if (NetworkUtils.isMobileData() && dial.size > 0) {
            HintDialog.newInstance()
                .setMessage(
                    getString(R.string.device_download_size_mobile_data_hints)
                        .format(ConvertUtils.byte2FitMemorySize(dial.size.toLong(), 2))
                )
                .setOnPositiveClickListener { onDownloadConfirmed() }
                .setOnNegativeClickListener { }
                .show(supportFragmentManager)
        } else {
            onDownloadConfirmed()
        }
    }

    private fun onDownloadConfirmed() {
        // The download starts only when the device check reports true; otherwise nothing happens.
        viewModel?.checkDevice {
            if (it) {
                startDownload()
            }
        }
    }

    /**
     * On success the dial is applied through the view model, and the screen closes after a toast.
     * On failure the state is checked again and a retry is shown. isSyncing is cleared in both
     * cases, after these calls are made.
     */
    private fun onApplyResult(succeed: Boolean) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (succeed) {
            viewModel?.applyDial(dial) {
                showToast(R.string.device_dial_apply_success)
                finish()
            }
        } else {
            viewModel?.checkState(dial.id) { updateButtonState(it, true) }
        }
        isSyncing = false
    }

    private fun onSyncProgress(progress: Int?) {
        // Any value other than 100, including null (shown as 0), marks syncing. At 100 the flag is
        // left as is and onApplyResult clears it.
        if (progress == null || progress != 100) {
            isSyncing = true
        }
        updateViewVisibility()
        viewBinding.tvDownload.text =
            getString(R.string.syncing_format).format(progress ?: 0)
        viewBinding.barProgress.progress = progress ?: 0
    }

    /**
     * Any old file is deleted before the download writes to the same path. The button is disabled
     * so a second download cannot start.
     */
    private fun startDownload() {
        isSyncing = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewBinding.tvDownload.isEnabled = false
        val filename = String.format("%d_watch.cfg", dial.id)
        val file = File(filesDir, filename)
        if (file.exists())
            file.delete()
        obtainViewModel(DownloadViewModel::class.java)
            .download(dial.path, file)
    }

    /**
     * Syncs the same "<id>_watch.cfg" path that startDownload writes.
     */
    private fun startSyncing() {
        isSyncing = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel?.startSync(
            dial.id,
            File(filesDir, String.format("%d_watch.cfg", dial.id)).path
        )
    }


    /**
     * With the file present, the dial is applied directly. If that fails and the device check
     * passes, the file is synced again. Without the file, the buttons reset and the normal
     * download flow runs, including the mobile data prompt.
     */
    private fun applyDial() {
        val filename = String.format("%d_watch.cfg", dial.id)
        val file = File(filesDir, filename)
        if (file.exists()) {
            viewModel?.applyToDevice(dial.id) {
                if (it) {
                    showToast(R.string.device_dial_apply_success)
                } else {
                    viewModel?.checkDevice {
                        if (it) {
                            sync()
                        }
                    }
                }
            }
        } else {
            updateButtonState(false)
            onDownloadClick()
        }
    }

    /**
     * Resets the buttons to download mode and disables the button, so no other action can start
     * while the sync runs.
     */
    private fun sync() {
        updateButtonState(false)
        viewBinding.tvDownload.isEnabled = false
        startSyncing()
    }

    // show: apply and delete replace the download button, unless a retry is offered
    private fun updateButtonState(show: Boolean, isRetry: Boolean = false) {
        // Retry wins over show. With isRetry, the label becomes retry and the download controls
        // stay visible whatever show is.
        if (isRetry) {
            viewBinding.tvDownload.text = getString(R.string.retry)
            viewBinding.tvDownload.isEnabled = true
        } else if (!show) {
            viewBinding.tvDownload.text = getString(R.string.device_dial_download_apply)
            viewBinding.tvDownload.isEnabled = true
        }
        // For example, show=true and isRetry=false hide the download button and the bar and show
        // apply and delete. Every other pair does the reverse.
        val gone = show && !isRetry
        viewBinding.tvDownload.visibility = if (gone) View.GONE else View.VISIBLE
        viewBinding.barProgress.visibility = if (gone) View.GONE else View.VISIBLE
        viewBinding.tvApply.visibility = if (gone) View.VISIBLE else View.GONE
        viewBinding.tvDelete.visibility = if (gone) View.VISIBLE else View.GONE
    }

    /**
     * Switches to the progress layout during sync: the download label and bar are visible, and
     * apply and delete are hidden. Each view is only changed when its visibility differs.
     */
    private fun updateViewVisibility() {
        if (viewBinding.tvDownload.visibility != View.VISIBLE)
            viewBinding.tvDownload.visibility = View.VISIBLE
        if (viewBinding.barProgress.visibility != View.VISIBLE)
            viewBinding.barProgress.visibility = View.VISIBLE
        if (viewBinding.tvApply.visibility == View.VISIBLE)
            viewBinding.tvApply.visibility = View.GONE
        if (viewBinding.tvDelete.visibility == View.VISIBLE)
            viewBinding.tvDelete.visibility = View.GONE
    }

}
