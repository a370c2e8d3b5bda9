/*
 * Wraps an integer connection status so it can be passed as IData.
 */
package app.device.api

import com.valrevo.device.IData

@JvmInline
value class BtConnected(val status: Int) : IData
