package com.valrevo.main

/**
 * Asks for the permissions that scanning for the watch needs. Nothing launches when no launcher is returned.
 */
internal class MainActivityRequestBluetoothPermissions(val activity: MainActivity, val permissions: Array<String>) : () -> Unit {
    override fun invoke() {
        MainActivity.getDeviceScanLauncher(activity)?.launch(permissions)
    }
}
