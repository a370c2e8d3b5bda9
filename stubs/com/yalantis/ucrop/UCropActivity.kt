// Stand-in for uCrop's crop screen (com.yalantis:ucrop, not served by the registries here): crops
// the centre of the picture to the aspect ratio asked, scales it down to the maximum size, writes it
// (PNG) to the output and returns RESULT_OK with the output, as the user's "done" would.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.FileInputStream
import java.io.FileOutputStream

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val source = input?.let { open(it)?.use(BitmapFactory::decodeStream) }
        if (source == null || output == null) {
            setResult(RESULT_CANCELED)
            return finish()
        }
        val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, source.width.toFloat())
        val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, source.height.toFloat())
        var width = source.width
        var height = (width * ratioY / ratioX).toInt()
        if (height > source.height) {
            height = source.height
            width = (height * ratioX / ratioY).toInt()
        }
        var cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
        val maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0)
        val maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0)
        if (maxX in 1 until width || maxY in 1 until height) {
            val scale = minOf(maxX.toFloat() / width, maxY.toFloat() / height)
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale).coerceAtLeast(1), Math.round(height * scale).coerceAtLeast(1), true)
        }
        (if (output.scheme == "file") FileOutputStream(output.path) else contentResolver.openOutputStream(output))
            ?.use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        finish()
    }

    private fun open(uri: Uri) = if (uri.scheme == "file") FileInputStream(uri.path) else contentResolver.openInputStream(uri)
}
