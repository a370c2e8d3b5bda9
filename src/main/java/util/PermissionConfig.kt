package util

import android.Manifest
import android.os.Build

object PermissionConfig {
    /** What call reminders need: the call state, the caller's name and ending the call. */
    fun callRemindPermissions(): Array<String> {
        val permissions = arrayListOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
        return permissions.toTypedArray()
    }

    /** What the watch's SMS reminders need: reading incoming messages. */
    fun smsPermissions(): Array<String> = arrayOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS)

    /** What the top contacts need: reading the contact the user picks. */
    fun contactsPermissions(): Array<String> = arrayOf(Manifest.permission.READ_CONTACTS)
}
