package com.valrevo.main

/**
 * Permission chain: location is followed by the call permission check.
 */
internal class MainActivityLocationPermissionLauncher1_1(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.checkCallPermissionFrom(activity)
    }
}
