/*
 * Tests the watch-face features under Robolectric: the market and its categories, downloading and
 * deleting a dial, the refusal when no watch is connected, and three custom-dial editors that crop
 * a picture, pick a style, save it to the server and send it to the watch. setUp resets
 * VirtualWatch, clears the DeviceManager singleton, signs in and marks a bound watch as current.
 * Only the tests that call connectWatch have a connected watch. Results are read from
 * VirtualWatch's dials and current dial, from the toast text and from TestApp.server's dial and
 * wallpaper records.
 */
package com.valrevo.device.dial

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.talbeto.sdk.VirtualWatch
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.custom.tg.VelsaRioActivity
import com.valrevo.device.dial.custom.tg.v2.VelsaRioV2Activity
import com.valrevo.device.dial.detail.BrileNiaActivity
import com.valrevo.manager.DeviceManager
import com.valrevo.user.ProfileScreens
import com.valrevo.widget.HintDialog
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import start.TestApp
import user.session.UserSession

@RunWith(RobolectricTestRunner::class)
class DialTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = TestApp.server.dials

    @Before
    fun setUp() {
        VirtualWatch.reset()
        // Clears DeviceManager's static singleton, so every test builds a new manager with no
        // connection carried over from earlier tests.
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
        ProfileScreens.signIn()
        // Makes a bound watch current for the session; the watch is still not connected until
        // connectWatch runs.
        start.BoundWatch.makeCurrent(5)
    }

    @After
    fun tearDown() {
        // Resets the session's device and drops the singleton again, so the next test class does
        // not inherit this binding or connection.
        UserSession.deviceId = 0
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
    }

    /**
     * Connects to the virtual watch's address, binds it and settles. The assertion fails the test
     * early if the connection did not take.
     */
    private fun connectWatch() = DeviceManager.getInstance(app).run {
        connect(VirtualWatch.address, "1", "TG", true)
        bindDevice()
        ProfileScreens.settle()
        assertTrue(isConnected())
    }

    /**
     * Rows are added asynchronously, so the test waits until the row at that index exists before
     * clicking it.
     */
    private fun RecyclerView.clickRow(index: Int) {
        ProfileScreens.waitFor { childCount > index }
        getChildAt(index).performClick()
    }

    /**
     * The newest HintDialog is the last one in the fragment list.
     */
    private fun BrileNiaActivity.hint() = supportFragmentManager.fragments.filterIsInstance<HintDialog>().last()

    /**
     * Settles so the detail has loaded, taps download, settles again so the confirmation dialog is
     * shown, confirms it, then waits until the finished download closes the screen.
     */
    private fun download(detail: BrileNiaActivity) {
        ProfileScreens.settle()
        detail.viewBinding.tvDownload.performClick()
        ProfileScreens.settle()
        detail.hint().requireView().findViewById<View>(com.deepblu.deeprio.R.id.btn_positive).performClick()
        ProfileScreens.waitFor { detail.isFinishing }
    }

    @Test
    fun marketDialIsDownloadedSentToTheWatchAndApplied() {
        connectWatch()
        val market = ProfileScreens.open<WatchDialActivity>("/device/watch/dial/activity")
        // Row 1, the second dial in the market, is expected to be "Roman" with id 102.
        market.findViewById<RecyclerView>(com.deepblu.deeprio.R.id.rv_dial).clickRow(1)
        val detail = ProfileScreens.next<BrileNiaActivity>()
        assertEquals("Roman", detail.viewBinding.tvName.text.toString())
        download(detail)
        assertEquals("Watch face applied", ShadowToast.getTextOfLatestToast())
        assertTrue(VirtualWatch.dials.any { it.dialId == 102 })
        // The dial is both on the watch and made its current face.
        assertEquals(102, VirtualWatch.currentDial)
        ProfileScreens.waitFor { server.installed[UserSession.userId]?.contains(102) == true }
    }

    @Test
    fun categoryListsItsOwnDials() {
        val market = ProfileScreens.open<WatchDialActivity>("/device/watch/dial/activity")
        // Waits until both categories are shown, then opens the second one.
        ProfileScreens.waitFor { market.findViewById<android.widget.LinearLayout>(com.deepblu.deeprio.R.id.ll_category).childCount == 2 }
        market.findViewById<android.widget.LinearLayout>(com.deepblu.deeprio.R.id.ll_category).getChildAt(1).performClick()
        val category = ProfileScreens.next<Activity>()
        val list = category.findViewById<RecyclerView>(com.deepblu.deeprio.R.id.rv_dial)
        // The second category holds 9 dials, and the first of them has id 104.
        ProfileScreens.waitFor { list.adapter!!.itemCount == 9 }
        assertEquals(104, ((list.adapter as com.drakeet.multitype.MultiTypeAdapter).items[0] as Dial).id)
    }

    @Test
    fun installedDialIsDeletedFromTheWatch() {
        connectWatch()
        // Copies the server's first dial into the app's Dial type, as the detail screen expects it
        // in its "dial" extra.
        val dial = server.dials.first().let { Dial(it.id, it.name, it.cover, it.size, it.path) }
        // Resolves the detail route with ARouter's LogisticsCenter.completion to get its
        // destination class and extras, then builds that activity with Robolectric, so the dial
        // arrives as the route would pass it.
        fun openDetail() = ARouter.getInstance().build("/device/watch/dial/detail/activity").withParcelable("dial", dial)
            .let { com.alibaba.android.arouter.core.LogisticsCenter.completion(it); it }
            .let { Robolectric.buildActivity(BrileNiaActivity::class.java, Intent(app, it.destination).putExtras(it.extras)).setup().get() }
        // The first detail screen downloads the dial and finishes; a new one then has to show the
        // installed state.
        download(openDetail())
        val detail = openDetail()
        ProfileScreens.settle()
        assertEquals(View.VISIBLE, detail.viewBinding.tvDelete.visibility)
        detail.viewBinding.tvDelete.performClick()
        ProfileScreens.settle()
        assertFalse(VirtualWatch.dials.any { it.dialId == dial.id })
        // After deleting, the screen offers download again, and the server's installed list drops
        // the id.
        assertEquals(View.VISIBLE, detail.viewBinding.tvDownload.visibility)
        ProfileScreens.waitFor { server.installed[UserSession.userId]?.contains(dial.id) == false }
    }

    @Test
    fun withoutTheWatchNothingIsDownloaded() {
        val dial = server.dials.first().let { Dial(it.id, it.name, it.cover, it.size, it.path) }
        // Opened without connectWatch, so no watch is connected when download is confirmed.
        val detail = Robolectric.buildActivity(BrileNiaActivity::class.java, Intent(app, BrileNiaActivity::class.java).putExtra("dial", dial)).setup().get()
        ProfileScreens.settle()
        detail.viewBinding.tvDownload.performClick()
        ProfileScreens.settle()
        detail.hint().requireView().findViewById<View>(com.deepblu.deeprio.R.id.btn_positive).performClick()
        ProfileScreens.settle()
        assertEquals("The watch is not connected", ShadowToast.getTextOfLatestToast())
        // The refused download leaves no "<id>_watch.cfg" file in filesDir.
        assertFalse(File(app.filesDir, "${dial.id}_watch.cfg").exists())
    }

    @Test
    fun photoDialIsCroppedSavedBuiltAndShownOnTheWatch() {
        connectWatch()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val entry = ProfileScreens.open<VelsaRioActivity>("/device/watch/dial/custom/tg/activity")
        // Waits for the view model's wallpaper to load before the custom entry is used.
        ProfileScreens.waitFor { entry.viewModel?.wallpaper?.value != null }
        entry.viewBinding.tvCustom.performClick()
        val editor = ProfileScreens.next<VelsaRioV2Activity>()
        // a picture from the album, cropped to the watch's screen
        val picture = File(app.cacheDir, "photo.png").apply {
            // A 400×300 solid red PNG stands in for the album picture that will be cropped.
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        editor.viewBinding.tvChangeWallpaper.performClick()
        val pick = shadowOf(editor).nextStartedActivityForResult
        // Answers the album pick with the picture's file Uri, after which the editor starts the
        // cropper.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(editor).nextStartedActivityForResult
        // UCropActivity is actually run on the crop intent, and its own result code and intent are
        // handed back to the editor.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The cropped background saved as tg_custom_bg.png is 240 pixels wide, the width of the
        // watch's screen.
        assertEquals(240, android.graphics.BitmapFactory.decodeFile(File(app.filesDir, "tg_custom_bg.png").path).width)
        // The style row at index 2 is what is saved below as timePosition 2.
        editor.viewBinding.rvStyle.clickRow(2)
        editor.viewBinding.tvDownload.performClick()
        ProfileScreens.waitFor { editor.isFinishing }
        // After this photo dial is sent, the watch's current dial is 0.
        assertEquals(0, VirtualWatch.currentDial)
        val saved = server.tgWallpapers.getValue(UserSession.userId)
        assertEquals(2, saved["timePosition"])
        // The background image is saved on the server under a name that contains the user's id.
        assertTrue(saved["backgroundImg"].toString().endsWith("tg_${UserSession.userId}_bg.png"))
    }

    @Test
    fun styleEditorSavesTheDialAndSendsItToTheWatch() {
        connectWatch()
        val background = File(app.filesDir, "bg.png").apply {
            outputStream().use { Bitmap.createBitmap(240, 280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A style with two colours in colorList_2 is passed to the editor along with the
        // background path.
        val style = com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData(colorList_2 = listOf("#FFFFFF", "#FF5151"))
        val editor = Robolectric.buildActivity(
            com.valrevo.device.dial.custom.my.style.DralaNixActivity::class.java,
            Intent(app, com.valrevo.device.dial.custom.my.style.DralaNixActivity::class.java)
                .putExtra("dial_custom_bg_path", background.path).putExtra("dial_custom", style),
        ).setup().get()
        val binding = editor.viewBinding
        binding.swTopContent.performClick()
        // Two clicks turn the top content on and then off again.
        binding.swTopContent.performClick()
        // turned off, its contents can't be chosen
        assertFalse(binding.rgDialTimeTopContent.getChildAt(0).isEnabled)
        binding.swBottomContent.performClick()
        binding.rgDialTimeStyle.check(com.deepblu.deeprio.R.id.rb_dial_time_sytle_bottom)
        ProfileScreens.settle()
        binding.toolbar.tvToolbarRight!!.performClick()
        ProfileScreens.waitFor { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        val saved = server.lctWallpapers.getValue(UserSession.userId)
        // The saved record is checked field by field: timePlace 1, topOn 0, bottomOn 1,
        // bottomContent 3.
        assertEquals(listOf(1, 0, 1, 3), listOf(saved["timePlace"], saved["topOn"], saved["bottomOn"], saved["bottomContent"]))
        // The style editor's dial becomes the watch's current dial, 1000.
        assertEquals(1000, VirtualWatch.currentDial)
    }

    @Test
    fun zhPhotoDialIsCroppedStyledSavedAndSentToTheWatch() {
        connectWatch()
        val entry = ProfileScreens.open<com.valrevo.device.dial.custom.zh.GarteLixActivity>("/device/watch/dial/custom/zh/activity")
        ProfileScreens.waitFor { entry.viewModel?.wallpaper?.value != null }
        entry.viewBinding.tvCustom.performClick()
        val picture = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Tapping custom makes the entry start the album pick; the crop and then the style editor
        // follow as further results.
        val pick = shadowOf(entry).nextStartedActivityForResult
        shadowOf(entry).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(entry).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(entry).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // Once the crop result has been handled, the entry starts the style editor for a result;
        // that intent is used to build the editor.
        val style = shadowOf(entry).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(com.valrevo.device.dial.custom.zh.style.RenvoTraActivity::class.java, style.intent).setup().get()
        val b = editor.viewBinding
        b.swTopContent.performClick()
        b.swBottomContent.performClick()
        // the bottom's heart rate, taken by the top, moves the bottom to the first content left
        b.rgDialTimeTopContent.check(com.deepblu.deeprio.R.id.rb_dial_time_top_heartrate)
        // Once the top takes heart rate, the bottom's heart-rate option is disabled.
        assertFalse(editor.findViewById<View>(com.deepblu.deeprio.R.id.rb_dial_time_bottom_heartrate).isEnabled)
        b.rgDialTimeStyle.check(com.deepblu.deeprio.R.id.rb_dial_time_sytle_bottom)
        ProfileScreens.settle()
        b.toolbar.tvToolbarRight!!.performClick()
        ProfileScreens.waitFor { editor.isFinishing }
        val saved = server.zhWallpapers.getValue(UserSession.userId)
        // Saved values: timePlace 1, topOn 1, bottomOn 1, topContent 3 and bottomContent 1.
        assertEquals(listOf(1, 1, 1, 3, 1), listOf(saved["timePlace"], saved["topOn"], saved["bottomOn"], saved["topContent"], saved["bottomContent"]))
        assertEquals(1000, VirtualWatch.currentDial)
        // Hands the editor's result back to the entry, which then reloads its wallpaper until a
        // background image is set.
        shadowOf(entry).receiveResult(style.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        ProfileScreens.waitFor { entry.viewModel?.wallpaper?.value?.backgroundImg != null }
    }
}
