package com.valrevo.main

import kotlin.jvm.internal.Ref

/**
 * Reads permissions.element at invoke time. Nothing launches when no launcher is returned.
 */
internal class MainActivityRequestBluetoothPermissions(val activity: MainActivity, val permissions: Ref.ObjectRef<Array<String>>) : () -> Unit {
    override fun invoke() {
        val launcher = MainActivity.getDeviceScanLauncher(activity)
        launcher?.launch(permissions.element)
    }
}
