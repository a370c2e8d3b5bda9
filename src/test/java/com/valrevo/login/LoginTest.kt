/*
 * Runs the sign-in, registration and password flows against the test server. Each test opens a
 * screen by route, fills in fields, clicks, and follows the screens it opens, checking toasts, the
 * server's account records and UserSession. registered creates accounts and leaves the session
 * signed out. The server's sentCodes supplies the verification codes the app asked for, answer
 * hands results back between screens, and opened reports the screen launched by route. Before each
 * test the stored area code is removed and ARouter's context is reset. After each test the session
 * is logged out and the Google account property is cleared.
 */
package com.valrevo.login

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.contact.BindContactNumberActivity
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.loginregist.BindAccountActivity
import com.valrevo.loginregist.FindPasswordActivity
import com.valrevo.loginregist.InputVerifyCodeActivity
import com.valrevo.loginregist.ModifyPwdSuccessActivity
import com.valrevo.loginregist.ResetPasswordActivity
import com.valrevo.loginregist.LoginRegistActivity
import com.valrevo.main.MainActivity
import com.valrevo.persondata.NicknameActivity
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.nextRoute
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import app.api.ApiService
import app.inject.common.AppViewModels
import kotlinx.coroutines.runBlocking
import start.TestApp
import user.session.UserSession
import util.PrefKeys

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun noRegion() {
        // With no stored area code the login field takes an email address.
        // aChineseRegionLogsInWithAPhoneNumber stores 86 to switch it to phone numbers.
        SPUtils.getInstance().remove(PrefKeys.areaCodeKey())
        // ARouter keeps the application of the first test it was started in: routes opened without a context go from this one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
    }

    @After
    fun signOut() {
        UserSession.logout()
        // the Google account a test picked is not the next test's (Google Fit's local account)
        System.clearProperty("google.account")
    }

    /**
     * Strings are read through the application, so they match what the screens show in this test's
     * configuration.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Null until any toast has been shown. toString lets the CharSequence text be compared with
     * plain strings.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** An account on the server that is not signed in; its profile complete where asked. */
    private fun registered(complete: Boolean = false): LoginResultDataEnty {
        // The account comes from signIn, and logout leaves it on the server while emptying the
        // session. With a complete profile the sign-in tests end on MainActivity, while new
        // accounts end on NicknameActivity.
        val user = signIn()
        if (complete) profile(user).putAll(mapOf("nickname" to "Ann", "birthday" to "1990-01-02", "height" to "170", "weight" to "60"))
        UserSession.logout()
        return user
    }

    /**
     * The server looks the account up by its access token, and !! fails the test at once if the
     * token is unknown.
     */
    private fun profile(user: LoginResultDataEnty) = TestApp.server.accounts.byToken(user.access_token)!!.profile

    /** Waits for the app to open a screen, and says which. */
    private fun opened(): String {
        var intent: Intent? = null
        // nextRoute is polled until it yields an intent. The intent is captured along the way,
        // because the lambda only returns the non-null check.
        waitFor { nextRoute()?.also { intent = it } != null }
        return intent!!.component!!.className
    }

    /** Hands a screen's result to the one that opened it for that result. */
    private fun Activity.answer(caller: Activity) =
        shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)

    @Test
    fun accountLoginChecksTheFieldsAsksForAContactNumberAndLandsOnMain() {
        val user = registered(complete = true)
        val login = open<LoginActivity>("/login/loginActivity")
        // A value that is not an email is rejected before any answer is awaited: the toast is read
        // at once, from the app's own strings.
        login.viewBinding.phoneActivityLogin.setText("not-an-email")
        login.viewBinding.loginActivityLogin.performClick()
        assertEquals(text(R.string.register_username_null), toast())
        login.viewBinding.phoneActivityLogin.setText(user.username)
        login.viewBinding.passwordActivityLogin.setText("wrong1")
        settle()
        login.viewBinding.loginActivityLogin.performClick()
        // A wrong password fails on the server, so its message is awaited. The text is the
        // server's, not a string resource.
        waitFor { toast() == "The account or password is incorrect." }

        login.viewBinding.passwordActivityLogin.setText("secret1")
        settle()
        login.viewBinding.loginActivityLogin.performClick()
        // Five digits are rejected by length. Ten digits pass, and the server stores them as
        // +1-2025550123.
        val contact = next<BindContactNumberActivity>()
        contact.viewBinding.etPhoneNumber.setText("12345")
        contact.viewBinding.btnCompletar.performClick()
        assertEquals(text(R.string.phone_incorrect_number_of_digits), toast())
        contact.viewBinding.etPhoneNumber.setText("2025550123")
        settle()
        contact.viewBinding.btnCompletar.performClick()
        waitFor { contact.isFinishing }
        assertEquals("+1-2025550123", profile(user)["phone"])
        // Handing the contact screen's result back to login is what moves login on to
        // MainActivity.
        contact.answer(login)
        assertEquals(MainActivity::class.java.name, opened())
        assertTrue(login.isFinishing)
        // loginType APP marks an account sign-in, just as VISITOR_TYPE marks a visitor sign-in
        // below.
        assertEquals("APP", UserSession.loginType)
        // The account is saved to preferences, and the next login screen fills it in from there.
        assertEquals(user.username, SPUtils.getInstance().getString(PrefKeys.accountKey()))
        // The account is filled in again next time.
        assertEquals(user.username, open<LoginActivity>("/login/loginActivity").viewBinding.phoneActivityLogin.text.toString())
    }

    @Test
    fun aChineseRegionLogsInWithAPhoneNumber() {
        // Area code 86 switches the field to phone numbers. Its hint changes, and an email address
        // then gets the same rejection toast.
        SPUtils.getInstance().put(PrefKeys.areaCodeKey(), "86")
        val login = open<LoginActivity>("/login/loginActivity")
        assertEquals(text(R.string.login_activity_phone), login.viewBinding.phoneActivityLogin.hint)
        login.viewBinding.phoneActivityLogin.setText("a@b.com")
        login.viewBinding.loginActivityLogin.performClick()
        assertEquals(text(R.string.register_username_null), toast())
    }

    @Test
    fun aVisitorLandsOnMainAndIsNotOfferedToVisitAgain() {
        val login = open<LoginActivity>("/login/loginActivity")
        // A visitor has no account but still receives an access token.
        login.viewBinding.tvLoginByVisitor.performClick()
        assertEquals(MainActivity::class.java.name, opened())
        assertEquals(UserSession.VISITOR_TYPE, UserSession.loginType)
        assertTrue(UserSession.accessToken.isNotEmpty())
        // Once visited, the next login screen hides the visitor entry.
        assertFalse(open<LoginActivity>("/login/loginActivity").viewBinding.tvLoginByVisitor.isShown)
    }

    @Test
    fun qqSignInIsBoundToAnAccountOnceThenLandsOnMain() {
        val user = registered(complete = true)
        // The profile already has a phone, so binding skips the contact screen and goes straight
        // to MainActivity.
        profile(user)["phone"] = "+1-2025550123"
        // The property ties the social sign-in's identity to this user's id. Other tests set their
        // own value.
        System.setProperty("social.account", "qq-${user.id}")
        val login = open<LoginActivity>("/login/loginActivity")
        login.viewBinding.qqActivityLogin.performClick()
        val bind = next<BindAccountActivity>()
        assertEquals("qq", bind.intent.getStringExtra("source"))
        bind.viewBinding.emailEdit.setText(user.username)
        // For an existing account the code is given as 0000, and the password decides. The wrong
        // password fails with the server's message.
        bind.viewBinding.securityCodeEdit.setText("0000")
        bind.viewBinding.passwordEdit.setText("wrong1")
        settle()
        bind.viewBinding.btnBind.performClick()
        waitFor { toast() == "The account or password is incorrect." }
        bind.viewBinding.passwordEdit.setText("secret1")
        settle()
        bind.viewBinding.btnBind.performClick()
        assertEquals(MainActivity::class.java.name, opened())

        // Bound now: the next QQ sign-in goes straight in.
        UserSession.logout()
        // The QQ identity is bound now, so this sign-in opens MainActivity with no bind screen.
        open<LoginActivity>("/login/loginActivity").viewBinding.qqActivityLogin.performClick()
        assertEquals(MainActivity::class.java.name, opened())
        // The same user id shows that the QQ identity now maps to the bound account.
        assertEquals(user.id, UserSession.userId)
    }

    @Test
    fun bindingANewAccountRegistersItWithItsCode() {
        // nanoTime makes the social identity unique, so it is not yet bound to any account.
        System.setProperty("social.account", "fb-${System.nanoTime()}")
        val login = open<LoginActivity>("/login/loginActivity")
        login.viewBinding.thirdPartyLoginActivityLogin.performClick()
        // The Facebook choice sits in the third-party dialog the button opened.
        login.loginDialog!!.findViewById<android.view.View>(R.id.facebook_view_login_activity_pop_dialog).performClick()
        val bind = next<BindAccountActivity>()
        assertEquals("facebook", bind.intent.getStringExtra("source"))
        val name = "fb${System.nanoTime()}@example.com"
        bind.viewBinding.emailEdit.setText(name)
        // With cbRegister checked, the email is registered as a new account, so the code sent to
        // that address is needed.
        bind.viewBinding.cbRegister.isChecked = true
        bind.viewBinding.getCodeText.performClick()
        waitFor { TestApp.server.accounts.sentCodes[name] != null }
        // The code is read from the server's record of what it sent to that address.
        bind.viewBinding.securityCodeEdit.setText(TestApp.server.accounts.sentCodes[name])
        bind.viewBinding.passwordEdit.setText("secret1")
        settle()
        bind.viewBinding.btnBind.performClick()
        // A new account has no contact number yet: it is asked for.
        val contact = next<BindContactNumberActivity>()
        // Skipping the contact number and returning the result takes the new account on to the
        // nickname step.
        contact.viewBinding.btnSkip.performClick()
        contact.answer(bind)
        assertEquals(NicknameActivity::class.java.name, opened())
        assertEquals(name, UserSession.loginResult!!.username)
    }

    @Test
    fun lineSignInFromLoginRegistAndWechatSignInReachTheBindScreen() {
        System.setProperty("social.account", "line-${System.nanoTime()}")
        val entry = open<LoginRegistActivity>("/login_regist/activity")
        // Adapter position 2 of the third-party list is the entry whose source is line. !! fails
        // if that row is not laid out.
        entry.viewBinding.rvThirdParty.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.iv_ico).performClick()
        // The screen opened for the third-party sign-in returns at once, and its result, handed
        // back, opens the bind screen.
        val line = next<Activity>()
        line.answer(entry)
        assertEquals("line", next<BindAccountActivity>().intent.getStringExtra("source"))

        open<LoginActivity>("/login/loginActivity").viewBinding.wechatActivityLogin.performClick()
        // The WeChat button passes weixin as its source.
        assertEquals("weixin", next<BindAccountActivity>().intent.getStringExtra("source"))
    }

    @Test
    fun googleSignInFromLoginRegistIsBoundOnceThenGoesStraightIn() {
        val user = registered(complete = true)
        profile(user)["phone"] = "+1-2025550123"
        // A fresh Google account for each run, cleared again in signOut.
        System.setProperty("google.account", "g${System.nanoTime()}@gmail.com")
        val entry = open<LoginRegistActivity>("/login_regist/activity")
        // Position 1 is the Google entry. It is kept as a lambda so it can run again after signing
        // out.
        val google = { entry.viewBinding.rvThirdParty.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_ico).performClick() }
        google()
        next<Activity>().answer(entry)
        val bind = next<BindAccountActivity>()
        assertEquals("google", bind.intent.getStringExtra("source"))
        bind.viewBinding.emailEdit.setText(user.username)
        // The account exists, so the code is given as 0000 and the password decides.
        bind.viewBinding.securityCodeEdit.setText("0000")
        bind.viewBinding.passwordEdit.setText("secret1")
        settle()
        bind.viewBinding.btnBind.performClick()
        assertEquals(MainActivity::class.java.name, opened())

        UserSession.logout()
        google()
        // The Google identity is bound now, so the returned result leads to MainActivity with no
        // bind screen.
        next<Activity>().answer(entry)
        assertEquals(MainActivity::class.java.name, opened())
        assertEquals(user.id, UserSession.userId)
        // The entry screen closes once the sign-in reaches MainActivity.
        assertTrue(entry.isFinishing)
    }

    @Test
    fun registerWithAVerifyCode() {
        // nanoTime keeps the address unused on the server across runs.
        val name = "reg${System.nanoTime()}@example.com"
        val register = open<RegisterActivity>("/login/registerActivity")
        register.viewBinding.etAccount.setText(name)
        register.viewBinding.tvGetCode.performClick()
        waitFor { TestApp.server.accounts.sentCodes[name] != null }
        // The countdown starts once the app has the server's answer, a moment after the server has the code.
        waitFor { !register.viewBinding.tvGetCode.isEnabled }
        // A made-up code is refused by the server. The real one from sentCodes then succeeds.
        register.viewBinding.etCode.setText("9999999")
        register.viewBinding.etPassword.setText("secret1")
        settle()
        register.viewBinding.btnRegister.performClick()
        waitFor { toast() == "The verification code is incorrect." }
        register.viewBinding.etCode.setText(TestApp.server.accounts.sentCodes[name])
        settle()
        register.viewBinding.btnRegister.performClick()
        val contact = next<BindContactNumberActivity>()
        // The session's token already maps to the new account before the contact step.
        assertEquals(name, TestApp.server.accounts.byToken(UserSession.accessToken)!!.username)
        // Later: signed in, on to the profile wizard, the register form closed.
        contact.viewBinding.btnSkip.performClick()
        // The result goes back to the register screen, which then opens the nickname step and
        // closes itself.
        contact.answer(register)
        assertEquals(NicknameActivity::class.java.name, opened())
        assertTrue(register.isFinishing)
        assertEquals(name, UserSession.loginResult!!.username)
    }

    @Test
    fun forgetPasswordSetsANewOne() {
        // The profile is left incomplete, because this flow never reaches a profile step.
        val user = registered()
        val forget = open<ForgetPasswordActivity>("/login/forgetPasswordActivity")
        forget.viewBinding.accountInput.setText(user.username)
        forget.viewBinding.securityCodeButton.performClick()
        waitFor { TestApp.server.accounts.sentCodes[user.username] != null }
        forget.viewBinding.securityCodeInput.setText(TestApp.server.accounts.sentCodes[user.username])
        forget.viewBinding.passwordInput.setText("newpass1")
        forget.viewBinding.confirmPasswordInput.setText("newpass2")
        forget.viewBinding.compressText.performClick()
        // Passwords that differ are refused from the app's own strings, and the toast is read at
        // once.
        assertEquals(text(R.string.password_not_same), toast())
        forget.viewBinding.confirmPasswordInput.setText("newpass1")
        settle()
        forget.viewBinding.compressText.performClick()
        waitFor { forget.isFinishing }
        assertEquals(text(R.string.password_reset_success), toast())
        // The test logs in through the API directly with the new password, using runBlocking
        // because login is a suspend call. The same user id shows that the reset reached the
        // server.
        val api = AppViewModels.createViewModel(RuntimeEnvironment.getApplication(), RegisterViewModel::class.java).model.createService(ApiService::class.java)
        assertEquals(user.id, runBlocking { api.login(mapOf("username" to user.username, "password" to "newpass1")) }.data!!.id)
    }

    @Test
    fun findPasswordThroughTheLoginRegistScreensThenBackToLogIn() {
        val user = registered()
        val entry = open<LoginRegistActivity>("/login_regist/activity")
        entry.viewBinding.etAccount.setText(user.username)
        entry.viewBinding.tvForgetPassword.performClick()
        val find = next<FindPasswordActivity>()
        // The account typed on the entry screen is carried over into the find-password screen.
        assertEquals(user.username, find.viewBinding.accountInput.text.toString())
        find.viewBinding.nextButton.performClick()
        val code = next<InputVerifyCodeActivity>()
        // The next button made the server send a code, which the test reads from sentCodes.
        waitFor { TestApp.server.accounts.sentCodes[user.username] != null }
        code.viewBinding.etCode.setText(TestApp.server.accounts.sentCodes[user.username])
        code.viewBinding.btnNext.performClick()
        val reset = next<ResetPasswordActivity>()
        reset.viewBinding.etPassword.setText("newpass1")
        reset.viewBinding.etPasswordAgain.setText("newpass1")
        reset.viewBinding.btnDone.performClick()
        next<ModifyPwdSuccessActivity>().viewBinding.btnLogin.performClick()
        // The success screen routes back to LoginRegistActivity, and the reset screen is already
        // closing.
        assertEquals(LoginRegistActivity::class.java.name, opened())
        assertTrue(reset.isFinishing)
    }
}
