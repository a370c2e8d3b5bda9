package com.valrevo.device

import android.content.Context
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import javax.inject.Singleton
import network.ApiService

/**
 * The watch's side of the device screens: the watch SDK is set up (prepare) before anything
 * connects through it.
 */
@Singleton
class DeviceModel @Inject constructor(dataRepository: ApiService, private val context: Context) :
    BaseModel(dataRepository) {

    private var ready = false

    fun isReady() = ready

    fun prepare() {
        DeviceManager.getInstance(context)
        ready = true
    }
}
