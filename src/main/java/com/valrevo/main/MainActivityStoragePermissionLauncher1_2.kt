package com.valrevo.main

import util.GsonUtils2

/**
 * Other branch of this pair: opens the app settings for activity.
 */
internal class MainActivityStoragePermissionLauncher1_2(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        GsonUtils2.openAppSettings(activity)
    }
}
