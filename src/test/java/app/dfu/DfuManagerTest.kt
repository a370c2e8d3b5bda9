/*
 * Checks a firmware update from DfuManager.startUpdate to the OtaTask singleton. setUp joins them
 * the way an OTA screen would and appends every callback to events in order. update() writes the
 * image to a temporary file and idles the main looper so queued callbacks have run before the
 * assertions. OtaTask is a shared instance, so its listener is set again before each test.
 */
package app.dfu

import android.os.Looper
import app.ota.OtaTask
import listener.DfuListener
import listener.StateProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DfuManagerTest {

    private val events = mutableListOf<String>()
    private val task = OtaTask.getInstance()

    /** Joins them as an OTA screen would: the update's events drive the OTA task. */
    @Before
    fun setUp() {
        task.listener = object : StateProvider {
            override fun onComplete() {
                events += "complete"
            }

            override fun onProgress(progress: Int) {
                events += "progress $progress"
            }

            override fun onError(state: Int) {
                events += "error $state"
            }
        }
        DfuManager.getInstance().setListener(object : DfuListener {
            override fun onPrepare() = task.setRunning(true)
            override fun onProgress(progress: Int, scale: Float) = task.onProgress(progress)
            override fun onError(code: Int, message: String) {
                events += "dfu $code"
                task.onFailed()
            }

            override fun onStarted() {
                events += "started"
            }

            override fun onComplete() = task.onComplete()
        })
    }

    private fun update(address: String, image: ByteArray) {
        val file = File.createTempFile("firmware", ".bin").apply { writeBytes(image) }
        DfuManager.getInstance().startUpdate(address, file)
        // Runs the callbacks posted to the main thread so events holds the whole update before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun `an update sends the image to the watch with its progress to completion`() {
        update("C0:00:00:00:00:02", ByteArray(10000))
        // A 10000-byte image gives exactly three progress steps, ending at 100 and then
        // completion.
        assertEquals(listOf("started", "progress 40", "progress 81", "progress 100", "complete"), events)
    }

    @Test
    fun `a bad or unreadable image, a missing or wrong address and a timeout end the task in failure`() {
        update("C0:00:00:00:00:02", ByteArray(0))
        update("", ByteArray(10))
        update("not a mac", ByteArray(10))
        DfuManager.getInstance().startUpdate("C0:00:00:00:00:02", File("no-such-firmware.bin"))
        shadowOf(Looper.getMainLooper()).idle()
        // Each failure logs its dfu code and then error 2 from task.onFailed. The codes are 17 for
        // the empty image, 18 for the empty address, 23 for the malformed address and 17 again for
        // the missing file.
        assertEquals(listOf("dfu 17", "error 2", "dfu 18", "error 2", "dfu 23", "error 2", "dfu 17", "error 2"), events)
        assertFalse(task.isRunning)

        task.setRunning(true)
        // A timeout on a running task also reports error 2 and clears isRunning.
        task.onTimeout()
        assertEquals("error 2", events.last())
        assertFalse(task.isRunning)
    }
}
