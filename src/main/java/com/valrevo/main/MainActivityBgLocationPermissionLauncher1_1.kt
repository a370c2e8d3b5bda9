package com.valrevo.main

/**
 * Permission chain: background location is followed by the call permission check.
 */
internal class MainActivityBgLocationPermissionLauncher1_1(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.checkCallPermissionFrom(activity)
    }
}
