package start

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import app.api.ApiService
import app.inject.common.AppViewModels
import com.talbeto.sdk.VirtualWatch
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.widget.LoadingDialog
import com.valrevo.persondata.NicknameViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import user.session.UserSession
import java.io.File
import java.time.Duration

/**
 * The start command (README): opens the screen of a route (-Droute, /main/activity by default)
 * under Robolectric, prints the texts it shows, then does the steps of -Dinput, one after the
 * other, and prints the screen after each:
 *   text:<view id>=<text>   types into a field    click:<view id>   taps a view
 *   back                    presses back      pick:<file>           answers the last pick (e.g. a
 *                                                                   picture) with that file
 *   gps:<lat>,<lng>[,<accuracy m>]  a GPS fix (the system's location service)
 *   contact:<name>=<number> answers the last pick of a contact with one (put in the phone's contacts)
 * A route may carry its extras as a query (/sportexecute/activity?sport_type=1); a fragment's route
 * opens the fragment on a plain screen. Texts into a wheel (NumberPicker) pick that item.
 *   allow                   grants the permissions the screen last asked for
 *   wait:<seconds>          lets that much time pass (a scan running its course)
 * A view id may end in #n: the n-th view of that id (rows of a list). Steps are separated by ";".
 * A screen the app opens becomes the current one; a toast shown is printed too, and a service it
 * starts runs. When a screen
 * closes, the one it was opened from is current again (and gets its result, if it asked for one).
 * -Duser=<account>:<password> signs that account in first, as the login screen does (registering it
 * on the server if it is new); -Dwatch=bound then binds and connects the virtual watch for that account,
 * -Dwatch=on only connects and binds it; with either, the watch's dials are printed after each screen.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private lateinit var current: Activity
    private val screens = ArrayList<Activity>()

    /** The screens started for a result: the one that started each, and the intent it started. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()

    @Test
    fun start() {
        System.getProperty("user")?.let { signIn(it.substringBefore(":"), it.substringAfter(":")) }
        if (System.getProperty("watch") == "bound") BoundWatch.bind() else if (System.getProperty("watch") != null) connectWatch()
        val route = System.getProperty("route", "/main/activity")
        val postcard = if ('?' in route) ARouter.getInstance().build(Uri.parse(route)) else ARouter.getInstance().build(route)
        LogisticsCenter.completion(postcard)
        if (Fragment::class.java.isAssignableFrom(postcard.destination)) {
            current = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            screens += current
            val fragment = postcard.destination.getConstructor().newInstance() as Fragment
            (current as FragmentActivity).supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment.apply { arguments = postcard.extras }).commitNow()
            settle()
        } else open(Intent(RuntimeEnvironment.getApplication(), postcard.destination).putExtras(postcard.extras))
        System.getProperty("input", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("-- $step")
            // a second between steps, as a user takes (taps closer than that count as one)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val target = step.substringAfter(":").substringBefore("=")
            when {
                step.startsWith("text:") -> {
                    val view = find(target)
                    if (view is NumberPicker) view.value = view.displayedValues.indexOf(step.substringAfter("="))
                    else (view as TextView).text = step.substringAfter("=")
                }
                step.startsWith("gps:") -> fix(target.split(",").map { it.toDouble() })
                // a tap presses the view while it clicks (switches tell taps from code by it)
                step.startsWith("click:") -> find(target).run { isPressed = true; performClick(); isPressed = false }
                step == "back" -> current.onBackPressed()
                step.startsWith("pick:") -> shadowOf(current).nextStartedActivityForResult.let {
                    shadowOf(current).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(target))))
                }
                step.startsWith("contact:") -> shadowOf(current).nextStartedActivityForResult.let {
                    shadowOf(current).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(PhoneContacts.add(target, step.substringAfter("="))))
                }
                step.startsWith("watch:") -> com.talbeto.sdk.VirtualWatch.event(target.toInt())
                step.startsWith("wait:") -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(target.toLong()))
                step == "allow" -> shadowOf(current).lastRequestedPermission.let { request ->
                    shadowOf(current.application).grantPermissions(*request.requestedPermissions)
                    ReflectionHelpers.setField(current, "mHasCurrentPermissionsRequest", false)
                    current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                }
                else -> error("unknown step: $step")
            }
            settle()
        }
    }

    /** A GPS fix from the system's location service, as the phone's receiver gives it. */
    private fun fix(values: List<Double>) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = values[0]
            longitude = values[1]
            accuracy = values.getOrElse(2) { 10.0 }.toFloat()
            time = SystemClock.elapsedRealtime()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    private fun signIn(name: String, password: String) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val api = AppViewModels.createViewModel(app, NicknameViewModel::class.java).model.createService(ApiService::class.java)
        val user = runCatching { api.login(mapOf("username" to name, "password" to password)).data!! }.getOrElse {
            api.sendVerifyCode(mapOf("username" to name, "checkType" to "1"))
            api.register(password, "86", "android", name, TestApp.server.accounts.sentCodes.getValue(name)).data!!
        }
        UserSession.loginResult = user
        UserSession.accessToken = user.access_token
        UserSession.userId = user.id
        UserSession.loginType = "APP"
    }

    private fun connectWatch() {
        val manager = DeviceManager.getInstance(RuntimeEnvironment.getApplication())
        manager.connect(VirtualWatch.address, "1", "TG", true)
        manager.bindDevice()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(intent: Intent, caller: Activity? = null) {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        current = controller.get()
        controllers[current] = controller
        screens += current
        if (caller != null) callers[current] = caller to intent
        destroyFinished()
        settle()
    }

    /** The screens' controllers, to destroy those that finished. */
    private val controllers = HashMap<Activity, org.robolectric.android.controller.ActivityController<Activity>>()

    /** Screens that finished (but the current one) are destroyed, as the system does: what they ran stops. */
    private fun destroyFinished() = screens.filter { it.isFinishing && !it.isDestroyed && it !== current }
        .forEach { controllers.remove(it)?.pause()?.stop()?.destroy() }

    /** The services running, to destroy those that stop themselves. */
    private val services = ArrayList<org.robolectric.android.controller.ServiceController<out Service>>()

    /** Runs what is queued; follows a screen the app opened, else prints the current one. */
    private fun settle() {
        // Requests answer on other threads: runs the main looper until it has stayed empty a while.
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val end = System.currentTimeMillis() + 10_000
        while (quiet < 3) {
            looper.idle()
            // a service that stopped itself is destroyed, as the system does (the weather sync's end)
            services.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { services -= it; it.destroy() }
            Thread.sleep(30)
            // a loading dialog shows while a request (HTTP or database) runs on another thread
            val loading = dialogs().any { it is LoadingDialog } && System.currentTimeMillis() < end
            quiet = if (looper.isIdle && !loading) quiet + 1 else 0
        }
        // A service the app started runs, as the system would run it (the watch's sync service).
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.forEach {
            @Suppress("UNCHECKED_CAST")
            services += Robolectric.buildService(Class.forName(it.component!!.className) as Class<android.app.Service>, it).create().startCommand(0, 0)
        }
        ShadowToast.getTextOfLatestToast()?.let { println("== toast: $it") }
        ShadowToast.reset()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next?.component != null) return open(next, current.takeIf { startedForResult(next) })
        println("== ${current.javaClass.name}${if (current.isFinishing) " (finished)" else ""}")
        texts(current.window.decorView).forEach { println(it) }
        popup()?.let { view ->
            println("== popup")
            texts(view).forEach { println(it) }
        }
        if (System.getProperty("watch") != null) {
            println("== watch: dials ${VirtualWatch.dials.map { it.dialId }}, showing ${VirtualWatch.currentDial}")
        }
        dialogs().forEach { dialog ->
            println("== dialog")
            texts(dialog.window!!.decorView).forEach { println(it) }
        }
        // A screen that closed hands over to the one it was opened from, with its result if one was asked for.
        if (current.isFinishing) screens.lastOrNull { !it.isFinishing }?.let {
            callers.remove(current)?.let { (caller, intent) ->
                if (!caller.isFinishing) shadowOf(caller).receiveResult(intent, shadowOf(current).resultCode, shadowOf(current).resultIntent)
            }
            current = it
            destroyFinished()
            settle()
        }
    }

    private fun popup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    /** Whether the intent was started for a result (the record of each start is taken up to it). */
    private fun startedForResult(intent: Intent): Boolean {
        while (true) {
            val started = shadowOf(current).nextStartedActivityForResult ?: return false
            if (started.intent.filterEquals(intent)) return started.requestCode >= 0
        }
    }

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The view of that id name (the n-th for name#n) in the top dialog, else in the screen. */
    private fun find(target: String): View {
        val name = target.substringBefore("#")
        val index = target.substringAfter("#", "1").toInt() - 1
        val id = current.resources.getIdentifier(name, "id", current.packageName)
        return (listOfNotNull(popup()) + dialogs().reversed().map { it.window!!.decorView } + current.window.decorView)
            .firstNotNullOfOrNull { all(it, id).getOrNull(index) } ?: error("no view $target")
    }

    private fun all(view: View, id: Int): List<View> = listOfNotNull(view.takeIf { it.id == id }) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), id) } else emptyList()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ImageView -> listOfNotNull(view.contentDescription?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
