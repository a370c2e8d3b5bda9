package com.valrevo.bind.permission

import android.Manifest
import android.app.Application
import android.os.Build
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import ext.hasPermissions
import javax.inject.Inject

/** The permissions the search and bind of a watch need, and whether the app has them. */
class PermissionGuideViewModel @Inject constructor(private val app: Application, model: BaseModel) : DataViewModel(app, model) {

    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun isGranted() = app.hasPermissions(permissions)
}
