/*
 * Walks through the profile wizard screens (nickname, birthday, height, weight), opening each
 * through its route and following to the next, and checks what is saved. Nickname errors are
 * reported by toast and keep the wizard from moving on. The last step opens MainActivity, and the
 * profile sent to the test server is read back through savedProfile. Other tests cover the
 * imperial height screen, the weight step with no one signed in, and leaving the app with two back
 * presses.
 */
package com.valrevo.persondata

import com.deepblu.deeprio.R
import com.valrevo.main.MainActivity
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.nextRoute
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.savedProfile
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class ProfileWizardTest {
    /** UserSession outlives the test: the next one starts with no one signed in. */
    @After
    fun signOut() = UserSession.logout()

    /**
     * Looks up a string resource to compare with the latest toast text.
     */
    private fun toast(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun theWizardSavesNicknameGenderBirthdayHeightAndWeight() {
        signIn()
        val nickname = open<NicknameActivity>("/login/nicknameActivity")
        nickname.viewBinding.nextActivityNickname.performClick()
        assertEquals(toast(R.string.nickname_is_null), ShadowToast.getTextOfLatestToast())
        // Nine Chinese characters count as 18, over the 16 allowed.
        nickname.viewBinding.nicknameInput.setText("我的名字是很长的名")
        settle()
        nickname.viewBinding.nextActivityNickname.performClick()
        assertEquals(toast(R.string.nickname_too_length), ShadowToast.getTextOfLatestToast())
        // A null route means no screen was started after the rejected nickname.
        assertNull(nextRoute())

        nickname.viewBinding.nicknameInput.setText("Ann")
        // The man button is what makes the saved gender "M".
        nickname.viewBinding.manActivityNickname.performClick()
        settle()
        nickname.viewBinding.nextActivityNickname.performClick()
        val birthday = next<BirthdayActivity>()
        // DatePicker months count from 0, so month 4 is May, saved as 1985-05-20.
        birthday.viewBinding.datePicker.updateDate(1985, 4, 20)
        birthday.viewBinding.nextButton.performClick()
        val height = next<BodyHeightActivity>()
        height.viewBinding.metricButton.performClick()
        // Index 150 is saved as height 180, with 71 as the imperial copy.
        height.viewBinding.metricGroup.metricPicker.setSelectIndex(150)
        height.viewBinding.nextButton.performClick()
        val weight = next<WeightActivity>()
        assertEquals("kg", weight.viewBinding.weightUnit.text)
        // Index 70 is saved as 80 kg, with 176 as the pound copy.
        weight.viewBinding.weightPicker.setSelectIndex(70)
        weight.viewBinding.nextButton.performClick()
        // The class check sits inside waitFor, so it runs on the first intent found.
        waitFor { nextRoute()?.also { assertEquals(MainActivity::class.java.name, it.component!!.className) } != null }

        val saved = savedProfile()
        assertEquals(mapOf("nickname" to "Ann", "gender" to "M", "birthday" to "1985-05-20", "height" to "180",
            "height_english" to "71", "weight" to "80", "weight_english" to "176", "unit" to "0"), saved)
        assertTrue(UserSession.loginResult!!.isMan)
        assertTrue(UserSession.loginResult!!.isCompletedProfile)
    }

    @Test
    fun imperialHeightOffersZeroToElevenInchesFromFiveFootSixAndPassesNoNickname() {
        val height = open<HeightActivity>("/persondata/heightActivity")
        height.viewBinding.unitImperial.performClick()
        val inches = height.viewBinding.imperialGroup.inchPicker
        assertEquals(0, inches.minValue)
        assertEquals(11, inches.maxValue)
        // Opened with no extras, the screen's imperial default of 5 ft 6 in is passed on as "66"
        // inches (5 × 12 + 6) with height_unit false, and the nickname extra stays null.
        height.viewBinding.nextButton.performClick()
        val weight = next<WeightActivity>()
        assertEquals("66", weight.intent.getStringExtra("height_data"))
        assertFalse(weight.intent.getBooleanExtra("height_unit", true))
        assertNull(weight.intent.getStringExtra("nickname"))
        assertEquals("lb", weight.viewBinding.weightUnit.text)
    }

    @Test
    fun weightWithoutASignedInUserShowsTheServersRefusal() {
        UserSession.logout()
        val weight = open<WeightActivity>("/login/weightActivity")
        weight.viewBinding.nextButton.performClick()
        // With no session the save is refused, and the toast shows the server's message; no next
        // screen opens.
        waitFor { ShadowToast.getTextOfLatestToast() == "Please log in again." }
        assertNull(nextRoute())
    }

    @Test
    fun backTwiceWithinASecondLeavesTheApp() {
        val nickname = open<NicknameActivity>("/login/nicknameActivity")
        nickname.onBackPressed()
        // The first back press only shows the press-again toast, and a second press soon after
        // finishes the screen.
        assertEquals(toast(R.string.press_agagin_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(nickname.isFinishing)
        nickname.onBackPressed()
        assertTrue(nickname.isFinishing)
    }
}
