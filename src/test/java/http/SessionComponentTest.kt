/*
 * Sends three ApiService calls through SessionComponent while the base URL points at a closed
 * port, and records the port and write timeout that each request gets.
 */
package http

import app.api.ApiService
import com.valrevo.mvvm.base.http.ApiResultConverterFactory
import java.net.ConnectException
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import network.PreferencesModule
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import start.TestApp

@RunWith(RobolectricTestRunner::class)
class SessionComponentTest {

    @Test
    fun aMethodsMarksChooseItsHostAndWriteTimeout() {
        val server = TestApp.server.url.toHttpUrl()
        // The port is bound and then freed at once, so nothing listens there: a call left on the
        // base URL fails with ConnectException.
        val closed = ServerSocket(0).use { it.localPort }
        val config = PreferencesModule().provideSessionConfig(RuntimeEnvironment.getApplication(), server)
        val seen = ArrayList<Pair<Int, Int>>()
        val client = OkHttpClient.Builder().addInterceptor(SessionComponent(config))
            .addInterceptor { chain -> seen += chain.request().url.port to chain.writeTimeoutMillis(); chain.proceed(chain.request()) }
            .build()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$closed/").client(client)
            .addConverterFactory(ApiResultConverterFactory()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
        runBlocking {
            // @DomainName("dynamic") goes to the server; getAppNewVersion has no mark and stays on the base URL
            assertTrue(api.getRegionAreas().data!!.isNotEmpty())
            assertTrue(runCatching { api.getAppNewVersion() }.exceptionOrNull() is ConnectException)
            // The upload goes to the test server and gets a 120 s write timeout instead of 10 s.
            api.uploadFeedbackImage(MultipartBody.Part.createFormData("file", "a.jpg", byteArrayOf(1, 2).toRequestBody()))
        }
        // The entries are in call order: server, closed base URL, then server again.
        assertEquals(listOf(server.port to 10_000, closed to 10_000, server.port to 120_000), seen)
    }
}
