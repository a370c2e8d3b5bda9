package com.valrevo.main

/**
 * Permission chain: call permission is followed by the notification permission check.
 */
internal class MainActivityCallPermissionLauncher1_1(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.checkNotificationPermissionFrom(activity)
    }
}
