/*
 * Tests region picking, contact-number binding and the verification-code help screen under
 * Robolectric, opening each screen through its ARouter route. The private open resolves a route
 * and builds its activity directly, so the test holds the instance, and then calls settle. opened
 * waits for the next activity started elsewhere and returns its class name. The rows and pick
 * extensions read the region list from its MultiTypeAdapter and click a row by its label. Each
 * test starts with no saved area code and ends by calling UserSession.logout.
 */
package com.valrevo.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.deepblu.deeprio.R
import com.valrevo.contact.BindContactNumberActivity
import com.valrevo.loginregist.LoginRegistActivity
import com.valrevo.loginregist.VerifyCodeNotReceiveActivity
import com.valrevo.main.MainActivity
import com.valrevo.regioncode.RegionCodeActivity
import com.valrevo.regioncode.bean.RegionData
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.nextRoute
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import com.valrevo.widget.HintDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import user.session.UserSession
import util.PrefKeys

@RunWith(RobolectricTestRunner::class)
class RegionAndContactTest {
    /**
     * Runs before each test, so no area code saved by an earlier test can decide which region is
     * shown or stored.
     */
    @Before
    fun noRegion() {
        SPUtils.getInstance().remove(PrefKeys.areaCodeKey())
        // ARouter keeps the application of the first test it was started in: routes opened without a context go from this one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
    }

    @After
    fun signOut() = UserSession.logout()

    private fun opened(): String {
        var intent: Intent? = null
        // The also block runs only for a non-null intent, so intent is set exactly when the
        // condition turns true; the !! calls then fail the test if the intent has no component.
        waitFor { nextRoute()?.also { intent = it } != null }
        return intent!!.component!!.className
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(route: String, extras: Postcard.() -> Unit): T {
        val postcard = ARouter.getInstance().build(route).apply(extras)
        LogisticsCenter.completion(postcard)
        val intent = Intent(RuntimeEnvironment.getApplication(), postcard.destination).putExtras(postcard.extras)
        return Robolectric.buildActivity(postcard.destination as Class<T>, intent).setup().get().also { settle() }
    }

    /** The rows of the list: the group letters and the regions' English names. */
    private fun RegionCodeActivity.rows(): List<String?> {
        // The wait covers a list that is filled after the screen starts; reading it earlier would
        // give no rows.
        waitFor { (viewBinding.rvCountryCode.adapter?.itemCount ?: 0) > 0 }
        settle()
        // An item that is not a RegionData, or one whose letter is null, is cast to RegionHost.
        return (viewBinding.rvCountryCode.adapter as MultiTypeAdapter).items.map { (it as? RegionData)?.letter ?: (it as RegionHost).englishName }
    }

    private fun RegionCodeActivity.pick(name: String) {
        // indexOf gives -1 for a name that is not listed, and the view holder lookup then returns
        // null, failing on !!. The row must also be laid out, because
        // findViewHolderForAdapterPosition returns null for a position that is not bound.
        viewBinding.rvCountryCode.findViewHolderForAdapterPosition(rows().indexOf(name))!!.itemView.performClick()
        settle()
    }

    @Test
    fun aVisitorSwitchesTheRegionAndTheMainScreenOpensAnew() {
        val regions = open<RegionCodeActivity>("/region_code/v2/activity") { withInt("region_code_type", 3) }
        // The v2 route lists five regions under four letters. The search text "4" leaves two of
        // the regions, each with its letter.
        assertEquals(listOf("C", "China", "G", "Germany", "J", "Japan", "U", "United Kingdom", "United States"), regions.rows())
        regions.viewBinding.etSearchCountry.setText("4")
        assertEquals(listOf("G", "Germany", "U", "United Kingdom"), regions.rows())
        // The search is cleared so that Japan is back in the list before pick looks it up.
        regions.viewBinding.etSearchCountry.setText("")
        regions.pick("Japan")
        // As a visitor, picking Japan opens MainActivity, finishes the region screen and stores
        // "81" as the area code.
        assertEquals(MainActivity::class.java.name, opened())
        assertTrue(regions.isFinishing)
        assertEquals("81", SPUtils.getInstance().getString(PrefKeys.areaCodeKey()))
    }

    @Test
    fun aLoggedInUserConfirmsTheSwitchAndIsLoggedOut() {
        signIn()
        val regions = open<RegionCodeActivity>("/region_code/activity") { withInt("region_code_type", 3) }
        regions.rows()
        regions.pick("China")
        // single() fails the test unless exactly one HintDialog is attached; its positive button
        // confirms the switch.
        regions.supportFragmentManager.fragments.filterIsInstance<HintDialog>().single()
            .requireView().findViewById<TextView>(R.id.btn_positive).performClick()
        assertEquals(LoginActivity::class.java.name, opened())
        assertEquals(UserSession.VISITOR_TYPE, UserSession.loginType)
        assertEquals("86", SPUtils.getInstance().getString(PrefKeys.areaCodeKey()))
        assertEquals("China", UserSession.region!!.englishName)
    }

    @Test
    fun aContactNumberTakesTheRegionPickedAndBackingOutLogsOut() {
        val user = signIn()
        val contact = open<BindContactNumberActivity>("/bind_contact_number/activity") { withBoolean("back_login", true).withLong("user_id", user.id) }
        assertTrue(contact.viewBinding.btnSkip.isEnabled)
        // Tapping the region code starts RegionCodeActivity. Its result is then handed back to the
        // contact screen with receiveResult, using the request intent, result code and result
        // intent that the region screen set.
        contact.viewBinding.tvPhoneRegionCode.performClick()
        val regions = next<RegionCodeActivity>()
        regions.rows()
        regions.pick("China")
        shadowOf(contact).receiveResult(regions.intent, shadowOf(regions).resultCode, shadowOf(regions).resultIntent)
        assertEquals("+86", contact.viewBinding.tvPhoneRegionCode.text.toString())
        contact.viewBinding.etPhoneNumber.setText("13800138000")
        contact.viewBinding.btnCompletar.performClick()
        // The result carries the region code and the number joined as "+86-13800138000".
        waitFor { contact.isFinishing }
        assertEquals("+86-13800138000", shadowOf(contact).resultIntent.getStringExtra("phone_number"))

        // On a fresh screen opened with back_login true, backing out opens LoginRegistActivity and
        // leaves UserSession.userId at 0.
        val again = open<BindContactNumberActivity>("/bind_contact_number/activity") { withBoolean("back_login", true).withLong("user_id", user.id) }
        again.onBackPressed()
        assertEquals(LoginRegistActivity::class.java.name, opened())
        assertEquals(0L, UserSession.userId)
    }

    @Test
    fun theCodeNotReceivedHelpSpeaksOfSmsForAPhone() {
        val help = open<VerifyCodeNotReceiveActivity>("/verify_code_not_receive/activity") { withBoolean("isPhone", true) }
        // With isPhone true, the title is the phone wording of the help text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_regist_phone_verifycode_no_receive), help.viewBinding.tvTitle.text)
    }
}
