package com.valrevo.bind

import android.Manifest
import android.view.View
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.valrevo.bind.bind.BindDeviceActivity
import com.valrevo.bind.devicelist.DeviceListActivity
import com.valrevo.bind.search.SearchDeviceActivity
import com.valrevo.user.ProfileScreens
import com.valrevo.user.ProfileScreens.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import start.TestApp
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class BindFlowTest {

    @Before
    fun setUp() {
        VirtualWatch.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        ProfileScreens.signIn()
    }

    private fun scan(): SearchDeviceActivity {
        val search = ProfileScreens.open<SearchDeviceActivity>("/bind/searchDevice/activity")
        waitFor { search.viewModel?.isScanning == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        return search
    }

    @Test
    fun searchesListsAndBindsTheWatchToTheAccountAndThePhone() {
        VirtualWatch.nearby += VirtualWatch.Advertisement("TG Watch 2", "C0:11:22:33:44:77", 257, "TG01")
        scan()
        val list = ProfileScreens.next<DeviceListActivity>()
        assertEquals(2, list.viewBinding.rvDevice.adapter!!.itemCount)
        list.viewBinding.rvDevice.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bind = ProfileScreens.next<BindDeviceActivity>()
        waitFor { bind.viewBinding.btnDone.visibility == View.VISIBLE }
        val device = TestApp.server.devices.bound.values.single { it.userId == UserSession.userId }
        assertEquals(VirtualWatch.address, device.mac)
        assertEquals(device.id, UserSession.deviceId)
        assertTrue(VirtualWatch.randomCode != null)
    }

    @Test
    fun aScanThatFindsNothingOffersToSearchAgain() {
        VirtualWatch.inRange = false
        val search = scan()
        assertEquals(search.getString(R.string.bind_search_none), search.viewBinding.tvStatus.text.toString())
        assertEquals(View.VISIBLE, search.viewBinding.btnRetry.visibility)
    }
}
