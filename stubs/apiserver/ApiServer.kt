/*
 * Stands in for the app's HTTP server (the host behind app.api.ApiService), which can't be had
 * here: a small working server on the JDK's HTTP server, loopback only, state in memory.
 */
package apiserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Answers ApiService's own paths in its BaseResponse shape: {"code": 200, "message", "data"} on
 * success, the error's code and message (and no data) when a request fails.
 *
 * Each endpoint is one entry of [routes]: "METHOD path" -> handler, where a path segment in braces
 * is a parameter ("GET api/verifyCode/{username}/{checkType}"); a handler returns the data or
 * throws [ApiError]. [Accounts], [AppData], [Dials] and [HealthData] add theirs; later endpoints are added the same way.
 */
class ApiServer(port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = GsonBuilder().serializeNulls().create()

    val routes = LinkedHashMap<String, (Call) -> Any?>()
    val accounts = Accounts(this)
    val appData = AppData(this)
    val sportData = SportData(this)
    val dials = Dials(this)

    /** Files served as they are (firmware, web pages), by path. */
    val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    val devices = Devices(this)
    val healthData = HealthData(this)

    /** The base URL to point the app at (the api.base.url setting). */
    val url: String
        get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        files[exchange.requestURI.rawPath.trimStart('/')]?.let { bytes ->
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
            return
        }
        val path = exchange.requestURI.rawPath.trimStart('/').split('/')
        var found: Pair<(Call) -> Any?, Map<String, String>>? = null
        for ((key, handler) in routes) {
            val (method, template) = key.split(' ', limit = 2)
            if (method != exchange.requestMethod) continue
            val params = match(template.split('/'), path) ?: continue
            found = handler to params
            break
        }
        if (found == null) {
            send(exchange, 404, mapOf("code" to 404, "message" to "Not found", "data" to null))
            return
        }
        val body = try {
            val data = found.first(Call(exchange, found.second, this))
            // a file is sent as it is
            if (data is ByteArray) return exchange.sendResponseHeaders(200, data.size.toLong()).also { exchange.responseBody.write(data) }
            mapOf("code" to 200, "message" to "success", "data" to data)
        } catch (e: ApiError) {
            mapOf("code" to e.code, "message" to e.message, "data" to null)
        } catch (e: Exception) {
            mapOf("code" to 500, "message" to e.toString(), "data" to null)
        }
        send(exchange, 200, body)
    }

    private fun match(template: List<String>, path: List<String>): Map<String, String>? {
        if (template.size != path.size) return null
        val params = HashMap<String, String>()
        template.zip(path).forEach { (t, p) ->
            if (t.startsWith("{")) params[t.trim('{', '}')] = decode(p) else if (t != p) return null
        }
        return params
    }

    private fun send(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        /** Runs the server on its own: the port is the first argument (8080 by default). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("API server at ${server.url}")
        }

        internal fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
    }
}

/** A request that failed: the code and message the app gets. */
class ApiError(val code: Int, override val message: String) : Exception(message)

/** One request: its path parameters, query, form or JSON body, and the caller's token. */
class Call(private val exchange: HttpExchange, private val params: Map<String, String>, private val server: ApiServer) {
    val bytes: ByteArray = exchange.requestBody.readBytes()
    private val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    private val query = pairs(exchange.requestURI.rawQuery)
    private val form = if (type.startsWith("application/x-www-form-urlencoded")) pairs(String(bytes)) else emptyMap()

    /** The JSON body (an object or a list), if the request has one. */
    val json: JsonElement? = if (type.startsWith("application/json")) JsonParser.parseString(String(bytes)) else null

    /** The token the app sends with each request of a signed-in or visiting user. */
    val token: String? = exchange.requestHeaders.getFirst("token")

    /** The signed-in user; a request without a valid token fails with 401. */
    val user: Account
        get() = server.accounts.byToken(token) ?: throw ApiError(401, "Please log in again.")

    /** A value by name from the path, the form, the query or the JSON object, in that order. */
    fun field(name: String): String? = params[name] ?: form[name] ?: query[name]
        ?: json?.takeIf { it.isJsonObject }?.asJsonObject?.get(name)?.takeUnless { it.isJsonNull }
            ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun require(name: String): String = field(name)?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "$name is missing.")

    /** Every value the request carries in its form, query and JSON object. */
    fun fields(): Map<String, String> {
        val all = LinkedHashMap<String, String>()
        json?.takeIf { it.isJsonObject }?.asJsonObject?.keySet()?.forEach { key -> field(key)?.let { all[key] = it } }
        all.putAll(query)
        all.putAll(form)
        return all
    }

    private fun pairs(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').let(ApiServer::decode) to ApiServer.decode(it.substringAfter('=', "")) }
}
