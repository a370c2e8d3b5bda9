package util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** Drawing helpers of the custom dial screens. */
object BitmapTinter {
    /** The bitmap's shape in one colour (its alpha kept), e.g. a time template in the chosen colour. */
    fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        val tinted = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
        Canvas(tinted).drawBitmap(bitmap, 0f, 0f, paint)
        return tinted
    }
}
