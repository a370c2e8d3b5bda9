package http

import com.valrevo.retrofit.DomainName
import com.valrevo.retrofit.Timeout
import config.HttpSettings
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import user.session.UserSession
import java.util.concurrent.TimeUnit

/**
 * The session every request runs in: it carries the app's headers and the user's token, sends a
 * method marked @DomainName to that domain's host and applies its @Timeout.
 */
class SessionComponent(private val appInfo: HttpSettings.SessionConfig) : Interceptor {

    fun interface SessionFactory {
        fun create(appInfo: HttpSettings.SessionConfig): SessionComponent
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        appInfo.headers().forEach { (name, value) -> builder.header(name, value) }
        val token = UserSession.accessToken
        if (token.isNotEmpty()) builder.header("token", token)
        val method = chain.request().tag(Invocation::class.java)?.method()
        method?.getAnnotation(DomainName::class.java)?.let { domain ->
            appInfo.domains()[domain.value]?.let { host ->
                builder.url(chain.request().url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build())
            }
        }
        val timeout = method?.getAnnotation(Timeout::class.java)
        val next = if (timeout != null) chain.withWriteTimeout(timeout.writeTimeout, TimeUnit.SECONDS) else chain
        return next.proceed(builder.build())
    }
}
