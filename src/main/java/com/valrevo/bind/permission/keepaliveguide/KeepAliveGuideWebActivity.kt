/*
 * Loads the keep-alive guide page's address from the server through
 * KeepAliveGuideViewModel.loadGuide and shows the page in the web view.
 */
package com.valrevo.bind.permission.keepaliveguide

import android.os.Bundle
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityWebBinding
import com.valrevo.mvvm.base.BaseActivity

/** The server's page on keeping the app running in the background (extra device_type: that watch type's). */
@Route(path = "/bind/keep_alive_guide/web/activity")
class KeepAliveGuideWebActivity : BaseActivity<KeepAliveGuideViewModel, ActivityWebBinding>() {

    override fun createViewBinding() = ActivityWebBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Nothing loads if the server returns no address. A null or empty device_type gets the
        // page meant for all Android phones.
        viewModel!!.loadGuide(intent.getStringExtra("device_type")) { viewBinding.webView.loadUrl(it) }
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.bind_keep_alive_title)
        viewBinding.toolbar.setBackAction { finish() }
        // A plain WebViewClient keeps links opening inside this web view instead of an outside
        // browser.
        viewBinding.webView.webViewClient = WebViewClient()
    }
}
