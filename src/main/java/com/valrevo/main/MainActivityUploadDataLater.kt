/*
 * Stores false under the "sync_guest_data" preference key. It is a singleton because it holds no
 * state.
 */
package com.valrevo.main

import com.blankj.utilcode.util.SPUtils

internal object MainActivityUploadDataLater : () -> Unit {
    override fun invoke() {
        SPUtils.getInstance().put("sync_guest_data", false)
    }
}
