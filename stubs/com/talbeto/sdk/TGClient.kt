// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): the client that
// reaches the watch, its callbacks, commands and listeners, with only the members the project
// calls. The watch it reaches is VirtualWatch.
package com.talbeto.sdk

import android.content.Context
import com.talbeto.sdk.bean.TGDevice
import com.talbeto.sdk.bean.TGQuickReply
import com.talbeto.sdk.bean.TGSportStatusEvent
import java.util.concurrent.CopyOnWriteArrayList

/** The answer to one command. */
interface TGCallback<in T> {
    fun onSuccess(data: T?)
    fun onFailure(throwable: Throwable?)
}

/** One command to the watch; it fails while the client is not connected. */
class TGCommand<T>(private val client: TGClient, private val action: () -> T?) {
    fun execute(callback: TGCallback<T>?) {
        if (!client.isConnected) {
            callback?.onFailure(IllegalStateException("not connected"))
            return
        }
        val result = try {
            action()
        } catch (e: Exception) {
            callback?.onFailure(e)
            return
        }
        callback?.onSuccess(result)
    }
}

/** Connection states: 0 disconnected, 2 connected. */
interface TGConnectionListener {
    fun onConnectionStateChange(state: Int, address: String?) {}
    fun onReady(device: TGDevice) {}
    fun onReady(name: String?, address: String?, packageVersion: Int, OTAMode: Boolean) {}
    fun onError(errorCode: Int) {}
}

/** What the watch reports by itself. */
interface TGEventListener {
    fun onFindPhone(state: Int) {}
    fun onEvent(event: Int) {}
    fun onQuickReply(tgQuickReply: TGQuickReply) {}
    fun onSportStatusEvent(sportStatusEvent: TGSportStatusEvent) {}
}

class TGBleClient {
    class Builder(private val context: Context) {
        private var otaRetryCount = 0

        fun setOtaRetryCount(count: Int) = apply { otaRetryCount = count }

        fun build() = TGClient(context, otaRetryCount)
    }
}

class TGClient(val context: Context, val otaRetryCount: Int) {
    var isConnected = false
        private set
    val commandBuilder = TGCommandBuilder(this)
    val dialManager = TGDialManager(this)
    val otaManager = TGOTAManager(this)
    val devicePlatform get() = VirtualWatch.devicePlatform
    val deviceId get() = VirtualWatch.deviceId
    internal val connectionListeners = CopyOnWriteArrayList<TGConnectionListener>()
    internal val eventListeners = CopyOnWriteArrayList<TGEventListener>()

    /** Connects when the watch is in range under that address; errors with code 1 otherwise. */
    fun connect(address: String) {
        if (!VirtualWatch.inRange || !address.equals(VirtualWatch.address, true)) {
            connectionListeners.forEach { it.onConnectionStateChange(0, address) }
            connectionListeners.forEach { it.onError(1) }
            return
        }
        isConnected = true
        VirtualWatch.client = this
        connectionListeners.forEach { it.onConnectionStateChange(2, address) }
        val device = TGDevice().apply { name = VirtualWatch.name; this.address = VirtualWatch.address }
        connectionListeners.forEach { it.onReady(device) }
    }

    fun disconnect() {
        if (!isConnected) return
        isConnected = false
        if (VirtualWatch.client == this) VirtualWatch.client = null
        connectionListeners.forEach { it.onConnectionStateChange(0, VirtualWatch.address) }
    }

    fun release() {
        disconnect()
        connectionListeners.clear()
        eventListeners.clear()
    }

    fun addConnectionListener(listener: TGConnectionListener) {
        connectionListeners.addIfAbsent(listener)
    }

    fun removeConnectionListener(listener: TGConnectionListener) {
        connectionListeners.remove(listener)
    }

    fun addEventListener(listener: TGEventListener) {
        eventListeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: TGEventListener) {
        eventListeners.remove(listener)
    }

    fun hasFunction(function: Int) = function in VirtualWatch.functions
}
