package start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): opens the screen of a route (-Droute, /main/activity by default)
 * under Robolectric, prints the texts it shows, then does the steps of -Dinput, one after the
 * other, and prints the screen after each:
 *   text:<view id>=<text>   types into a field    click:<view id>   taps a view
 *   back                    presses back
 * Steps are separated by ";". A screen the app opens becomes the current one.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private lateinit var current: Activity

    @Test
    fun start() {
        val route = System.getProperty("route", "/main/activity")
        val postcard = ARouter.getInstance().build(route)
        LogisticsCenter.completion(postcard)
        open(Intent(RuntimeEnvironment.getApplication(), postcard.destination).putExtras(postcard.extras))
        System.getProperty("input", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("-- $step")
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
        settle()
    }

    /** Runs what is queued; follows a screen the app opened, else prints the current one. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next?.component != null) return open(next)
        println("== ${current.javaClass.name}${if (current.isFinishing) " (finished)" else ""}")
        texts(current.window.decorView).forEach { println(it) }
        dialogs().forEach { dialog ->
            println("== dialog")
            texts(dialog.window!!.decorView).forEach { println(it) }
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
