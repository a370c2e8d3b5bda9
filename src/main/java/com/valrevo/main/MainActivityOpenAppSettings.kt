package com.valrevo.main

import util.GsonUtils2

/**
 * The other choice when a permission is denied: opens the app settings for activity.
 */
internal class MainActivityOpenAppSettings(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        GsonUtils2.openAppSettings(activity)
    }
}
