/*
 * Forwards notifications posted by other apps to the connected device through DeviceManager. It
 * also carries music state and watch music keys between MusicController and the device. onCreate
 * sets up the music listener, the device listener and DeviceService, and onDestroy removes the
 * first two. Each notification passes several filters: it is dropped if it comes from this app,
 * from an app with an active music session, in the SMS case, from an app the user has not enabled,
 * has a skipped category or has no content. After that it is debounced per package. The companion
 * functions check whether the listener is enabled and force the system to rebind it.
 */
package com.valrevo.device

import android.Manifest
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.device.api.DeviceEventListener
import com.valrevo.manager.DeviceManager
import java.io.File
import log.Logger
import message.MessagePreferences

class NotificationMonitorService : NotificationListenerService() {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the last accepted notification for each package. Its `when` value catches repeats, and
     * its title and text decide whether a push that has been replaced is still sent.
     */
    private val lastNotifications = HashMap<String, Notification>()
    /**
     * Each runnable removes its own entry after it runs. A newer notification for the same package
     * cancels the entry or replaces it.
     */
    private val pendingRunnables = HashMap<String, Runnable>() // ✅ 延迟转发
    /**
     * Only one music info send is waiting at any time, because each new update cancels the one
     * before it.
     */
    private var pendingRunnable: Runnable? = null

    companion object {
        fun rebindService(context: Context) {
            Logger.d("rebind notification service")
            toggleComponent(
                context,
                ComponentName(context, NotificationMonitorService::class.java)
            )
        }

        /**
         * The secure setting holds the enabled listeners as flattened component names. The check
         * looks for "package/className" as a substring and returns false when the setting is not
         * set.
         */
        fun isServiceEnabled(context: Context): Boolean {
            val flat = Settings.Secure.getString(
                context.contentResolver,
                "enabled_notification_listeners"
            )
            val componentName =
                context.packageName + File.separator + NotificationMonitorService::class.java.name
            return flat != null && flat.contains(componentName)
        }

        fun toggleComponent(context: Context, componentName: ComponentName) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationListenerService.requestRebind(componentName)
            }

            val pm = context.packageManager
            // Disabling and then enabling the component, without killing the app, makes the system
            // drop the listener and bind it again. requestRebind is only called on Android N and
            // later.
            pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            pm.setComponentEnabledSetting(
                componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    private lateinit var musicController: MusicController

    /** The watch's music keys (play, pause, previous, next, volume; 0 on connect: send the song) go to the player. */
    private val watchEvents = object : DeviceEventListener {
        override fun onValueChanged(value: Int) = MusicController.dispatchCommand(this@NotificationMonitorService, value)
        override fun onEvent(event: Int) {}
        override fun onReconnected() {}
        override fun onDisconnected() {}
        override fun onReady() {}
        override fun onQuickReply(msgType: Int, content: String) {}
        override fun onCancelled() {}
        override fun onResult(result: Int) {}
        override fun onStatusChanged(status: Int) {}
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d("onCreate")

        musicController = MusicController.getInstance(this)
        // Music updates are debounced. If three updates arrive 50 ms apart, only the third is
        // sent, 200 ms after it arrives.
        musicController.setMusicInfoListener { musicName, _, connected, playState, progress ->
            pendingRunnable?.let {
                handler.removeCallbacks(it)
            }
            val runnable = Runnable {
                DeviceManager.getInstance(this)
                    .sendMusicInfo(musicName, connected, playState, progress)
                pendingRunnable = null
            }
            pendingRunnable = runnable

            handler.postDelayed(runnable, 200)
        }
        musicController.enable()
        DeviceManager.getInstance(this).addOnDeviceEventListener(watchEvents)
        DeviceService.start(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("onDestroy")
        DeviceManager.getInstance(this).removeOnDeviceEventListener(watchEvents)
        // The teardown runs in reverse order of setup: the listener is cleared before disable.
        musicController.setMusicInfoListener(null)
        musicController.disable()
    }

    override fun onListenerConnected() {
        Logger.d("onListenerConnected")
    }

    override fun onListenerDisconnected() {
        Logger.d("onListenerDisconnected ")
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val pkgName = sbn.packageName

        if (packageName == pkgName) {
            Logger.d("过滤 自身app通知：%s", sbn.toString())
            return
        }

        // Apps with an active media session are left to the music path.
        if (musicController.hasActiveSession(pkgName)) {
            Logger.d("过滤 音乐通知：%s", sbn.toString())
            return
        }

        val numberGranted =
            checkSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED
        // Nothing is forwarded here only when RECEIVE_SMS is granted and the preference allows the
        // summary SMS for this package. Without the permission, the trailing `&& numberGranted`
        // always lets the notification continue.
        if (MessagePreferences.getInstance(this)
                .getAllowedSummarySms(pkgName, !numberGranted) && numberGranted
        ) {
            Logger.d("有读取信息权限")
            return
        }

        if (isPackageAllowed(pkgName)) {
            // 过滤进度、状态、系统通信等类型的消息
            val category = sbn.notification.category
            if (category == Notification.CATEGORY_PROGRESS ||
                category == Notification.CATEGORY_STATUS ||
                category == Notification.CATEGORY_SYSTEM ||
                category == Notification.CATEGORY_SERVICE
            ) {
                Logger.d("过滤 category=$category")
                return
            }

            val extras = sbn.notification.extras
            val titles = extras.getCharSequence(Notification.EXTRA_TITLE)
            val text = extras.getCharSequence(Notification.EXTRA_TEXT)
            // Notifications with neither a title nor text are dropped.
            if (!titles.isNullOrEmpty() || !text.isNullOrEmpty()) {
                // `\p{C}` removes control characters and invisible format characters from the
                // title.
                val notificationTitle = titles?.toString()?.replace("\\p{C}".toRegex(), "")
                val lastNotification = lastNotifications[sbn.packageName]
                val lastWhen = lastNotification?.run { `when` } ?: 0L
                // A notification that reuses the package's previous `when` value, such as a
                // re-post of the same notification, is ignored. When the package has no earlier
                // notification, lastWhen is 0.
                val shouldPost = sbn.notification.`when` != lastWhen

                Logger.d("${sbn.packageName} lastWhen=$lastWhen, shouldPost=$shouldPost")
                if (shouldPost) {                                               
                    // A push still waiting for this package is cancelled. If its content differs
                    // from the new notification it is sent at once; if not, it is dropped as
                    // replaced.
                    pendingRunnables[sbn.packageName]?.let {
                        handler.removeCallbacks(it)

                        runIfContentChanged(it, lastNotification, sbn.notification)
                    }
                    val runnable = Runnable {
                        pushNotification(pkgName, notificationTitle ?: "", text?.toString() ?: "")
                        pendingRunnables.remove(pkgName)
                    }
                    // The 300 ms delay lets a quick follow-up notification replace this one.
                    handler.postDelayed(runnable, 300)
                    lastNotifications[sbn.packageName] = sbn.notification
                    pendingRunnables[sbn.packageName] = runnable
                }
            }
        } else {
            Logger.d("不同步的消息：${sbn.packageName} lastWhen=${sbn.notification.`when`}")
        }
    }
    
    /**
     * Runs the waiting push at once, but only when the old notification has a key and that key
     * differs from the new one's. A null old notification does nothing.
     */
    fun runIfContentChanged(pendingRunnable: Runnable ,old: Notification?, new: Notification) {
        old?.run {
            val oldTitle = buildKey(old)
            if (oldTitle != null && oldTitle != buildKey(new)) {
                pendingRunnable.run()
            }
        }
    }

    fun pushNotification(pkg: String, title: String, text: String) {
        Logger.d("packageName=%s, title=%s, content=%s", pkg, title, text)
        DeviceManager.getInstance(this).sendMessageNotification(pkg, title, text)
    }

    fun isPackageAllowed(pkg: String): Boolean {
        return MessagePreferences.getInstance(this).isNotificationEnabled(pkg)
    }

    /**
     * The key is the cleaned title and the text joined by "_", and a missing part prints as
     * "null". For example, title "Hi" with no text gives "Hi_null". The key is null only when both
     * parts are empty.
     */
    fun buildKey(n: Notification): String? {
        val extras = n.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)

        if (title.isNullOrEmpty() && text.isNullOrEmpty()) return null
        val cleanTitle = title?.toString()?.replace("\\p{C}".toRegex(), "")
        return "${cleanTitle}_$text"
    }
}
