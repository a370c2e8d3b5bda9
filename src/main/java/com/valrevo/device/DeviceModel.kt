package com.valrevo.device

import android.content.Context
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import network.DataRepository

/**
 * The watch's side of the device screens: the watch SDK is set up (prepare) before anything
 * connects through it.
 */
@Singleton
class DeviceModel @Inject constructor(dataRepository: DataRepository, private val context: Context) :
    BaseModel(dataRepository) {

    private var ready = false

    fun isReady() = ready

    fun prepare() {
        DeviceManager.getInstance(context)
        ready = true
    }

    private val watch get() = DeviceManager.getInstance(context)

    /** Turns music control off on the watch. */
    fun clearState() = watch.disableMusicControl()

    /** The firmware version ("" when the watch does not answer). */
    suspend fun fetchVersion(): String = suspendCoroutine { cont -> watch.fetchVersion { cont.resume(it ?: "") } }

    /** Whether the watch answers (its device info can be read). */
    fun fetchDeviceInfo(whenDone: (Boolean) -> Unit) = watch.checkDeviceInfo(whenDone)
}
