package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The start command (README): opens the screen of a route (-Droute, /main/activity by default)
 * under Robolectric, prints the texts it shows, then does the steps of -Dinput, one after the
 * other, and prints the screen after each:
 *   text:<view id>=<text>   types into a field    click:<view id>   taps a view
 *   back                    presses back
 * A toast the step brought up is printed too.
 * Steps are separated by ";". A screen the app opens becomes the current one; when it closes, the
 * one it was opened from is current again.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private lateinit var current: Activity
    private val screens = ArrayList<Activity>()
    private var lastToast: Toast? = null

    @Test
    fun start() {
        val route = System.getProperty("route", "/main/activity")
        val postcard = ARouter.getInstance().build(route)
        LogisticsCenter.completion(postcard)
        open(Intent(RuntimeEnvironment.getApplication(), postcard.destination).putExtras(postcard.extras))
        System.getProperty("input", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("-- $step")
            // A second passes between steps, as between a user's taps (debounced clicks need it).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val target = step.substringAfter(":").substringBefore("=")
            when {
                step.startsWith("text:") -> (find(target) as TextView).text = step.substringAfter("=")
                step.startsWith("click:") -> find(target).performClick()
                step == "back" -> current.onBackPressed()
                else -> error("unknown step: $step")
            }
            settle()
        }
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        current = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        screens += current
        settle()
    }

    /** Runs what is queued; follows a screen the app opened, else prints the current one. */
    private fun settle() {
        // Work sent off the main thread (an HTTP request) posts its result back: wait until the
        // main thread has had nothing new for 200 ms (at most 5 s).
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        var quiet = 0
        for (i in 0 until 125) {
            if (quiet == 5) break
            Thread.sleep(40)
            if (looper.isIdle) quiet++ else quiet = 0.also { looper.idle() }
        }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next?.component != null) return open(next)
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
            lastToast = it
            println("== toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        println("== ${current.javaClass.name}${if (current.isFinishing) " (finished)" else ""}")
        texts(current.window.decorView).forEach { println(it) }
        dialogs().forEach { dialog ->
            println("== dialog")
            texts(dialog.window!!.decorView).forEach { println(it) }
        }
        // A screen that closed hands over to the one it was opened from.
        if (current.isFinishing) screens.lastOrNull { !it.isFinishing }?.let {
            current = it
            settle()
        }
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The view of that id name in the top dialog, else in the screen. */
    private fun find(name: String): View {
        val id = current.resources.getIdentifier(name, "id", current.packageName)
        return (dialogs().reversed().map { it.window!!.decorView } + current.window.decorView)
            .firstNotNullOfOrNull { it.findViewById<View>(id) } ?: error("no view $name")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
