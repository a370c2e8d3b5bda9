/*
 * Robolectric tests that drive the privacy screens through the UI and check what reached the test
 * server's account for the signed-in user. Each test signs in first, and the session is logged out
 * after it. The settings getter looks the account up by the current access token on every read, so
 * it shows whatever the app has sent so far.
 */
package com.valrevo.privacysetting

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.deepblu.deeprio.R
import com.valrevo.main.MainActivity
import com.valrevo.privacysetting.cloudstorage.CloudStorageActivity
import com.valrevo.privacysetting.userexper.UserExpImpPlanActivity
import com.valrevo.privacysetting.userexper.UserExperImprPlanDialog
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import com.valrevo.widget.HintDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.TestApp
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class PrivacySettingTest {
    @After
    fun signOut() = UserSession.logout()

    /**
     * The !! throws a NullPointerException when no account matches the token, as happens if this
     * is read before signIn.
     */
    private val settings get() = TestApp.server.accounts.byToken(UserSession.accessToken)!!.settings

    @Test
    fun aNewUserIsAskedAboutThePlanOnceAndItsScreenChangesIt() {
        signIn()
        val main = open<MainActivity>("/main/activity")
        // The dialog appears on a new user's first main screen with no tap needed; waitFor runs
        // the looper until it is attached, and settle lets its view finish before the switch is
        // read.
        waitFor { main.supportFragmentManager.fragments.any { it is UserExperImprPlanDialog } }
        settle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<UserExperImprPlanDialog>().single()
        dialog.requireView().findViewById<SwitchCompat>(R.id.scUserExprImpPlan).isChecked = true
        dialog.requireView().findViewById<View>(R.id.tvPositive).performClick()
        // The test expects "1" on the server once the switch is on and the positive button is
        // pressed, and "2" after the plan screen's switch is tapped again.
        waitFor { settings["experienceOn"] == "1" }
        val plan = open<UserExpImpPlanActivity>("/user_exp_imp_plan/activity")
        // the screen loads the setting from the server
        waitFor { plan.viewBinding.scUserExprImpPlan.isChecked }
        plan.viewBinding.scUserExprImpPlan.performClick()
        waitFor { settings["experienceOn"] == "2" }
    }

    @Test
    fun cloudStorageSwitchesAreSavedAndTheCloudDataCleared() {
        signIn()
        // Seeds cloud data for this account so that clearing has something to remove.
        TestApp.server.accounts.byToken(UserSession.accessToken)!!.cloud["steps"] = listOf(1200)
        open<PrivacySettingActivity>("/privacysetting/activity").viewBinding.tvCloudStorage.performClick()
        val cloud = next<CloudStorageActivity>()
        assertFalse(cloud.viewBinding.scHealth.isChecked)
        cloud.viewBinding.scHealth.performClick()
        waitFor { settings["healthOn"] == "1" }
        cloud.viewBinding.tvClearCloudData.performClick()
        settle()
        // last takes the newest hint dialog, the confirmation that the clear tap opened.
        cloud.supportFragmentManager.fragments.filterIsInstance<HintDialog>().last()
            .requireView().findViewById<View>(R.id.btn_positive).performClick()
        waitFor { TestApp.server.accounts.byToken(UserSession.accessToken)!!.cloud.isEmpty() }
    }
}
