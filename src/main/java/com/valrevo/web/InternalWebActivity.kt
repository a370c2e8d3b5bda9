package com.valrevo.web

import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R

/** A page the app carries itself, by web_type (1: what the women's health calendar shows). */
@Route(path = "/internal_web/activity")
class InternalWebActivity : WebActivity() {

    override fun loadPage() {
        val (title, page) = when (intent.getIntExtra("web_type", 0)) {
            1 -> R.string.web_women_health_title to R.string.web_women_health_page
            else -> return
        }
        viewBinding.toolbar.setToolbarTitle(getString(title))
        viewBinding.webView.loadDataWithBaseURL(null, getString(page), "text/html", "utf-8", null)
    }
}
