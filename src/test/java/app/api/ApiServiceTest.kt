/*
 * Tests real requests from MainViewModel.launchRequest through the model's Retrofit ApiService to
 * the test server held by TestApp. The main looper is pumped until the coroutine Job completes.
 * Outcomes are then read from fields the request block wrote, from the error callback's failure,
 * from the latest toast or from loadingEvent. JUnit builds a new instance for each test, so every
 * test registers its own account.
 */
package app.api

import android.os.Looper
import app.inject.common.AppViewModels
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.main.MainViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.regioncode.v2.RegionHost
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.TestApp
import user.session.UserSession

/**
 * Requests of a view model, through its model, the app's repository and Retrofit to the server
 * replacement and back.
 */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val viewModel by lazy { AppViewModels.createViewModel(RuntimeEnvironment.getApplication(), MainViewModel::class.java) }
    private val api by lazy { viewModel.model.createService(ApiService::class.java) }
    /**
     * nanoTime makes the address new for each instance, so registering never runs into an account
     * an earlier test already made.
     */
    private val name = "ann${System.nanoTime()}@example.com"
    private var failure: Throwable? = null

    /** Runs the request to its end, as the main thread would. */
    private fun Job.await() {
        // A ten-second deadline, so a request that never completes fails the test instead of
        // hanging it.
        val end = System.currentTimeMillis() + 10_000
        while (!isCompleted) {
            check(System.currentTimeMillis() < end) { "request timed out" }
            // Runs the tasks queued on the main thread, where the coroutine's continuations are
            // posted. The sleep gives the network work time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Registers name with the code the server sent for it. */
    private suspend fun register(password: String): LoginResultDataEnty {
        api.sendVerifyCode(mapOf("username" to name, "checkType" to "1"))
        // The server records the code it sent for each address. getValue throws if no code was
        // sent, so a failed sendVerifyCode stops the test here.
        val code = TestApp.server.accounts.sentCodes.getValue(name)
        return api.register(password, "86", "android", name, code).data!!
    }

    @Test
    fun registersLogsInAndGetsTheRegions() {
        lateinit var registered: LoginResultDataEnty
        lateinit var loggedIn: LoginResultDataEnty
        var regions: List<RegionHost>? = null
        viewModel.launchRequest(true, {
            registered = register("secret1")
            loggedIn = api.apiLogin("secret1", name).data!!
            regions = api.getRegionAreas().data
        }, { failure = it }).await()
        assertNull(failure)
        assertEquals(registered.id, loggedIn.id)
        // Registering and logging in are separate sessions, so the same user id comes back with a
        // different token.
        assertNotEquals(registered.access_token, loggedIn.access_token)
        assertTrue(RegionHost("中国", "China", "86") in regions!!)
        assertEquals(false, viewModel.loadingEvent.value)
    }

    @Test
    fun aWrongPasswordIsShownAsTheServersMessage() {
        // No error callback is given, so launchRequest's own handling puts the server's message in
        // a toast.
        viewModel.launchRequest(true) {
            register("secret1")
            api.apiLogin("secret2", name)
        }.await()
        assertEquals("The account or password is incorrect.", ShadowToast.getTextOfLatestToast())
        assertEquals(false, viewModel.loadingEvent.value)
    }

    @Test
    fun theTokenGoesWithEachRequestUntilLogout() {
        var saved: LoginResultDataEnty? = null
        viewModel.launchRequest(false, {
            val user = register("secret1")
            // Sets the token that the following requests carry until logout clears it.
            UserSession.accessToken = user.access_token
            api.saveUserGoals(user.id, 9000, 300, 12, 30)
            saved = api.updateUserInfo(user.id, nick = "Ann").data
            // After logout the next request goes without a token. The server answers 401, which
            // reaches the error callback as an ApiException.
            UserSession.logout()
            api.updateUserInfo(user.id, nick = "Bob")
        }, { failure = it }).await()
        assertEquals("Ann", saved?.nickname)
        assertEquals(9000L, saved?.steps_goal)
        assertEquals(401, (failure as ApiException).errorCode)
    }
}
