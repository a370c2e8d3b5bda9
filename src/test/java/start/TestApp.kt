package start

import apiserver.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.valrevo.frame.App
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import user.session.UserSession

/**
 * The app as the tests and the start command run it (robolectric.properties): the server
 * replacement is started in this JVM and the app pointed at it (api.base.url) before the app's
 * component is built.
 */
class TestApp : App() {

    override fun onCreate() {
        System.setProperty("api.base.url", server.url)
        // The server outlives each test's app: no watch is left bound to an earlier test's account.
        server.devices.bound.clear()
        // Each test's phone starts with new settings: blankj's SPUtils would hand on an earlier test's.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(SPUtils::class.java, "SP_UTILS_MAP").clear()
        // A new bus too: an earlier test's screens stay subscribed, and a main-thread delivery still
        // pending when its test ended (Robolectric drops the message) would hold back every later one.
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        // And no earlier test's session: UserSession's in-memory copies start empty, as in a new process.
        listOf("region", "loginResult", "loginType").forEach { ReflectionHelpers.setStaticField(UserSession::class.java, it, null) }
        ReflectionHelpers.setStaticField(UserSession::class.java, "accessToken", "")
        listOf("userId", "deviceId").forEach { ReflectionHelpers.setStaticField(UserSession::class.java, it, 0L) }
        // The phone's shared storage, where the app keeps its logs (Robolectric gives none).
        ShadowEnvironment.addExternalDir(File(System.getProperty("java.io.tmpdir"), "robolectric-storage").path)
        super.onCreate()
    }

    companion object {
        val server by lazy { ApiServer().start() }
    }
}
