/*
 * Tests MainActivity under Robolectric: its route extras, the chain of runtime permission requests
 * and their dialogs, the guest login prompt, uploading a guest's workouts after sign-in, and the
 * lazy loading and loading dialog of its pages. open resolves the main route through ARouter,
 * builds and sets up the activity, and idles the main looper so that posted work runs. dialog
 * finds the newest HintDialog and click presses one of its buttons. answer replies to the last
 * permission request as the system would. Tests that must not see the guest prompt first store the
 * current time under guest_hint_login_time.
 */
package com.valrevo.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.frame.App
import com.valrevo.loginregist.LoginRegistActivity
import com.valrevo.widget.HintDialog
import app.di.AppComponent
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.inject.common.AppViewModels
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.user.ProfileScreens
import java.util.concurrent.Executors
import start.TestApp
import user.session.UserSession
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * The cast fails if the running application is not an App.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /**
     * Each pair becomes a boolean extra on the postcard, and completion then sets the destination
     * class. The controller is returned so that a test can drive later lifecycle steps.
     */
    private fun open(vararg extras: Pair<String, Boolean>): ActivityController<MainActivity> {
        val postcard = ARouter.getInstance().build("/main/activity")
        extras.forEach { postcard.withBoolean(it.first, it.second) }
        LogisticsCenter.completion(postcard)
        val intent = Intent(app, postcard.destination).putExtras(postcard.extras)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(postcard.destination as Class<MainActivity>, intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * lastOrNull gives the most recently added HintDialog, or null when none is attached.
     */
    private fun MainActivity.dialog() = supportFragmentManager.fragments.filterIsInstance<HintDialog>().lastOrNull()

    private fun HintDialog.click(button: Int) {
        requireView().findViewById<TextView>(button).performClick()
        // Idling after the click lets the button's handler run, along with any dialog or request
        // it posts, before the test checks again.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the last permission request, granting or denying all of it. */
    private fun MainActivity.answer(granted: Boolean): Array<String> {
        // The request is answered by hand because no system permission dialog appears under
        // Robolectric.
        val request = shadowOf(this).lastRequestedPermission
        // Only a grant changes the app's permission state, so later permission checks see it; a
        // denial leaves that state as it is.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Activity sets this private flag while a request is pending and drops new requests until
        // it is cleared. Calling onRequestPermissionsResult directly skips the framework path that
        // clears it, so it is reset here to let the next request in the chain go through.
        ReflectionHelpers.setField(this, "mHasCurrentPermissionsRequest", false)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every permission in the request gets the same result; for example, two Bluetooth
        // permissions denied give [DENIED, DENIED].
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        shadowOf(Looper.getMainLooper()).idle()
        return request.requestedPermissions
    }

    @Test
    fun startsTheAppAndOpensMainThroughItsRoute() {
        assertTrue(app.component is AppComponent)
        // A guest_hint_login_time from this moment keeps the guest login prompt from appearing.
        SPUtils.getInstance().put("guest_hint_login_time", System.currentTimeMillis())
        // With is_login false and switch_device true, the activity reports not logged in and
        // selects the device tab.
        val activity = open("is_login" to false, "switch_device" to true).get()
        assertFalse(activity.isLogin)
        assertEquals(R.id.tab_device, activity.viewBinding.tabs.selectedItemId)
        assertTrue(activity.viewModel is MainViewModel)
    }

    @Test
    fun deniedPermissionsOfferToSkipOrOpenSettings() {
        SPUtils.getInstance().put("guest_hint_login_time", System.currentTimeMillis())
        val activity = open().get()
        // storage denied, skipped: the Bluetooth question comes next
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), activity.answer(false))
        activity.dialog()!!.click(R.id.btn_negative)
        // The positive button on the second dialog is what starts the Bluetooth request.
        activity.dialog()!!.click(R.id.btn_positive)
        assertArrayEquals(arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), activity.answer(true))
        // location denied: settings opens the app's page
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, activity.answer(false)[0])
        activity.dialog()!!.click(R.id.btn_positive)
        // nextStartedActivity takes the intent started by the settings button.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun grantedPermissionsLeadToCallsThenNotifications() {
        SPUtils.getInstance().put("guest_hint_login_time", System.currentTimeMillis())
        // With storage, Bluetooth and all three location permissions granted beforehand, the chain
        // starts at phone state and then asks for notifications.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val activity = open().get()
        assertEquals(Manifest.permission.READ_PHONE_STATE, activity.answer(true)[0])
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), activity.answer(true))
    }

    @Test
    fun asksAGuestToLogInAtMostOnceADayWithNoWatch() {
        // No time is stored in this test, so the first launch shows the prompt. Dismissing it
        // stores a time, and the second launch then shows no dialog.
        val first = open().get()
        first.dialog()!!.click(R.id.btn_negative)
        assertTrue(SPUtils.getInstance().getLong("guest_hint_login_time") > 0L)
        val second = open().get()
        assertNull(second.dialog())
    }

    @Test
    fun aGuestWhoLogsInIsOfferedItsWorkoutsAndUploadsThem() {
        val user = ProfileScreens.signIn()
        // The account's profile is filled in on the test server before signing out; after logging
        // back in, the test expects MainActivity next.
        TestApp.server.accounts.byToken(user.access_token)!!.profile.putAll(mapOf("nickname" to "Ann", "birthday" to "1990-01-02",
            "height" to "170", "weight" to "60", "phone" to "+1-2025550123"))
        UserSession.logout()
        val entry = ProfileScreens.open<LoginRegistActivity>("/login_regist/activity")
        // The visitor button enters the app as a guest and opens MainActivity.
        entry.viewBinding.tvVisitor.performClick()
        val guest = ProfileScreens.next<MainActivity>()
        // a workout recorded as the guest
        val dao = AppViewModels.createViewModel(app, MainViewModel::class.java).model.getDatabase(AppDatabase::class.java).sportRecordDao
        val db = Executors.newSingleThreadExecutor()
        // get() blocks until the save finishes, so the guest's record exists before the dialog is
        // answered.
        db.submit { dao.save(DBSportRecordBean(userId = UserSession.userId, type = 2, start_time = 1_700_000_000, duration = 600)) }.get()
        // The guest prompt's positive button leads to the login screen.
        guest.dialog()!!.click(R.id.btn_positive)
        val login = ProfileScreens.next<LoginRegistActivity>()
        login.viewBinding.etAccount.setText(user.username)
        login.viewBinding.etPassword.setText("secret1")
        ProfileScreens.settle()
        login.viewBinding.btnLogin.performClick()
        // After the login, MainActivity shows the upload-data dialog, and confirming it starts the
        // upload.
        ProfileScreens.next<MainActivity>().dialog()!!.run {
            assertEquals(getString(R.string.dialog_title_upload_data), requireView().findViewById<TextView>(R.id.tv_title).text.toString())
            click(R.id.btn_positive)
        }
        // Polls until exactly one record is stored under the signed-in user's id. The server must
        // also hold exactly one record with that userId.
        ProfileScreens.waitFor { db.submit<Int> { dao.getAll(user.id).size }.get() == 1 }
        assertEquals(1, TestApp.server.sportData.records.count { it["userId"].asLong == user.id })
        // The logout happens here because this class has no @After.
        UserSession.logout()
    }

    /** A lazily loading page that counts its loads. */
    class LazyPage : com.valrevo.mvvm.base.BaseLazyFragment<com.valrevo.user.UserViewModel, com.valrevo.databinding.FragmentUserBinding>() {
        /**
         * Only lazyLoad changes this count, so it shows how many times the base class triggered a
         * load.
         */
        var loads = 0
        override fun createViewBinding() = com.valrevo.databinding.FragmentUserBinding.inflate(layoutInflater)
        override fun initData(savedInstanceState: android.os.Bundle?) {}
        override fun initView() {}
        override fun lazyLoad() { loads++ }
    }

    @Test
    fun aPageAddedHiddenLoadsOnlyOnceShown() {
        val activity = open().get()
        val page = LazyPage()
        // commitNow runs each transaction at once, so the load count reflects the page's state
        // right after each step.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, page).hide(page).commitNow()
        assertEquals(0, page.loads)
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        assertEquals(1, page.loads)
    }

    @Test
    fun aPageGoingAwayTakesItsLoadingDialog() {
        val controller = open()
        // The page in R.id.container is the one MainActivity put there. The cast requires it to be
        // a BaseFragment.
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.container) as com.valrevo.mvvm.base.BaseFragment<*, *>
        page.viewModel!!.showLoading(true)
        // Idling lets the loading request reach the dialog before the test checks it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.loadingDialog.isShowing)
        // Destroying the activity through the controller must also dismiss the page's loading
        // dialog.
        controller.pause().stop().destroy()
        assertFalse(page.loadingDialog.isShowing)
    }
}
