package com.valrevo.device

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.device.api.DeviceInfoStore
import app.device.api.DeviceRecord
import app.device.api.OnReadyListener
import app.device.api.OnRefreshListener
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository
import user.session.UserSession

/**
 * The state of the current watch (UserSession.deviceId), one record shared by every screen.
 */
@Singleton
class DeviceStateModel @Inject constructor(dataRepository: DataRepository, private val context: Context) :
    BaseModel(dataRepository) {

    val record = DeviceRecord()
    val deviceStateLiveData = MutableLiveData<DeviceRecord>()

    val deviceId: Long get() = UserSession.deviceId

    fun hasBoundDevice() = deviceId > 0

    /**
     * The bound watch's type as it was kept at binding (DeviceInfoStore.deviceType), which the server's
     * dial, language, help and firmware calls are asked by; none without a bound watch.
     */
    fun getDialQueryKey(): String? = if (hasBoundDevice()) DeviceInfoStore.getInstance(context).deviceType else null

    fun isConnected() = DeviceManager.getInstance(context).isConnected()

    /** The product's function config of the current watch, as the server gave it at binding. */
    var globalConfig: GlobalConfig? = null
        private set

    val deviceImageUrl: String? get() = DeviceInfoStore.getInstance(context).deviceImg

    /**
     * Makes the watch the current one: kept (DeviceInfoStore) for the next start, and published;
     * connected tells whether it is connected now.
     */
    fun updateCurrentDevice(id: Long, name: String?, mac: String, type: String, connected: Boolean) {
        val store = DeviceInfoStore.getInstance(context)
        store.sharedPreferences.edit().putLong("id", id).putString("name", name).putString("address", mac)
            .putString("device_type", type).apply()
        store.deviceType = type
        store.deviceInfo = DeviceRecord().also { it.id = id; it.name = name; it.address = mac; it.loaded = id > 0 }
        record.id = id
        record.name = name
        record.address = mac
        record.loaded = id > 0
        record.connected = connected
        refresh()
    }

    fun updateSdkType(sdkType: String?) {
        DeviceInfoStore.getInstance(context).let { it.sdkType = sdkType; it.sharedPreferences.edit().putString("sdk_type", sdkType).apply() }
    }

    fun updateImageUrl(url: String?) {
        DeviceInfoStore.getInstance(context).let { it.deviceImg = url; it.sharedPreferences.edit().putString("device_img", url).apply() }
    }

    fun updateGlobalConfig(config: GlobalConfig?) {
        globalConfig = config
    }

    /** No watch is current any more (it was unbound). */
    fun clearCurrentDevice() {
        DeviceInfoStore.getInstance(context).clearId()
        record.reset()
        refresh()
    }

    /** Publishes the record as it is. */
    fun refresh() = deviceStateLiveData.postValue(record)

    /** Reads the connection again, then publishes the record. */
    suspend fun refreshState() {
        record.id = deviceId
        record.connected = isConnected()
        // the connection state (retry): 2 connected, 0 not; loaded: there is a watch to show
        record.retry = if (record.connected) 2 else 0
        record.loaded = hasBoundDevice()
        device = withContext(Dispatchers.IO) {
            getDatabase(AppDatabase::class.java).deviceDao.get(UserSession.userId, deviceId)
        }
        device?.let {
            record.name = it.name
            record.address = it.mac ?: ""
        }
        refresh()
        // the battery follows (onRefresh)
        if (record.connected) DeviceManager.getInstance(context).refresh()
    }

    /** The current watch's row, as refreshState last read it. */
    private var device: DBDeviceBean? = null

    init {
        val watch = DeviceManager.getInstance(context)
        watch.addOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(progress: Int) {
                record.index = progress
                refresh()
            }
        })
        // the connection follows the watch: ready (connected), dropped or failed
        watch.addOnReadyListener(object : OnReadyListener {
            override fun onReady(name: String?, address: String, serial: String?) = connected(true)
            override fun onConnectionStateChange(state: Int) {
                if (state == 0) connected(false)
            }
            override fun onError(errCode: Int) = connected(false)
        })
    }

    private fun connected(connected: Boolean) {
        record.connected = connected
        record.retry = if (connected) 2 else 0
        refresh()
        if (connected) DeviceManager.getInstance(context).refresh()
    }

    /** The server's sign of the current watch: its id. */
    fun getSign() = deviceId.toString()

    /** The address of the current watch. */
    fun getPendingMac() = record.address
}
