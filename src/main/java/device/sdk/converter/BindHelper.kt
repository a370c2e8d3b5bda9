/*
 * Runs the bind exchange over the client's commands and reports to one BindCallback. startBind
 * sends bind, and result 0 chains a serial-number read, then a Bluetooth-address read, before
 * onSuccess. The binding flag is the shared state. Success, fail and cancel each report only while
 * it is set, and each clears it, so the first to finish wins and later answers are dropped.
 */
package device.sdk.converter

import android.content.Context
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.bean.TGBindResult

/**
 * Binds the connected watch to this phone: the watch gives a code to authenticate with on later
 * connections; then its serial number and classic-Bluetooth address are read.
 */
class BindHelper(private val context: Context, private val client: TGClient) {
    interface BindCallback {
        fun onStart()
        fun onSuccess(key: String?, type: String?, sn: String?, randomCode: String?, btMac: String?)
        fun onFailure(code: Int, message: String)
        fun onCancel()
    }

    private var callback: BindCallback? = null
    private var binding = false

    fun setCallback(callback: BindCallback?) {
        this.callback = callback
    }

    /** Error codes: 1 the watch refused or did not answer, 2 it is bound to another phone. */
    fun startBind() {
        // Set before anything is sent, so that the answers which follow pass the binding checks.
        binding = true
        callback?.onStart()
        client.commandBuilder.bind().execute(object : TGCallback<TGBindResult> {
            override fun onSuccess(data: TGBindResult?) {
                when {
                    // After cancel or a failure, a late bind answer is ignored.
                    !binding -> return
                    data?.result == 0 -> readInfo(data.randomData)
                    data?.result == 2 -> fail(2, "bound to another phone")
                    else -> fail(1, "bind refused")
                }
            }

            override fun onFailure(throwable: Throwable?) = fail(1, throwable?.message ?: "bind failed")
        })
    }

    private fun readInfo(randomCode: String?) {
        client.commandBuilder.deviceSn.execute(object : TGCallback<String> {
            override fun onSuccess(sn: String?) {
                client.commandBuilder.btMac.execute(object : TGCallback<String> {
                    override fun onSuccess(btMac: String?) {
                        if (!binding) return
                        binding = false
                        // The serial number fills both key and sn, and type is the client's
                        // devicePlatform as text.
                        callback?.onSuccess(sn, client.devicePlatform.toString(), sn, randomCode, btMac)
                    }

                    override fun onFailure(throwable: Throwable?) = fail(1, throwable?.message ?: "no bt mac")
                })
            }

            override fun onFailure(throwable: Throwable?) = fail(1, throwable?.message ?: "no sn")
        })
    }

    private fun fail(code: Int, message: String) {
        if (!binding) return
        binding = false
        callback?.onFailure(code, message)
    }

    /**
     * Sends nothing to the watch. Calls already under way still answer, and the cleared flag drops
     * them.
     */
    fun cancel() {
        if (!binding) return
        binding = false
        callback?.onCancel()
    }
}
