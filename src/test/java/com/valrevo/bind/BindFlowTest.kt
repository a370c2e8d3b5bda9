/*
 * Runs the binding screens end to end against VirtualWatch and the test server. setUp resets the
 * watch, grants the scan and connect permissions and signs in, and logout follows each test.
 * scan() opens the search screen, waits until it is scanning and advances 30 seconds of looper
 * time so the scan ends and the device list opens. The tests then go on with ProfileScreens.next
 * and finish by waiting for the bind screen's done button. They also check the server's bound
 * devices for the signed-in user.
 */
package com.valrevo.bind

import android.Manifest
import android.view.View
import com.deepblu.deeprio.R
import com.talbeto.sdk.VirtualWatch
import com.valrevo.bind.bind.BindDeviceActivity
import com.valrevo.bind.devicelist.DeviceListActivity
import com.valrevo.bind.permission.PermissionGuideActivity
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideActivity
import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity
import com.valrevo.bind.scan.ScanQrCodeActivity
import com.valrevo.bind.search.GuideActivity
import com.valrevo.bind.search.SearchActivity
import com.valrevo.bind.search.SearchDeviceActivity
import com.valrevo.bind.selectproduct.Product
import com.valrevo.bind.selectproduct.SelectProductActivity
import com.valrevo.bind.selectproduct.SelectTypeActivity
import com.valrevo.bind.selectproduct.SeriesActivity
import com.valrevo.device.manage.ManageActivity
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.user.ProfileScreens
import com.valrevo.user.ProfileScreens.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import start.BoundWatch
import start.TestApp
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class BindFlowTest {

    @Before
    fun setUp() {
        // Tests change the watch's nearby list and inRange, so each one starts from reset().
        VirtualWatch.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        ProfileScreens.signIn()
    }

    @After
    fun signOut() = UserSession.logout()

    private fun scan(): SearchDeviceActivity {
        val search = ProfileScreens.open<SearchDeviceActivity>("/bind/searchDevice/activity")
        waitFor { search.viewModel?.isScanning == true }
        // Thirty seconds of virtual time lets the scan run out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        return search
    }

    /** Searches, picks the first watch of the list and binds it. */
    private fun bind(devices: Int = 1) {
        scan()
        val list = ProfileScreens.next<DeviceListActivity>()
        assertEquals(devices, list.viewBinding.rvDevice.adapter!!.itemCount)
        list.viewBinding.rvDevice.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val bind = ProfileScreens.next<BindDeviceActivity>()
        waitFor { bind.viewBinding.btnDone.visibility == View.VISIBLE }
    }

    @Test
    fun searchesListsAndBindsTheWatchToTheAccountAndThePhone() {
        // A second advertiser with the TG01 type joins the virtual watch, so the list shows two.
        VirtualWatch.nearby += VirtualWatch.Advertisement("TG Watch 2", "C0:11:22:33:44:77", 257, "TG01")
        bind(devices = 2)
        // single requires exactly one bound device for this user, and it must be the virtual
        // watch.
        val device = TestApp.server.devices.bound.values.single { it.userId == UserSession.userId }
        assertEquals(VirtualWatch.address, device.mac)
        assertEquals(device.id, UserSession.deviceId)
        assertTrue(VirtualWatch.randomCode != null)
    }

    @Test
    fun aScanThatFindsNothingOffersToSearchAgain() {
        // With the watch out of range the scan finds nothing.
        VirtualWatch.inRange = false
        val search = scan()
        assertEquals(search.getString(R.string.bind_search_none), search.viewBinding.tvStatus.text.toString())
        assertEquals(View.VISIBLE, search.viewBinding.btnRetry.visibility)
    }

    private fun RecyclerView.tap(position: Int) {
        // Settling first lets the list lay out its holders before the position is looked up.
        ProfileScreens.settle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aQrCodeReadInTheDeviceListBindsItsWatch() {
        scan()
        val list = ProfileScreens.next<DeviceListActivity>()
        list.viewBinding.toolBar.tvToolbarRight!!.performClick()
        val request = shadowOf(list).nextStartedActivityForResult
        val scanner = ProfileScreens.next<ScanQrCodeActivity>()
        scanner.findViewById<EditText>(R.id.et_code).setText("MAC:${VirtualWatch.address} SN:0001 TYPE:TG01")
        scanner.findViewById<View>(R.id.btn_done).performClick()
        // The scanner's result is handed back to the list screen by hand, along with the request
        // it answers.
        shadowOf(list).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val bind = ProfileScreens.next<BindDeviceActivity>()
        assertTrue(bind.fromQrcode)
        waitFor { bind.viewBinding.btnDone.visibility == View.VISIBLE }
        assertEquals(VirtualWatch.address, TestApp.server.devices.bound.values.single { it.userId == UserSession.userId }.mac)
    }

    @Test
    fun aSeriesAndProductChosenAreSearchedFor() {
        // This advertiser's type is not the chosen product, so the list must leave it out.
        VirtualWatch.nearby += VirtualWatch.Advertisement("Deeprio 1", "C0:11:22:33:44:88", 513, "Deeprio_Vidaa")
        val series = ProfileScreens.open<SeriesActivity>("/bind/series/activity")
        waitFor { series.viewBinding.rvList.adapter!!.itemCount == 2 }
        series.viewBinding.rvList.tap(0)
        ProfileScreens.next<SelectProductActivity>().viewBinding.rvList.tap(0)
        ProfileScreens.next<GuideActivity>().findViewById<View>(R.id.iv_banner).performClick()
        val search = ProfileScreens.next<SearchDeviceActivity>()
        waitFor { search.viewModel?.isScanning == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // only the watches of the product chosen (TG), not the Deeprio nearby
        assertEquals(1, ProfileScreens.next<DeviceListActivity>().viewBinding.rvDevice.adapter!!.itemCount)
    }

    @Test
    fun aCatalogProductGetsItsSdkFromTheServer() {
        val types = ProfileScreens.open<SelectTypeActivity>("/bind/select_type/activity")
        types.viewBinding.rvList.tap(0)
        val products = ProfileScreens.next<SelectProductActivity>()
        products.viewBinding.rvList.tap(0)
        // The first catalog product's SDK type comes from the server as "ZH".
        assertEquals("ZH", ProfileScreens.next<GuideActivity>().intent.getParcelableExtra<Product>("product")!!.sdkType)
    }

    @Test
    fun aProductIsFoundByName() {
        val search = ProfileScreens.open<SearchActivity>("/bind/search/activity")
        // The lowercase query must narrow the list to exactly one product.
        search.viewBinding.etSearch.setText("vidaa")
        waitFor { search.viewBinding.rvList.adapter!!.itemCount == 1 }
    }

    @Test
    fun theGuidesAskForThePermissionsAndShowTheKeepAlivePage() {
        // Denied permissions make the guide's action button request them, starting with
        // BLUETOOTH_SCAN.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val permissions = ProfileScreens.open<PermissionGuideActivity>("/bind/permission_guide/activity")
        permissions.viewBinding.btnAction.performClick()
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, shadowOf(permissions).lastRequestedPermission.requestedPermissions[0])
        permissions.viewBinding.btnNext.performClick()
        val keepAlive = ProfileScreens.next<KeepAliveGuideActivity>()
        keepAlive.viewBinding.btnNext.performClick()
        val page = ProfileScreens.next<KeepAliveGuideWebActivity>()
        waitFor { shadowOf(page.viewBinding.webView).lastLoadedUrl?.endsWith("keep_alive/android.html") == true }
    }

    @Test
    fun theCurrentWatchIsUnboundFromManage() {
        // Starts with the virtual watch already bound to the account.
        BoundWatch.bind()
        val manage = ProfileScreens.open<ManageActivity>("/device/manage/activity")
        waitFor { manage.viewBinding.recyclerView.adapter!!.itemCount == 2 }
        manage.viewBinding.toolBar.tvToolbarRight!!.performClick()
        ProfileScreens.settle()
        // The toolbar's right button is tapped first, then the first row's tv_operation control.
        manage.viewBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_operation).performClick()
        ProfileScreens.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Done once the server holds no device for the user and the list has dropped to one item.
        waitFor { TestApp.server.devices.bound.values.none { it.userId == UserSession.userId } && manage.viewBinding.recyclerView.adapter!!.itemCount == 1 }
    }
}
