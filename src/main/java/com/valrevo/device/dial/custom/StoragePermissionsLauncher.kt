package com.valrevo.device.dial.custom

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ext.hasPermissions

/**
 * A screen that needs to read pictures: asks for the storage permission once it is set up and runs
 * the granted callback when it has it.
 */
interface StoragePermissionsLauncher {
    fun getPermissionsLauncher(): ActivityResultLauncher<Array<String>>

    fun getPermissionsGrantedCallback(): () -> Unit

    /** Registers the request; call while the activity is created (a field initialiser). */
    fun createPermissionsLauncher(activity: ComponentActivity): ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.isNotEmpty() && result.values.all { it }) getPermissionsGrantedCallback().invoke()
        }

    fun initPermissionsLauncher(activity: ComponentActivity) {
        if (activity.hasPermissions(storagePermissions)) getPermissionsGrantedCallback().invoke()
        else getPermissionsLauncher().launch(storagePermissions)
    }

    companion object {
        val storagePermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
