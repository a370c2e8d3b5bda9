// Stand-in for CameraX (androidx.camera:camera-view, not served at the versions tried): the view a
// camera preview is drawn in; nothing is drawn here.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val surfaceProvider = object : Preview.SurfaceProvider {}
}
