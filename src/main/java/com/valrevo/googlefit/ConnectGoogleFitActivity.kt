package com.valrevo.googlefit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.valrevo.databinding.ActivityConnectGoogleFitBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import java.util.Date

/** Connects Google Fit: asks Google for the permission to write steps, or lets go of it. */
@Route(path = "/googlefit/ConnectGoogleFitActivity")
class ConnectGoogleFitActivity : BaseActivity<ConnectGoogleFitViewModel, ActivityConnectGoogleFitBinding>() {

    override fun createViewBinding() = ActivityConnectGoogleFitBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.connected?.observe(this) { viewBinding.scGoogleFit.isChecked = it }
        viewModel?.uploadTime?.observe(this) { time ->
            viewBinding.tvUploadTime.text = if (time > 0) getString(R.string.google_fit_upload_time,
                DateFormat.getDateFormat(this).format(Date(time)) + " " + DateFormat.getTimeFormat(this).format(Date(time))) else ""
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refresh()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.scGoogleFit.setOnClick {
            if (!viewBinding.scGoogleFit.isChecked) {
                viewModel?.disconnect()
                return@setOnClick
            }
            val options = ConnectGoogleFitViewModel.fitnessOptions
            val account = GoogleSignIn.getAccountForExtension(this, options)
            if (GoogleSignIn.hasPermissions(account, options)) {
                viewModel?.onConnected()
            } else {
                GoogleSignIn.requestPermissions(this, REQUEST_OAUTH, account, options)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_OAUTH) return
        if (resultCode == Activity.RESULT_OK) viewModel?.onConnected() else viewModel?.refresh()
    }

    companion object {
        private const val REQUEST_OAUTH = 1001
    }
}
