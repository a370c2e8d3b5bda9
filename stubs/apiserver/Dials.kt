/*
 * Stands in for the app's HTTP server (part of ApiServer): the dial market (categories, dials and
 * their files, held in memory), the dials each user installed, and the custom dials users save.
 */
package apiserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/**
 * The market: [categories], each with its dials. A dial's file, cover and the custom dials' base
 * file and background are served from [files] (GET files/{name}: the bytes as they are).
 */
class Dials(private val server: ApiServer) {

    class Dial(val id: Int, val name: String, val typeId: Long, val size: Int, val cover: String, val path: String) {
        @Transient var downloads = 0
    }

    val categories = listOf(mapOf("id" to 1L, "name" to "Classic"), mapOf("id" to 2L, "name" to "Sport"))
    val dials = CopyOnWriteArrayList<Dial>()
    val files = ConcurrentHashMap<String, ByteArray>()

    /** The dials each user installed (downloadNumUpload), newest first; the custom dials they saved. */
    val installed = ConcurrentHashMap<Long, MutableList<Int>>()
    val lctWallpapers = ConcurrentHashMap<Long, Map<String, Any?>>()
    val tgWallpapers = ConcurrentHashMap<Long, Map<String, Any?>>()
    val zhWallpapers = ConcurrentHashMap<Long, Map<String, Any?>>()

    private val colors = listOf("#FFFFFF", "#FF5151", "#4CAF50", "#2196F3")

    init {
        val names = listOf("Analog", "Roman", "Minimal", "Neon", "Runner", "Pulse", "Steps", "Orbit", "Track", "Sprint", "Marathon", "Trail")
        names.forEachIndexed { i, name -> add(101 + i, name, if (i < 3) 1L else 2L) }
        files["custom/tg_base.zip"] = zip("position.json" to
            """[{"TimePosition":0,"Position":"top"},{"TimePosition":1,"Position":"center"},{"TimePosition":2,"Position":"bottom"}]""")
        files["custom/tg_background.png"] = png(0x335577)
        val routes = server.routes
        routes["GET files/{dir}/{name}"] = { call -> files[call.require("dir") + "/" + call.require("name")] ?: throw ApiError(404, "No such file.") }
        routes["GET api/watch/touchlink/getCloudWatchType/{deviceType}"] = { call -> watchType(call); categories }
        routes["GET api/watch/touchlink/v2/getTouchLinkCloudWatch/{watchTypeId}/{pageNum}/{deviceType}"] = { call ->
            watchType(call)
            page(dials.filter { it.typeId == call.require("watchTypeId").toLong() }, call.require("pageNum").toInt())
        }
        routes["GET api/watch/getCloudWatch/{deviceType}/{pageNum}"] = { call ->
            watchType(call)
            page(dials.sortedByDescending { it.downloads }, call.require("pageNum").toInt())
        }
        routes["GET api/watch/touchlink/getTouchLinkArrposidCloudWatch/{deviceType}"] = { call -> watchType(call); dials.take(4).map(::json) }
        routes["GET api/watch/getUserWatch/{userId}/{pageNum}/{deviceType}"] = { call ->
            watchType(call)
            page(installed[call.user.id].orEmpty().mapNotNull { id -> dials.firstOrNull { it.id == id } }, call.require("pageNum").toInt())
        }
        routes["POST api/watch/downloadNumUpload"] = { call ->
            val id = call.require("watchId").toInt()
            val dial = dials.firstOrNull { it.id == id } ?: throw ApiError(404, "No such dial.")
            dial.downloads++
            installed.getOrPut(call.user.id) { CopyOnWriteArrayList() }.apply { remove(id); add(0, id) }
            null
        }
        routes["POST api/watch/delUserWatch"] = { call -> installed[call.user.id]?.remove(call.require("watchId").toInt()); null }
        routes["GET api/watch/lct01/getCustomWatchWallpaper/{userId}/{deviceType}"] = { call ->
            watchType(call)
            listOf(lctWallpapers[call.user.id] ?: mapOf("timePlace" to 0, "color" to "#FFFFFF", "topOn" to 0, "bottomOn" to 0, "colorList_2" to colors))
        }
        routes["POST api/watch/lct01/saveCustomWatchWallpaper"] = { call ->
            val user = call.user
            watchType(call)
            val fields = call.fields()
            val background = fields["backgroundImg"]?.let { saveImage("lct_${user.id}_bg", it) }
            val preview = fields["previewImg"]?.let { saveImage("lct_${user.id}_preview", it) }
            lctWallpapers[user.id] = mapOf(
                "timePlace" to fields["timePlace"]?.toInt(), "color" to fields["color"], "topOn" to fields["topOn"]?.toInt(),
                "bottomOn" to fields["bottomOn"]?.toInt(), "topContent" to fields["topContent"]?.toIntOrNull(),
                "bottomContent" to fields["bottomContent"]?.toIntOrNull(), "colorList_2" to colors,
                "backgroundImg" to background, "previewImg" to preview,
            )
            null
        }
        routes["POST api/watch/getCustomWatchWallpaper"] = { call ->
            watchType(call)
            listOf(zhWallpapers[call.user.id] ?: mapOf("timePlace" to 0, "color" to "#FFFFFF", "topOn" to 0, "bottomOn" to 0, "colorList" to colors))
        }
        routes["POST api/watch/saveCustomWatchWallpaper"] = { call ->
            val user = call.user
            watchType(call)
            val fields = call.fields()
            zhWallpapers[user.id] = mapOf(
                "timePlace" to fields["timePlace"]?.toInt(), "color" to fields["color"], "topOn" to fields["topOn"]?.toInt(),
                "bottomOn" to fields["bottomOn"]?.toInt(), "topContent" to fields["topContent"]?.toIntOrNull(),
                "bottomContent" to fields["bottomContent"]?.toIntOrNull(), "colorList" to colors,
                "backgroundImg" to fields["backgroundImg"]?.let { saveImage("zh_${user.id}_bg", it) },
                "previewImg" to fields["previewImg"]?.let { saveImage("zh_${user.id}_preview", it) },
            )
            null
        }
        routes["POST api/watch/oy06/getCustomWatchWallpaper"] = { call ->
            watchType(call)
            listOf(tgWallpapers[call.user.id] ?: mapOf("backgroundImg" to server.url + "files/custom/tg_background.png", "color" to "#FFFFFF",
                "colorHexList" to colors, "timePosition" to 0, "dialFile" to server.url + "files/custom/tg_base.zip"))
        }
        routes["POST api/watch/oy06/saveCustomWatchWallpaper"] = { call ->
            val user = call.user
            watchType(call)
            val fields = call.fields()
            tgWallpapers[user.id] = mapOf(
                "backgroundImg" to (fields["backgroundImg"]?.let { saveImage("tg_${user.id}_bg", it) } ?: server.url + "files/custom/tg_background.png"),
                "color" to fields["color"], "colorHexList" to colors, "timePosition" to fields["timePosition"]?.toInt(),
                "dialFile" to server.url + "files/custom/tg_base.zip",
            )
            null
        }
    }

    /** Each market and custom-dial call names the watch type it is for: one the server knows. */
    private fun watchType(call: Call) = server.devices.watchType(call)

    private fun add(id: Int, name: String, typeId: Long) {
        files["dials/$id.bin"] = ("TGDIAL $id $name\n").toByteArray() + ByteArray(2048) { (it * id).toByte() }
        files["covers/$id.png"] = png(0x202020 + id * 0x10203)
        dials += Dial(id, name, typeId, files.getValue("dials/$id.bin").size, server.url + "files/covers/$id.png", server.url + "files/dials/$id.bin")
    }

    /** An image the app sends as base64: kept as a file, its address answered. */
    private fun saveImage(name: String, base64: String): String {
        files["custom/$name.png"] = java.util.Base64.getDecoder().decode(base64)
        return server.url + "files/custom/$name.png"
    }

    private fun json(dial: Dial) = mapOf("id" to dial.id, "name" to dial.name, "cover" to dial.cover, "size" to dial.size, "path" to dial.path)

    /** Pages of 9, the first is 1. */
    private fun page(list: List<Dial>, pageNum: Int) =
        mapOf("list" to list.drop((pageNum - 1).coerceAtLeast(0) * 9).take(9).map(::json), "total" to list.size)

    private fun png(rgb: Int): ByteArray = ByteArrayOutputStream().also { out ->
        val image = BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(rgb); fillRect(0, 0, 48, 48); dispose() }
        ImageIO.write(image, "png", out)
    }.toByteArray()

    private fun zip(vararg entries: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip -> entries.forEach { (name, text) -> zip.putNextEntry(ZipEntry(name)); zip.write(text.toByteArray()); zip.closeEntry() } }
    }.toByteArray()
}
