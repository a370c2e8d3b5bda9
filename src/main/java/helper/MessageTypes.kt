package helper

import android.content.Context
import android.provider.Telephony

/**
 * The watch's icon type of a notification, by the app that posted it (0: any other app).
 */
object MessageTypes {
    private val types = mapOf(
        "com.tencent.mm" to 2, "com.tencent.mobileqq" to 3, "com.facebook.katana" to 4,
        "com.facebook.orca" to 5, "com.whatsapp" to 6, "jp.naver.line.android" to 7,
        "com.twitter.android" to 8, "com.instagram.android" to 9, "com.skype.raider" to 10,
        "org.telegram.messenger" to 11, "com.linkedin.android" to 12, "com.google.android.gm" to 13,
    )

    /** 1 for the phone's SMS app. */
    fun fromPackage(context: Context, packageName: String): Int =
        if (packageName == Telephony.Sms.getDefaultSmsPackage(context)) 1 else types[packageName] ?: 0
}
