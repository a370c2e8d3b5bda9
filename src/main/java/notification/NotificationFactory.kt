/*
 * Builds a low-importance notification on a channel derived from the given number. On Android 8
 * and later, where channels are required, it creates that channel first.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.deepblu.deeprio.R

/** The notification of the app's foreground work (a sync), on the app's channel of that number. */
object NotificationFactory {
    fun create(context: Context, channel: Int, @StringRes title: Int, @StringRes text: Int): NotificationCompat.Builder {
        // For example, channel 2 gives the id "app_2"; every channel is named after the app.
        val id = "app_$channel"
        // Creating an existing id again keeps that channel; Android then updates only its name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(id, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        // The caller adds anything else and builds the notification; below Android 8 the channel
        // id is ignored.
        return NotificationCompat.Builder(context, id)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(text))
    }
}
