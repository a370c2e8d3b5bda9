package device.sdk.converter

import android.content.Context
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.bean.TGVersionInfo
import com.valrevo.device.bean.DeviceConfig

/**
 * After a connection: sets the watch's clock and reads its firmware version. A bound watch is one
 * that went through this since it connected.
 */
class SyncDeviceSettingsHelper(private val context: Context, private val client: TGClient) {
    interface SyncSettingsCallback {
        fun onStart()
        fun onCompleted()
        fun onError(code: Int, message: String)
        fun onProgress(progress: Int)
        fun onVersionInfo(versionInfo: TGVersionInfo?)
    }

    private var callback: SyncSettingsCallback? = null
    private var synced = false

    fun isBound() = synced && client.isConnected

    fun setCallback(callback: SyncSettingsCallback) {
        this.callback = callback
    }

    /** The watch takes the phone's clock; the app keeps time and config, the watch has its own settings. */
    fun sync(time: Long?, config: DeviceConfig?) {
        callback?.onStart()
        client.commandBuilder.syncTime().execute(object : TGCallback<Void> {
            override fun onSuccess(data: Void?) {
                callback?.onProgress(50)
                client.commandBuilder.versionInfo.execute(object : TGCallback<TGVersionInfo> {
                    override fun onSuccess(data: TGVersionInfo?) {
                        callback?.onVersionInfo(data)
                        callback?.onProgress(100)
                        synced = true
                        callback?.onCompleted()
                    }

                    override fun onFailure(throwable: Throwable?) = callback?.onError(2, throwable?.message ?: "") ?: Unit
                })
            }

            override fun onFailure(throwable: Throwable?) = callback?.onError(1, throwable?.message ?: "") ?: Unit
        })
    }
}
