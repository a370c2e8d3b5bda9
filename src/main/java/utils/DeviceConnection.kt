package utils

import android.content.Context
import com.valrevo.manager.DeviceManager

/** Whether the bound watch is connected (and ready). */
fun isConnected(context: Context) = DeviceManager.getInstance(context).isConnected()
