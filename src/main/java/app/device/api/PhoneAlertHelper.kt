/*
 * Plays a looping ringtone on the alarm stream, ends the current phone call, and switches the
 * ringer to vibrate. The private constructor leaves obtain() as the only way to get an instance,
 * and that instance owns the MediaPlayer. playRingtone releases any earlier player before it
 * builds a new one, and stopRingtone releases the player and clears it, so each start should be
 * paired with a stop to free the player. endCall and setSilentMode keep no state and live on the
 * companion.
 */
package app.device.api

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat
import com.android.internal.telephony.ITelephony
import log.Logger
import java.io.IOException

class PhoneAlertHelper private constructor() {

    /**
     * playRingtone sets this field and stopRingtone clears it; stopRingtone is the only method
     * that sets it back to null.
     */
    var player: MediaPlayer? = null//播放的player

    //播放铃声
    fun playRingtone(context: Context) {
        //取得默认闹钟铃声的URI地址  RingtoneManager.TYPE_ALARM 闹钟
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // Stopping and releasing the earlier player first means a repeated call replaces the
        // previous ringtone instead of playing over it.
        try {
            if (player != null) {
                player!!.stop()
                player!!.release()
            }
            player = MediaPlayer()
            player!!.setDataSource(context, uri)
            //音量为0时调到最大
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
            // A muted alarm stream is raised to its maximum so the ringtone can be heard; any
            // non-zero volume is left unchanged.
            if (streamVolume == 0) {
                audioManager.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM),
                    AudioManager.FLAG_VIBRATE
                )
            }
            // The stream type must be set before prepare for the alarm stream to take effect.
            player!!.setAudioStreamType(AudioManager.STREAM_ALARM)
            // With looping on, playback continues until stopRingtone is called.
            player!!.setLooping(true)
            player!!.prepare()
            player!!.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    //关闭铃声
    fun stopRingtone() {
        // With no player this does nothing; clearing the field lets the next playRingtone start
        // without a player to release.
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
    }


    companion object {

        /**
         * Volatile so that the double-checked lock in obtain publishes the finished instance to
         * other threads.
         */
        @Volatile
        private var mInstance: PhoneAlertHelper? = null

        /**
         * 挂断电话(有权限时使用TelecomManager, 否则反射ITelephony)
         */
        fun endCall(context: Context) {
            val tm =
                context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            // This path needs API 28 or later and ANSWER_PHONE_CALLS.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                tm.endCall()
            } else {
                // This branch runs below API 28 or without the permission; any throwable from the
                // lookup or the call is logged, not rethrown.
                try {
                    val c = Class.forName("android.os.ServiceManager")
                    val m = c.getMethod("getService", String::class.java)
                    val b = m.invoke(null, Context.TELEPHONY_SERVICE) as IBinder
                    val telephonyService = ITelephony.Stub.asInterface(b)
                    telephonyService.endCall()
                } catch (t: Throwable) {
                    Logger.error(t)
                }

            }

        }

        /**
         * 切换到振动模式
         */
        fun setSilentMode(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            //判断是否有访问Notification Policy的权限
            if (notificationManager.isNotificationPolicyAccessGranted && audioManager.ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
                audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
            }
        }

        /**
         * 获取单例
         */
        fun obtain(): PhoneAlertHelper {
            // The outer check skips the lock once the instance exists; the inner check stops two
            // racing threads from each creating one.
            if (mInstance == null) {
                synchronized(PhoneAlertHelper::class.java) {
                    if (mInstance == null) {
                        mInstance = PhoneAlertHelper()
                    }
                }
            }
            return mInstance!!
        }
    }


}
