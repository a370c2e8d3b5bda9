/*
 * Hosts a WebView for one page. initView sets the toolbar from the web_title extra, enables
 * JavaScript and attaches a plain WebViewClient, then calls loadPage. Subclasses override loadPage
 * to choose the content.
 */
package com.valrevo.web

import android.os.Bundle
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityWebBinding
import com.valrevo.mvvm.base.BaseActivity

/** A web page by address (extras web_url, web_title), e.g. help, FAQ. */
@Route(path = "/web/activity")
open class WebActivity : BaseActivity<WebViewModel, ActivityWebBinding>() {

    override fun createViewBinding() = ActivityWebBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        viewBinding.toolbar.setBackAction { onBackPressed() }
        // A missing web_title gives an empty title; a subclass can still set one in loadPage.
        viewBinding.toolbar.setToolbarTitle(intent.getStringExtra("web_title").orEmpty())
        viewBinding.webView.settings.javaScriptEnabled = true
        // A WebViewClient keeps link taps loading inside this WebView instead of handing them to
        // another app.
        viewBinding.webView.webViewClient = WebViewClient()
        loadPage()
    }

    open fun loadPage() {
        // Without a web_url extra nothing is loaded and the view stays blank.
        intent.getStringExtra("web_url")?.let { viewBinding.webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is none.
        if (viewBinding.webView.canGoBack()) viewBinding.webView.goBack() else super.onBackPressed()
    }
}
