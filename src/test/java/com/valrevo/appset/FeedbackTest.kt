/*
 * Exercises the feedback screen against the test server. A user signs in, picks a problem type,
 * types a description, adds gallery pictures, turns on the log upload and submits. The saved
 * record is then read from TestApp.server.appData.feedback. addPicture answers the gallery intent
 * with a generated PNG and waits until the list grows and every thumbnail has a drawable. The
 * second test covers contact validation and the back confirmation.
 */
package com.valrevo.appset

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.deepblu.deeprio.R
import com.valrevo.user.ProfileScreens.open
import com.valrevo.user.ProfileScreens.settle
import com.valrevo.user.ProfileScreens.signIn
import com.valrevo.user.ProfileScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.TestApp
import user.session.UserSession
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @After
    fun signOut() = UserSession.logout()

    private val saved get() = TestApp.server.appData.feedback

    /**
     * A 40 × 30 PNG written to a temporary file stands as the picture the gallery returns.
     */
    private fun picture(): File = File.createTempFile("pic", ".png").apply {
        val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps the add tile and answers the gallery with a picture. */
    private fun addPicture(screen: FeedbackActivity) {
        val list = screen.viewBinding.imagesList
        // The last position of the images list is the add tile.
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Counted before the answer: a small picture can be saved and listed before receiveResult returns.
        val count = list.adapter!!.itemCount
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture())))
        // The first picture also loads the graphics library: it may take longer than a request.
        val end = System.currentTimeMillis() + 60_000
        // Stops once the list has grown, or once the view model already holds three paths.
        while (list.adapter!!.itemCount == count && screen.viewModel!!.imagePaths.value!!.size < 3) {
            check(System.currentTimeMillis() < end) { "the picture did not come" }
            Thread.sleep(20)
            settle()
        }
        // and shown: the graphics library's answer must not come after the test, into the next one
        waitFor { (0 until list.childCount).all { list.getChildAt(it).findViewById<android.widget.ImageView>(R.id.iv_image).drawable != null } }
    }

    @Test
    fun feedbackWithTwoPicturesAndTheLogsReachesTheServer() {
        val user = signIn()
        val screen = open<FeedbackActivity>("/appset/feedbackActivity")
        val b = screen.viewBinding
        assertEquals(user.username, b.emailInput.text.toString())
        waitFor { b.problemTypeLabel.text.isNotEmpty() }
        b.problemTypeLabel.performClick()
        settle()
        b.problemTypeGrid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Data sync", b.problemTypeLabel.text)
        b.uploadLogInput.setText("The watch loses its connection")
        addPicture(screen)
        addPicture(screen)
        // Two pictures plus the add tile make three items.
        assertEquals(3, b.imagesList.adapter!!.itemCount)
        // Tapping this row is what makes the record's app_log a .zip.
        b.uploadLogLayout.performClick()
        settle()
        b.submitButton.performClick()
        waitFor { screen.isFinishing }
        val feedback = saved.last()
        // "Data sync", the second problem type, is saved as feedback_type "2".
        assertEquals("2", feedback["feedback_type"])
        assertEquals("The watch loses its connection", feedback["description"])
        assertEquals(user.id.toString(), feedback["userId"])
        // img_path is a JSON array of upload keys. Each key must name non-empty uploaded content.
        val images = com.google.gson.Gson().fromJson(feedback["img_path"], Array<String>::class.java)
        assertEquals(2, images.size)
        images.forEach { assertTrue(TestApp.server.appData.uploads.getValue(it).isNotEmpty()) }
        assertTrue(feedback["app_log"]!!.endsWith(".zip"))
    }

    @Test
    fun noContactOrABadMailIsRefusedAndBackAsksFirst() {
        signIn()
        val count = saved.size
        val screen = open<FeedbackActivity>("/appset/feedbackActivity")
        val b = screen.viewBinding
        b.uploadLogInput.setText("Steps are missing")
        // An empty contact gives the phone-number-missing toast and a malformed address gives the
        // format-error toast. In neither case is a record saved.
        b.emailInput.setText("")
        b.submitButton.performClick()
        settle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feedback_activity_phone_num_null), ShadowToast.getTextOfLatestToast())
        b.emailInput.setText("ann.example.com")
        b.submitButton.performClick()
        settle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_regist_format_error), ShadowToast.getTextOfLatestToast())
        assertEquals(count, saved.size)
        // Going back with text entered shows a dialog instead of closing the screen.
        screen.onBackPressed()
        settle()
        assertFalse(screen.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
