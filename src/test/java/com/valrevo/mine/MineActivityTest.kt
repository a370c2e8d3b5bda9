/*
 * Checks what MineActivity shows for a signed-in user and for a guest. The signed-in test rewrites
 * UserSession.loginResult while the screen is open and expects the texts to follow the unit field,
 * then taps the profile row to open ProfileActivity. The guest test signs out after opening the
 * screen and expects it to switch to the guest view.
 */
package com.valrevo.mine

import android.view.View
import com.deepblu.deeprio.R
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    /** UserSession outlives the test: the next one starts with no one signed in. */
    @After
    fun signOut() = UserSession.logout()


    @Test
    fun showsTheUserByUnitAndOpensTheProfile() {
        signIn()
        // With unit 1 the _english fields are shown: 150 lb, and 70 in written as 5 ft 10 in. With
        // unit 0, below, the metric 68 kg and 178 cm are shown.
        UserSession.loginResult = UserSession.loginResult!!.copy(nickname = "Ann", gender = "M",
            height = 178f, height_english = 70f, weight = 68f, weight_english = 150f, unit = 1)
        val mine = open<MineActivity>("/user/activity")
        val b = mine.viewBinding
        assertEquals(listOf("Ann", "150 lb", "5 ft 10 in"), listOf(b.tvNickname, b.tvWeight, b.tvHeight).map { it.text.toString() })
        assertEquals(R.drawable.svg_man_select, shadowOf(b.ivGender.drawable).createdFromResId)
        assertEquals(View.GONE, b.tvLoginImmediately.visibility)
        // The screen is not reopened, so the texts must follow the new loginResult by themselves.
        UserSession.loginResult = UserSession.loginResult!!.copy(unit = 0)
        assertEquals(listOf("68 kg", "178 cm"), listOf(b.tvWeight, b.tvHeight).map { it.text.toString() })
        b.profileLayout.performClick()
        next<ProfileActivity>()
    }

    @Test
    fun aGuestIsOfferedToLogInAndSeesNoProfile() {
        signIn()
        val mine = open<MineActivity>("/user/activity")
        // Signing out with the screen open must show the login prompt, the app name as nickname
        // and the woman icon; a freshly opened screen shows the prompt too.
        UserSession.logout()
        val b = mine.viewBinding
        assertEquals(View.VISIBLE, b.tvLoginImmediately.visibility)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), b.tvNickname.text)
        assertEquals(R.drawable.svg_woman_select, shadowOf(b.ivGender.drawable).createdFromResId)
        assertTrue(open<MineActivity>("/user/activity").viewBinding.tvLoginImmediately.visibility == View.VISIBLE)
    }
}
