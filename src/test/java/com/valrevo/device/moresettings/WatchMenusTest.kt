/*
 * Drives the phone screens that edit the watch's menus under Robolectric and checks what reaches
 * the virtual watch. Each menu test opens a screen by its route, taps rows in its llItems
 * container, taps save, and reads the value the screen wrote into VirtualWatch.settings under that
 * menu's key. arouterContext runs before every test, so routes opened without a context still have
 * an application to start from. The camera test works from the watch side instead: it sends a
 * shutter event and checks that a picture file lands in the app's pictures directory.
 */
package com.valrevo.device.moresettings

import android.os.Environment
import android.widget.CompoundButton
import com.talbeto.sdk.VirtualWatch
import com.talbeto.sdk.bean.TGAppMenu
import com.talbeto.sdk.bean.TGAppMenuStyle
import com.talbeto.sdk.bean.TGQuickCard
import com.talbeto.sdk.bean.TGWorkoutMode
import com.valrevo.camerax.CameraXActivity
import com.valrevo.camerax.CameraXViewModel
import com.valrevo.device.activtycenter.ActivityCenterActivity
import com.valrevo.device.activtycenter.ActivityCenterStyleActivity
import com.valrevo.device.motionmode.MotionModeActivity
import com.valrevo.device.zennetro.ZenneTroActivity
import com.valrevo.user.ProfileScreens.next
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import start.BoundWatchRule

/** The watch's own menus edited from the phone (workouts, quick cards, the activity center) and its camera key. */
@RunWith(RobolectricTestRunner::class)
class WatchMenusTest {
    @get:Rule
    val watch = BoundWatchRule()

    @Before
    fun arouterContext() {
        // the hub opens a route without a context: ARouter starts it from this test's app
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())
    }

    /**
     * Rows are read by position, so every index below depends on the order in which the screen
     * adds its children. A child that is not a CompoundButton makes the cast throw
     * ClassCastException.
     */
    private fun android.view.ViewGroup.row(n: Int) = getChildAt(n) as CompoundButton

    @Test
    fun workoutTypesShownOnTheWatchAreSaved() {
        val screen = open<MotionModeActivity>("/device_motion_mode/activity")
        val rows = screen.viewBinding.llItems
        // Eight rows, with row 4 labelled Hiking. Each tap flips a row's state, so the saved ids
        // are the rows' starting states with rows 0 and 4 flipped.
        assertEquals(8, rows.childCount)
        assertEquals("Hiking", rows.row(4).text)
        rows.row(0).tap()
        rows.row(4).tap()
        screen.viewBinding.tvSave.tap()
        // The save closes the screen, and only then is the watch's workoutMode read.
        assertTrue(screen.isFinishing)
        assertEquals(listOf(2, 3, 4, 5), (VirtualWatch.settings["workoutMode"] as TGWorkoutMode).workouts)
    }

    @Test
    fun quickCardsShownOnTheWatchAreSaved() {
        val screen = open<ZenneTroActivity>("/device_express_card/activity")
        val rows = screen.viewBinding.llItems
        // Row 3 starts checked, so tapping it hides that card, while row 5 is flipped from its own
        // starting state.
        assertTrue(rows.row(3).isChecked)
        rows.row(3).tap()
        rows.row(5).tap()
        screen.viewBinding.tvSave.tap()
        @Suppress("UNCHECKED_CAST")
        val cards = VirtualWatch.settings["quickCards"] as List<TGQuickCard>
        // Only cards whose isVisible is true are compared, by id and in list order.
        assertEquals(listOf(1, 2, 3, 6), cards.filter { it.isVisible }.map { it.id })
    }

    @Test
    fun theHubOpensTheStylesAndTheMenuSavesTheStylePicked() {
        val hub = open<MoreSettingsActivity>("/device/more/settings/dial/activity")
        hub.viewBinding.tvApplicationCenter.tap()
        val styles = next<ActivityCenterStyleActivity>()
        assertTrue(styles.viewBinding.llItems.row(0).isChecked)
        // Picking row 1 moves straight on to the menu screen, and the screen labels it Style 2.
        // Row 1 becomes style 2, the value saved under appMenuStyle.
        styles.viewBinding.llItems.row(1).tap()
        val menu = next<ActivityCenterActivity>()
        assertEquals("Style 2", menu.viewBinding.tvStyle.text)
        menu.viewBinding.llItems.row(7).tap()
        menu.viewBinding.tvSave.tap()
        assertEquals(2, (VirtualWatch.settings["appMenuStyle"] as TGAppMenuStyle).style)
        @Suppress("UNCHECKED_CAST")
        val apps = VirtualWatch.settings["appMenus"] as List<TGAppMenu>
        // After row 7 is tapped, exactly ids 1 through 7 are visible, in order.
        assertEquals((1..7).toList(), apps.filter { it.isVisible }.map { it.id })
    }

    @Test
    fun theWatchsCameraKeyTakesAPicture() {
        // The grant comes before the screen opens, so the camera screen finds the permission
        // already held when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val camera = open<CameraXActivity>("/camerax/activity")
        // Opening the camera screen has already set the watch's camera setting to true.
        assertEquals(true, VirtualWatch.settings["camera"])
        // The event stands in for the watch's camera key. settle runs before the pictures
        // directory is read, so the capture and write have finished.
        VirtualWatch.event(CameraXViewModel.EVENT_SHUTTER)
        settle()
        // single() requires exactly one picture, so a missing file or a second one fails the test.
        // Both !! fail if the directory or its listing is null.
        val saved = camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        assertTrue(saved.length() > 0)
        // The screen's label names the very file that was written.
        assertEquals("Saved ${saved.name}", camera.viewBinding.tvSaved.text)
    }
}
