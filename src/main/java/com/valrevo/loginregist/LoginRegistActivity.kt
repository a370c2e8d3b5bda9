/*
 * Gathers every way into an account on one screen and hands each to LoginRegistViewModel: account
 * login, visitor entry, third-party sign-in, and the register and find-password flows, which start
 * on other screens with the typed account. onResume redraws the region label, the account hint,
 * the visitor button and the third-party list from the saved region each time the screen shows, so
 * a region picked elsewhere applies on return. Third-party answers come back through a callback,
 * through onNewIntent for WeChat, and through onActivityResult, which also carries the
 * contact-number screen's result.
 */
package com.valrevo.loginregist

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import auth.social.SocialLoginManager
import auth.wechat.WechatLogin
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityLoginRegistBinding
import com.valrevo.loginregist.bean.ThirdPartyItem
import com.valrevo.loginregist.viewbinder.ThirdPartyItemViewBinder
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.setVisible
import listener.ItemClickListener
import user.session.UserSession

/**
 * The login_regist entry: log in with account and password, register, find a password, sign in
 * through a third party (WeChat and QQ in China, else Facebook, Google and LINE) or visit; the region
 * picked decides the account kind and the third parties.
 */
@Route(path = "/login_regist/activity")
class LoginRegistActivity : BaseActivity<LoginRegistViewModel, ActivityLoginRegistBinding>() {

    /**
     * Kept for the activity's lifetime so that the sign-ins started here can be handed their
     * results in onActivityResult.
     */
    private val socialLoginManager = SocialLoginManager()
    private val adapter = MultiTypeAdapter()

    override fun createViewBinding() = ActivityLoginRegistBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {}

    override fun initView() {
        val viewModel = viewModel!!
        viewBinding.tvRegion.setOnClick {
            // Passes type 3 and the current region, which may be null.
            ARouter.getInstance().build("/region_code/activity")
                .withInt("region_code_type", 3)
                .withParcelable("region_item", UserSession.region)
                .navigation(this)
        }
        viewBinding.btnLogin.setOnClick {
            val account = viewBinding.etAccount.text.toString().trim()
            if (viewModel.checkAccount(account, viewBinding.etAccount) &&
                viewModel.checkPassword(viewBinding.etPassword.text.toString(), viewBinding.etPassword, 1)
            ) {
                viewModel.login(this, account, viewBinding.etPassword.text.toString())
            }
        }
        viewBinding.tvRegister.setOnClick {
            val account = viewBinding.etAccount.text.toString().trim()
            if (viewModel.checkAccount(account, viewBinding.etAccount)) {
                ARouter.getInstance().build("/login_regist/inputVerifyCode/activity")
                    .withString("account", account).withString("type", "register").navigation(this)
            }
        }
        viewBinding.tvForgetPassword.setOnClick {
            ARouter.getInstance().build("/login_regist/findPassword/activity")
                .withString("account", viewBinding.etAccount.text.toString().trim()).navigation(this)
        }
        // Visitor entry opens the main screen and closes this one only after the visitor token is
        // stored.
        viewBinding.tvVisitor.setOnClick { viewModel.loginByVisitor { ARouter.getInstance().build("/main/activity").navigation(this); finish() } }
        adapter.register(ThirdPartyItem::class.java, ThirdPartyItemViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<ThirdPartyItem> {
                override fun onItemClick(data: ThirdPartyItem) = loginThirdParty(data.name)
            })
        })
        viewBinding.rvThirdParty.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvThirdParty.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel ?: return
        val region = UserSession.region
        viewBinding.tvRegion.text = region?.let { "${it.englishName} +${it.code}" } ?: getString(com.deepblu.deeprio.R.string.region_choose)
        // Area code 86 expects a phone number and any other an e-mail address, matching
        // checkAccount.
        viewBinding.etAccount.setHint(if (viewModel.areaCode == "86") com.deepblu.deeprio.R.string.login_activity_phone else com.deepblu.deeprio.R.string.login_activity_email)
        // Hidden for a visitor who already holds a token.
        viewBinding.tvVisitor.setVisible(!viewModel.isVisitorHidden())
        adapter.items = if (viewModel.areaCode == "86") ThirdPartyItem.getList4CN() else ThirdPartyItem.getDefaultList()
        adapter.notifyDataSetChanged()
    }

    private fun loginThirdParty(name: String) {
        // Providers call back with their token parameters and a source name, which go straight to
        // the server sign-in.
        val callback = { param: Map<String, String>, source: String -> viewModel!!.loginThirdParty(this, source, param); Unit }
        when (name) {
            "Facebook" -> socialLoginManager.loginWithFacebook(this, callback)
            "google" -> socialLoginManager.loginWithGoogle(this, callback)
            "LINE" -> socialLoginManager.loginWithLine(this, callback)
            "QQ" -> socialLoginManager.loginWithQQ(this, callback)
            "WeChat" -> WechatLogin.login(this)
        }
    }

    /** WeChat answers with its token JSON (see WechatLogin). */
    override fun onNewIntent(intent: android.content.Intent?) {
        super.onNewIntent(intent)
        // An intent without the WeChat token extra, such as one from ModifyPwdSuccessActivity's
        // return here, ends at this line; missing JSON fields become empty strings through
        // optString.
        val token = org.json.JSONObject(intent?.getStringExtra(util.PrefKeys.wechatTokenExtra) ?: return)
        viewModel?.loginThirdParty(this, "weixin", mapOf("openId" to token.optString("openid"), "accessToken" to token.optString("access_token")))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        socialLoginManager.handleActivityResult(requestCode, resultCode, data)
        // Every result goes to both handlers; onContactNumberResult acts only on request 4097 with
        // data.
        viewModel?.onContactNumberResult(this, requestCode, data)
    }
}
