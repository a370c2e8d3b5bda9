package com.valrevo.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.api.ApiService
import app.inject.common.AppViewModels
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.persondata.NicknameViewModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.TestApp
import user.session.UserSession
import java.time.Duration

/** Opening the profile screens as the app does, and a signed-in user, for the profile tests. */
object ProfileScreens {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Registers a new account on the server and signs it in, as the login screens do. */
    fun signIn(): LoginResultDataEnty = runBlocking {
        val api = AppViewModels.createViewModel(app, NicknameViewModel::class.java).model.createService(ApiService::class.java)
        val name = "ann${System.nanoTime()}@example.com"
        api.sendVerifyCode(mapOf("username" to name, "checkType" to "1"))
        val user = api.register("secret1", "86", "android", name, TestApp.server.accounts.sentCodes.getValue(name)).data!!
        UserSession.loginResult = user
        UserSession.accessToken = user.access_token
        UserSession.userId = user.id
        UserSession.loginType = "APP"
        user
    }

    /** The profile the server keeps for the signed-in user. */
    fun savedProfile(): Map<String, String> = TestApp.server.accounts.byToken(UserSession.accessToken)!!.profile

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(route: String): T {
        val postcard = ARouter.getInstance().build(route)
        LogisticsCenter.completion(postcard)
        return start(Intent(app, postcard.destination).putExtras(postcard.extras)) as T
    }

    /**
     * The screen the app opened next, started; a second passes first, as between taps, and the app
     * may still be on its way there. A permission request (the system's dialog) is no screen of the app.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(): T {
        settle()
        var intent: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.let { if (it.component != null) intent = it }; intent != null }
        return start(intent!!) as T
    }

    fun nextRoute(): Intent? = shadowOf(app).nextStartedActivity

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle()
        return activity
    }

    /** Lets a second pass (debounced clicks need it) and runs what is queued. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** A tap: the view is pressed while it clicks; then what it started runs. */
    fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        settle()
    }

    @JvmName("tapView")
    fun View.tap() = tap(this)

    /** Runs the main thread until the condition holds (a request has come back). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
