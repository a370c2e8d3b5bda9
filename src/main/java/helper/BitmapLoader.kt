package helper

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.blankj.utilcode.util.ImageUtils

/** Loads a picture the user picked. */
object BitmapLoader {
    /** The picture at uri, decoded at most 2160 px on a side; null when it can't be read. */
    fun loadScaledBitmap(uri: Uri, context: Context): Bitmap? = runCatching {
        context.contentResolver.openInputStream(uri)?.use { ImageUtils.getBitmap(it, 2160, 2160) }
    }.getOrNull()
}
