/*
 * Loads the saved current-device record from a private preferences file once, when the single
 * shared instance is first built, and exposes it as mutable fields.
 */
package app.device.api

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

internal class DeviceInfoStore(private val context: Context){
    var sharedPreferences: SharedPreferences =context.getSharedPreferences("current_device_info", Context.MODE_PRIVATE)
    var deviceType:String?=null
    var config:String?=null
    var sdkType:String?=null
    var deviceImg:String?=null
  var  deviceInfo:DeviceRecord = DeviceRecord()
    init {
        deviceInfo.id = sharedPreferences.getLong("id", 0)
        // Stored values are read only when a positive id was saved. With id 0 the record keeps its
        // defaults and loaded stays false.
        if(deviceInfo.id>0) {
            deviceInfo.name= sharedPreferences.getString("name", null)
            deviceInfo.address= sharedPreferences.getString("address", "")!!
            deviceType=sharedPreferences.getString("device_type", "")!!
            config=sharedPreferences.getString("config", "")!!
            deviceInfo.loaded=true
        }
        if(deviceInfo.id >0){
            sdkType =sharedPreferences.getString("sdk_type", null)
            deviceImg=sharedPreferences.getString("device_img", null)
        }
    }

    /**
     * Only the saved id is zeroed. The in-memory record and the other keys stay as they are, so a
     * store built later finds id 0 and skips loading.
     */
    fun clearId(){
        sharedPreferences.edit().putLong("id",0).apply()
    }

    companion object{
        @SuppressLint("StaticFieldLeak")
        private var instance:DeviceInfoStore?=null
        /**
         * Built lazily with the application context. Later calls return the first instance,
         * whatever context they pass.
         */
        fun getInstance(context: Context): DeviceInfoStore {
            if(instance==null){
                instance= DeviceInfoStore(context.applicationContext)
            }
            return instance!!
        }
    }
}
