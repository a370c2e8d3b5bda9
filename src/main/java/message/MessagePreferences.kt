package message

import android.content.Context
import android.provider.Telephony

/**
 * Which apps' notifications go to the watch (the message-remind screen sets them), kept per app.
 */
class MessagePreferences private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("message_remind", Context.MODE_PRIVATE)
    private val smsPackage = runCatching { Telephony.Sms.getDefaultSmsPackage(context) }.getOrNull()

    fun isNotificationEnabled(packageName: String) = prefs.getBoolean(packageName, false)

    fun setNotificationEnabled(packageName: String, enabled: Boolean) = prefs.edit().putBoolean(packageName, enabled).apply()

    /**
     * Whether packageName is the phone's SMS app, whose messages reach the watch by themselves
     * (so its notifications are a summary the watch has). Unknown SMS app: orElse.
     */
    fun getAllowedSummarySms(packageName: String, orElse: Boolean) =
        smsPackage?.let { it == packageName } ?: orElse

    companion object {
        @Volatile
        private var instance: MessagePreferences? = null

        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: MessagePreferences(context.applicationContext).also { instance = it }
        }
    }
}
