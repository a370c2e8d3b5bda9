/*
 * Stands in for the app's HTTP server (part of ApiServer): the regions and languages it serves,
 * feedback, and each user's cloud-data settings.
 */
package apiserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The server's own tables and what users send it besides their accounts. */
class AppData(private val server: ApiServer) {

    /** The regions (getArea): name, English name and dialling code. */
    val regions = listOf(
        region("中国", "China", "86"), region("United States", "United States", "1"),
        region("United Kingdom", "United Kingdom", "44"), region("Deutschland", "Germany", "49"),
        region("日本", "Japan", "81"),
    )

    /** The languages of the app and of the watches, each code as language_COUNTRY. */
    val languages = listOf(
        mapOf("langCode" to "en_US", "langName" to "English"), mapOf("langCode" to "zh_CN", "langName" to "简体中文"),
        mapOf("langCode" to "de_DE", "langName" to "Deutsch"), mapOf("langCode" to "ja_JP", "langName" to "日本語"),
    )

    val feedbackTypes = listOf(
        mapOf("id" to 1, "typeName" to "Connection"), mapOf("id" to 2, "typeName" to "Data sync"),
        mapOf("id" to 3, "typeName" to "Watch faces"), mapOf("id" to 4, "typeName" to "Other"),
    )

    private val helpPages = mapOf(
        "api/comm/help/getFAQ" to ("faq" to "Frequently asked questions"),
        "api/comm/help/getConnectionTutorial" to ("troubleshooting" to "Troubleshooting the connection"),
        "api/comm/help/getPrivacyAgreement/agreement" to ("agreement" to "User agreement"),
        "api/comm/help/getPrivacyAgreement/privacy" to ("privacy" to "Privacy policy"),
    )

    /** The cloud-data settings (CloudStorageConfig). */
    private val cloudSettings = listOf("experienceOn", "healthOn", "sportOn")

    /** The feedback received, each with the user it came from; and the files uploaded, by path. */
    val feedback = CopyOnWriteArrayList<Map<String, String>>()
    val uploads = ConcurrentHashMap<String, ByteArray>()

    init {
        val routes = server.routes
        routes["GET api/v2/getArea"] = { regions }
        routes["GET api/appconfig/getAppLanguage"] = { languages }
        routes["GET api/appconfig/getDeviceLanguage/{deviceType}"] = { call -> server.devices.watchType(call); languages }
        routes["GET api/feedback/getFeedbackType"] = { feedbackTypes }
        routes["POST api/feedback/feedbackImgUpload"] = { call -> "feedback/${uploads.size + 1}.jpg".also { uploads[it] = file(call) } }
        routes["POST api/feedback/feedbackLogUpload"] = { call -> "feedback/${uploads.size + 1}.zip".also { uploads[it] = file(call) } }
        routes["POST api/feedback/saveFeedback"] = { call ->
            val type = call.require("feedback_type").toInt()
            if (feedbackTypes.none { it["id"] == type }) throw ApiError(400, "Please choose a problem type.")
            call.require("description")
            feedback += call.fields() + ("user" to server.accounts.byToken(call.token)?.id.toString())
            "ok"
        }
        // The help and agreement pages: each answer is the address of a page the server serves.
        helpPages.forEach { (path, page) ->
            routes["GET $path"] = {
                server.files["pages/${page.first}.html"] = "<html><body><h1>${page.second}</h1></body></html>".toByteArray()
                "${server.url}pages/${page.first}.html"
            }
        }
        // Each setting is 1 (on) or 2 (off); one the user has not chosen yet is null.
        routes["GET api/appdata/upload/config/getAppDataUploadConfig"] = { call ->
            cloudSettings.associateWith { call.user.settings[it]?.toInt() }
        }
        routes["POST api/appdata/upload/config/saveAppDataUploadConfig"] = { call ->
            call.user.let { user ->
                cloudSettings.forEach { name -> call.field(name)?.let { user.settings[name] = it } }
                user.id
            }
        }
        routes["POST api/appdata/upload/config/cleanUserCloudData"] = { call -> call.user.cloud.clear(); null }
    }

    /** The content of the first part of a multipart request (the file sent). */
    private fun file(call: Call): ByteArray {
        val text = String(call.bytes, Charsets.ISO_8859_1)
        val boundary = text.substringBefore("\r\n")
        val start = text.indexOf("\r\n\r\n") + 4
        val end = text.indexOf("\r\n" + boundary, start)
        if (boundary.isEmpty() || start < 4 || end < 0) throw ApiError(400, "No file was sent.")
        return call.bytes.copyOfRange(start, end)
    }

    private fun region(name: String, englishName: String, code: String) =
        mapOf("name" to name, "englishName" to englishName, "code" to code)
}
