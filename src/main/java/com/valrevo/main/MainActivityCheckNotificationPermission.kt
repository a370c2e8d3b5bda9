/*
 * Wraps a call to MainActivity.checkNotificationPermissionFrom for the given activity as a
 * no-argument function.
 */
package com.valrevo.main

internal class MainActivityCheckNotificationPermission(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.checkNotificationPermissionFrom(activity)
    }
}
