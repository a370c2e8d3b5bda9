/*
 * Drives the profile screens under Robolectric against the test server: each test signs in a newly
 * registered account through ProfileScreens, seeds the session's login result, opens a screen by
 * its route and follows the screen a click opens. The checks cover what the screens show, the
 * toast for refused input, the profile the server stores after a save, and the profile screen
 * updating without being reopened.
 */
package com.valrevo.user.profile

import com.deepblu.deeprio.R
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.savedProfile
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import com.valrevo.user.fillprofile.FillProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /** UserSession outlives the test: the next one starts with no one signed in. */
    @After
    fun signOut() = UserSession.logout()

    /**
     * Expected texts come from the same string resources the screens use, so no wording is
     * duplicated here.
     */
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun theProfileEditsTheNicknameOnItsOwnScreen() {
        signIn()
        // The login result is replaced after sign-in so the profile screen opens with known
        // values; unit 0 gives the metric "170 cm".
        UserSession.loginResult = UserSession.loginResult!!.copy(nickname = "Ann", gender = "F", height = 170f, weight = 65f, unit = 0)
        val profile = open<ProfileActivity>("/user/profile/activity")
        assertEquals("Ann", profile.viewBinding.tvNickname.text)
        assertEquals(text(R.string.gender_woman), profile.viewBinding.tvGender.text)
        assertEquals("170 cm", profile.viewBinding.tvHeight.text)
        // No settle is needed here: next() lets a second pass before it waits for the started
        // screen.
        profile.viewBinding.nicknameLayout.performClick()
        val edit = next<EditNicknameActivity>()
        assertEquals("Ann", edit.viewBinding.nicknameInput.text.toString())
        // An empty nickname is refused with a toast before any request.
        edit.viewBinding.nicknameInput.setText("")
        edit.viewBinding.saveButton.performClick()
        assertEquals(text(R.string.nickname_is_null), ShadowToast.getTextOfLatestToast())
        edit.viewBinding.nicknameInput.setText("Bob")
        // A second passes so the debounced save button takes this second click.
        settle()
        edit.viewBinding.saveButton.performClick()
        // The save answers on another thread; the edit screen finishes only once it has.
        waitFor { edit.isFinishing }
        assertEquals("Bob", savedProfile()["nickname"])
        assertEquals("Bob", profile.viewBinding.tvNickname.text)
    }

    @Test
    fun fillProfileConvertsBetweenUnitsChecksTheRangeAndSaves() {
        signIn()
        // With unit 1 the profile shows height_english: 70 in is 5 × 12 + 10, so "5 ft 10 in".
        UserSession.loginResult = UserSession.loginResult!!.copy(gender = "F", birthday = "1990-03-04",
            height = 178f, height_english = 70f, weight = 68f, weight_english = 150f, unit = 1)
        val profile = open<ProfileActivity>("/user/profile/activity")
        assertEquals("5 ft 10 in", profile.viewBinding.tvHeight.text)
        profile.viewBinding.heightLayout.performClick()
        val form = next<FillProfileActivity>()
        val b = form.viewBinding
        assertEquals("70", b.etHeight.text.toString())
        // The date picker starts on the kept birthday, 1990-03-04, hence day 4.
        assertEquals(4, b.datePicker.dayOfMonth)
        // Switching to metric shows 178 and 68 kg, the kept metric values (70 in is 177.8 cm, 150
        // lb about 68 kg).
        b.rbMetric.performClick()
        assertEquals("178", b.etHeight.text.toString())
        assertEquals("68", b.etWeight.text.toString())
        assertEquals("kg", b.tvWeightUnit.text)
        // 300 cm is outside the accepted range: a toast, and the form stays open.
        b.etHeight.setText("300")
        b.saveButton.performClick()
        assertEquals(text(R.string.profile_height_invalid), ShadowToast.getTextOfLatestToast())
        b.etHeight.setText("181")
        b.rbMan.performClick()
        settle()
        b.saveButton.performClick()
        waitFor { form.isFinishing }
        val saved = savedProfile()
        // 181 cm is sent as 71 in (181 / 2.54 ≈ 71.3), the weights stay as kept, and unit becomes
        // 0 after the switch to metric.
        assertEquals(listOf("M", "1990-03-04", "181", "71", "68", "150", "0"),
            listOf("gender", "birthday", "height", "height_english", "weight", "weight_english", "unit").map { saved[it] })
        assertEquals(text(R.string.gender_man), profile.viewBinding.tvGender.text)
        assertEquals("181 cm", profile.viewBinding.tvHeight.text)
    }

    @Test
    fun aNicknameSavedWithoutASignedInUserIsRefused() {
        // Signed out even when this test runs first, so the save has no user.
        UserSession.logout()
        val edit = open<EditNicknameActivity>("/user/profile/nickname/activity")
        edit.viewBinding.nicknameInput.setText("Bob")
        edit.viewBinding.saveButton.performClick()
        // The refusal comes back from the request, so the test waits for it rather than checking
        // at once.
        waitFor { ShadowToast.getTextOfLatestToast() == "Please log in again." }
        assertFalse(edit.isFinishing)
    }
}
