/*
 * Stands in for the app's HTTP server (part of ApiServer): its accounts, verify codes, tokens and
 * third-party sign-ins, and the user's profile and goals.
 */
package apiserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A registered user: the profile holds the fields saveApiUserInfo sets, as sent. */
class Account(val id: Long, val username: String, var password: String) {
    val profile = ConcurrentHashMap<String, String>()

    /** The user's app settings kept on the server (the cloud-data config). */
    val settings = ConcurrentHashMap<String, String>()

    /** The user's data kept in the cloud, by kind (cleanUserCloudData clears it). */
    val cloud = ConcurrentHashMap<String, Any>()
}

/**
 * The accounts and their sessions. A verify code is "sent" by keeping it in [sentCodes] (and
 * printing it), where the mail or SMS would carry it. A third-party sign-in is known by its source
 * and the provider's access token (the sign-in stand-ins hand back one token per local account);
 * one not yet bound to an account answers a uuid that userBindThirdParty binds.
 */
class Accounts(server: ApiServer) {
    private val ids = AtomicLong(1000)
    private val byName = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, Long>()
    private val thirdParty = ConcurrentHashMap<String, Long>()
    private val pendingThirdParty = ConcurrentHashMap<String, String>()

    /** The last code sent to each user name. */
    val sentCodes = ConcurrentHashMap<String, String>()

    fun byToken(token: String?): Account? = sessions[token.orEmpty()]?.let { id -> byName.values.firstOrNull { it.id == id } }

    init {
        val routes = server.routes
        routes["GET api/verifyCode/{username}/{checkType}"] = { sendCode(it.require("username")) }
        routes["POST api/v2/verifyCode"] = { sendCode(it.require("username")) }
        routes["POST api/v2/compareVerifyCode"] = { checkCode(it.require("username"), it.require("verifyCode")); "ok" }
        routes["POST api/register"] = { register(it.require("username"), it.require("password"), it.require("verify_code")) }
        routes["POST api/apiLogin"] = { login(it.require("username"), it.require("password")) }
        routes["POST api/v2/login"] = { login(it.require("username"), it.require("password")) }
        routes["POST api/getVisitorToken"] = { UUID.randomUUID().toString().also { token -> sessions[token] = 0L } }
        routes["POST api/retrieve_password"] = { resetPassword(it.require("username"), it.require("password"), it.require("verify_code")) }
        routes["POST api/v2/resetPassword"] = { resetPassword(it.require("username"), it.require("password"), it.require("verifyCode")) }
        routes["POST api/authTokenLogin/{source}"] = { call ->
            val key = call.require("source") + ":" + call.require("accessToken")
            thirdParty[key]?.let { id -> result(byName.values.first { it.id == id }) }
                ?: mapOf("uuid" to UUID.randomUUID().toString().also { pendingThirdParty[it] = key })
        }
        routes["POST api/user/userBindingThirdParty"] = { bindThirdParty(it) }
        routes["POST api/v2/userBindThirdParty"] = { bindThirdParty(it) }
        routes["POST api/user/saveApiUserInfo"] = { call ->
            val user = call.user
            if (call.require("id") != user.id.toString()) throw ApiError(403, "This is not your account.")
            call.fields().filterKeys { it != "id" }.forEach { (key, value) -> user.profile[key] = value }
            result(user, call.token!!)
        }
        routes["POST api/user/cancellationAccount"] = { call ->
            val user = call.user
            byName.remove(user.username)
            sessions.values.removeAll { it == user.id }
            thirdParty.values.removeAll { it == user.id }
            null
        }
    }

    private fun sendCode(username: String): Any? {
        // The start command names the code beforehand (-Dverify.code), as it can't read the one sent.
        val code = System.getProperty("verify.code") ?: (100000..999999).random().toString()
        sentCodes[username] = code
        println("verify code for $username: $code")
        return null
    }

    private fun checkCode(username: String, code: String) {
        if (sentCodes[username] != code) throw ApiError(1002, "The verification code is incorrect.")
    }

    private fun register(username: String, password: String, code: String) = result(create(username, password, code))

    private fun create(username: String, password: String, code: String): Account {
        checkCode(username, code)
        val account = Account(ids.incrementAndGet(), username, password)
        if (byName.putIfAbsent(username, account) != null) throw ApiError(1001, "This account is already registered.")
        sentCodes.remove(username)
        return account
    }

    private fun login(username: String, password: String) = result(check(username, password))

    private fun check(username: String, password: String): Account {
        val account = byName[username] ?: throw ApiError(1003, "This account is not registered.")
        if (account.password != password) throw ApiError(1004, "The account or password is incorrect.")
        return account
    }

    private fun resetPassword(username: String, password: String, code: String): Any? {
        val account = byName[username] ?: throw ApiError(1003, "This account is not registered.")
        checkCode(username, code)
        account.password = password
        sentCodes.remove(username)
        sessions.values.removeAll { it == account.id }
        return null
    }

    /** Binds a pending third-party sign-in to the account given: an existing one by its password, or a new one by its code. */
    private fun bindThirdParty(call: Call): Map<String, Any?> {
        val key = pendingThirdParty[call.require("uuid")] ?: throw ApiError(1005, "The sign-in has expired, please sign in again.")
        val username = call.require("username")
        // registerBinding 1 registers a new account, 0 links an existing one; without it, the account's existence decides.
        val register = call.field("registerBinding")?.let { it == "1" } ?: !byName.containsKey(username)
        val account = if (register) create(username, call.require("password"), call.require("verifyCode"))
        else check(username, call.require("password"))
        pendingThirdParty.remove(call.require("uuid"))
        thirdParty[key] = account.id
        return result(account)
    }

    /** The account as the app reads it (LoginResultDataEnty), with a new token unless one is given. */
    private fun result(account: Account, token: String = UUID.randomUUID().toString()): Map<String, Any?> {
        sessions[token] = account.id
        val profile = account.profile
        val complete = listOf("nickname", "birthday", "height", "weight").all { !profile[it].isNullOrEmpty() }
        return linkedMapOf<String, Any?>("id" to account.id, "username" to account.username, "access_token" to token) +
            profile + ("isCompletedProfile" to complete)
    }
}
