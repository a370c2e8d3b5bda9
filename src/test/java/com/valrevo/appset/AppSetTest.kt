/*
 * Drives the settings hub and the FAQ and agreement links through the ProfileScreens helpers. The
 * tests sign in, open screens by route, tap views, then settle or waitFor the effects. After each
 * test, logout resets UserSession so no signed-in state carries over.
 */
package com.valrevo.appset

import com.valrevo.mine.MineActivity
import com.valrevo.user.ProfileScreens.nextRoute
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.savedProfile
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import com.valrevo.widget.HintDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class AppSetTest {
    @After
    fun signOut() = UserSession.logout()

    @Test
    fun theHubSavesTheUnitsAndLogsOut() {
        signIn()
        // Starts from unit 0 so the hub shows the metric button checked.
        UserSession.loginResult = UserSession.loginResult!!.copy(unit = 0)
        val hub = open<AppSetActivity>("/appset/AppSetActivity")
        assertTrue(hub.viewBinding.rbMetric.isChecked)
        hub.viewBinding.rbImperial.performClick()
        // Waits until both the server's saved profile and the local session hold unit 1.
        waitFor { savedProfile()["unit"] == "1" && UserSession.loginResult!!.unit == 1 }
        settle()
        assertEquals(1, UserSession.loginResult!!.unit)
        assertTrue(hub.viewBinding.rbImperial.isChecked)
        hub.viewBinding.tvLogout.performClick()
        settle()
        val dialog = hub.supportFragmentManager.fragments.filterIsInstance<HintDialog>().last()
        // The dialog's positive button confirms the logout, which switches to the visitor login
        // type and routes to the login screen.
        dialog.requireView().findViewById<android.view.View>(com.deepblu.deeprio.R.id.btn_positive).performClick()
        assertEquals(UserSession.VISITOR_TYPE, UserSession.loginType)
        assertTrue(hub.isFinishing)
        assertEquals("com.valrevo.loginregist.LoginRegistActivity", nextRoute()!!.component!!.className)
    }

    @Test
    fun theFaqAndTheAgreementsOpenTheServersPages() {
        signIn()
        open<MineActivity>("/user/activity").viewBinding.tvFaq.performClick()
        // nextRoute is checked inside waitFor until the web screen's intent appears, and its URL
        // must end with the FAQ page.
        waitFor { nextRoute()?.also { assertTrue(it.getStringExtra("web_url")!!.endsWith("/pages/faq.html")) } != null }
        open<AppVersionActivity>("/appset/appVersionActivity").viewBinding.tvPrivacyPolicy.performClick()
        waitFor { nextRoute()?.also { assertTrue(it.getStringExtra("web_url")!!.endsWith("/pages/privacy.html")) } != null }
    }
}
