package com.valrevo.main

/**
 * Permission chain: location (or background location) is followed by the call permission check.
 */
internal class MainActivityCheckCallPermission(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.checkCallPermissionFrom(activity)
    }
}
