package com.valrevo.main

/**
 * Permission chain: storage is followed by the Bluetooth permissions check.
 */
internal class MainActivityStoragePermissionLauncher1_1(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.checkBluetoothPermissionsFrom(activity)
    }
}
