package start

import apiserver.ApiServer
import com.valrevo.frame.App

/**
 * The app as the tests and the start command run it (robolectric.properties): the server
 * replacement is started in this JVM and the app pointed at it (api.base.url) before the app's
 * component is built.
 */
class TestApp : App() {

    override fun onCreate() {
        System.setProperty("api.base.url", server.url)
        super.onCreate()
    }

    companion object {
        val server by lazy { ApiServer().start() }
    }
}
