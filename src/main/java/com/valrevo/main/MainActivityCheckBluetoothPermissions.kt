/*
 * Wraps a call to MainActivity.checkBluetoothPermissionsFrom for the given activity as a
 * no-argument function.
 */
package com.valrevo.main

internal class MainActivityCheckBluetoothPermissions(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivity.checkBluetoothPermissionsFrom(activity)
    }
}
